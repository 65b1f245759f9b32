package com.example.download.plugin.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.example.download.plugin.PluginApp
import com.example.download.plugin.down.DownloadNotificationHelper
import com.example.download.plugin.down.SerialDownloadHub
import kotlinx.coroutines.launch

/**
 * The pause and continue actions of the download notification, handled as the download list's
 * pause/continue: pause keeps the bytes on disk, stops the work and frees the slot; continue
 * queues the task again.
 */
class DownloadNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val id = intent.getIntExtra(DownloadNotificationHelper.EXTRA_TASK_ID, -1)
        if (id < 0) return
        val pending = goAsync()
        PluginApp.appScope.launch {
            try {
                val dao = PluginApp.db.taskDao()
                val task = dao.getById(id) ?: return@launch
                when (intent.action) {
                    DownloadNotificationHelper.ACTION_PAUSE -> if (task.status == 1) SerialDownloadHub.pause(task)
                    DownloadNotificationHelper.ACTION_CONTINUE -> if (task.status == 0 || task.status == 3 || task.status == 4) {
                        SerialDownloadHub.requestStart(id)
                    }
                }
            } finally {
                pending.finish()
            }
        }
    }
}
