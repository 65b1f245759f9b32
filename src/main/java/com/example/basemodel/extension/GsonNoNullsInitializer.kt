package com.example.basemodel.extension

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument factory: each invoke builds a new Gson, calling serializeNulls() on the builder
 * before create().
 */
internal object GsonNoNullsInitializer : Lambda<Gson>(0), () -> Gson {
    override fun invoke(): Gson = GsonBuilder().serializeNulls().create()
}
