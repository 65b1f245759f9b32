/*
 * Declares an empty final class with no fields or methods.
 */
package com.example.download.plugin.down;

public final class PlaceholderStub { }
