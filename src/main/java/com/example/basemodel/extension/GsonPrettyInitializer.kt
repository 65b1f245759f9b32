/*
 * Function object that builds a new Gson with indented, pretty-printed JSON output on every
 * invocation.
 */
package com.example.basemodel.extension

import com.google.gson.Gson
import com.google.gson.GsonBuilder

internal object GsonPrettyInitializer : () -> Gson {
    override fun invoke(): Gson = GsonBuilder().setPrettyPrinting().create()
}
