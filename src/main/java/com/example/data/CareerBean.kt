/*
 * Serializable data class of cat1, name and id; equality and hashing use all three.
 */
package com.example.data

import java.io.Serializable

data class CareerBean(
    val cat1: String,
    val name: String,
    val id: Int,
    ):
    Serializable
