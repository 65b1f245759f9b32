/*
 * Declares an empty final class with no fields or methods.
 */
package com.example.download.plugin.install;

public final class InstallSession {
}
