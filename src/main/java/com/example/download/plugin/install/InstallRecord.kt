/*
 * Holds one install session's persisted state, keyed by its session id.
 */
package com.example.download.plugin.install

data class InstallRecord(
    val id: Int,
    val token: String,
    val label: String,
    val packageName: String,
    val taskId: Int,
    val sourcePath: String,
    val status: Int,
    val message: String
)
