/*
 * Function object that builds a new, default-configured Gson on every invocation.
 */
package com.example.basemodel.extension

import com.google.gson.Gson
import com.google.gson.GsonBuilder

internal object GsonInitializer : () -> Gson {
    override fun invoke(): Gson = GsonBuilder().create()
}
