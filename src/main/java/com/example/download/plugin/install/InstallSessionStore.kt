/*
 * Persists one InstallRecord per installer session id as a JSON string in private
 * SharedPreferences, under the key "session_<id>". read yields null for a missing or unparsable
 * entry. update is a read-then-write that does nothing when no record exists. PREPARING and
 * SUBMITTED are negative app-side statuses; the receiver shows negative statuses it has no message
 * for as still waiting.
 */
package com.example.download.plugin.install

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject

object InstallSessionStore {
    const val PREPARING = -100
    const val SUBMITTED = -101
    const val PREFS = "package_installer_sessions_v1"

    fun write(context: Context, record: InstallRecord) {
        val json = JSONObject()
            .put("token", record.token).put("label", record.label)
            .put("package", record.packageName).put("task", record.taskId)
            .put("path", record.sourcePath).put("status", record.status)
            .put("message", record.message)
        // commit writes synchronously and reports failure, which becomes an exception so a caller
        // never carries on with an unsaved session.
        if (!preferences(context).edit().putString("session_${record.id}", json.toString()).commit()) {
            throw IllegalStateException("无法保存安装状态")
        }
    }

    /**
     * runCatching is inline, so the return null exits read directly; malformed JSON or a missing
     * key also ends in null.
     */
    fun read(context: Context, id: Int): InstallRecord? = runCatching {
        val raw = preferences(context).getString("session_$id", null) ?: return null
        val item = JSONObject(raw)
        InstallRecord(
            id = id,
            token = item.getString("token"),
            label = item.getString("label"),
            packageName = item.getString("package"),
            taskId = item.getInt("task"),
            sourcePath = item.getString("path"),
            status = item.getInt("status"),
            message = item.getString("message")
        )
    }.getOrNull()

    fun update(context: Context, id: Int, status: Int, message: String) {
        // An unknown id is silently ignored, and only status and message change; token, path and
        // task id are kept.
        read(context, id)?.let { write(context, it.copy(status = status, message = message)) }
    }

    // First stored, still running session of this app's installer that targets the package.
    fun activeForPackage(context: Context, packageName: String): InstallRecord? =
        context.packageManager.packageInstaller.getMySessions().asSequence()
            .mapNotNull { read(context, it.sessionId) }
            .firstOrNull { it.packageName == packageName && !InstallResultPolicy.isTerminal(it.status) }

    fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
}
