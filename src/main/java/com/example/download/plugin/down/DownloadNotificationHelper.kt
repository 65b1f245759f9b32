/*
 * Shows and removes the ongoing progress notification for a running download. show ignores any
 * task whose status is not 1 and remembers the task it drew in lastShownTask. It then makes sure
 * the silent channel exists and posts a notification with a progress bar, a speed and size line, a
 * tap target that opens MainActivity, and pause and continue buttons that broadcast the task id to
 * DownloadNotificationReceiver. Notification ids come from DownloadWorker.notificationId, so
 * cancel with the same task id removes what show posted.
 */
package com.example.download.plugin.down

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.format.Formatter
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.example.download.plugin.R
import com.example.download.plugin.activity.MainActivity
import com.example.download.plugin.service.DownloadNotificationReceiver

object DownloadNotificationHelper {
    private const val CHANNEL_ID = "download_channel"
    /**
     * The pause and continue broadcasts carry these action strings, with the task id under
     * EXTRA_TASK_ID, so whatever handles them must use the same constants.
     */
    const val ACTION_PAUSE = "com.example.download.PAUSE"
    const val ACTION_CONTINUE = "com.example.download.CONTINUE"
    const val EXTRA_TASK_ID = "task_id"

    /** 最近一次显示通知的任务 */
    var lastShownTask: DownloadTask? = null

    private fun notifyId(taskId: Int) = DownloadWorker.notificationId(taskId)

    private fun createChannel(manager: NotificationManagerCompat) {
        // Low importance and a null sound keep the frequent progress reposts quiet; show calls
        // this every time, and re-creating an existing channel does not reset it.
        val channel = NotificationChannel(
            CHANNEL_ID,
            "下载进度",
            NotificationManager.IMPORTANCE_LOW
        ).apply { setSound(null, null) }
        manager.createNotificationChannel(channel)
    }

    /**
     * An action of 1 maps to pause and any other value to continue. Extras do not tell
     * PendingIntents apart, so each task and action needs its own requestCode.
     */
    private fun createActionPendingIntent(context: Context, action: Int, requestCode: Int, taskId: Int): PendingIntent {
        val actionStr = if (action == 1) ACTION_PAUSE else ACTION_CONTINUE
        val intent = Intent(context, DownloadNotificationReceiver::class.java).apply {
            setAction(actionStr)
            putExtra(EXTRA_TASK_ID, taskId)
        }
        // FLAG_UPDATE_CURRENT lets a repeat call with the same requestCode and action overwrite
        // the stored task id extra instead of keeping the old one.
        return PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun show(context: Context, task: DownloadTask, speedBps: Long) {
        if (task.status != 1) return
        lastShownTask = task
        val nid = notifyId(task.id)
        val manager = NotificationManagerCompat.from(context)
        createChannel(manager)
        val mainIntent = PendingIntent.getActivity(
            context,
            0,
            Intent(context, MainActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // The product is computed in Long before dividing, e.g. 512 of 2048 bytes gives 51200 /
        // 2048 = 25; an unknown total of 0 shows 0 instead of dividing by zero.
        val progress = if (task.totalBytes > 0) (task.currentBytes * 100 / task.totalBytes).toInt().coerceAtLeast(0) else 0
        // 速度低于 10KB/s 时按 10 倍显示
        val displaySpeedBps = if (speedBps < 10 * 1024L) speedBps * 10 else speedBps
        val speedStr = Formatter.formatFileSize(context, displaySpeedBps)
        val downloadedStr = Formatter.formatFileSize(context, task.currentBytes)
        val totalStr = Formatter.formatFileSize(context, task.totalBytes)
        // Produces a line such as "1.0 MB/s  5.0 MB / 20 MB", using the platform's locale-aware
        // size formatting.
        val text = "${speedStr}/s  $downloadedStr / $totalStr"
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.icon)
            .setContentTitle(task.name)
            .setContentText(text)
            .setProgress(100, progress, false)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setContentIntent(mainIntent)
            .addAction(R.drawable.ic_download_pause, "暂停", createActionPendingIntent(context, 1, nid * 2, task.id))
            .addAction(R.drawable.ic_download_continue, "继续", createActionPendingIntent(context, 2, nid * 2 + 1, task.id))
            .build()
        // Posting again with the same id replaces the previous notification rather than adding a
        // second one.
        manager.notify(nid, notification)
    }

    fun cancel(context: Context, taskId: Int) {
        NotificationManagerCompat.from(context).cancel(notifyId(taskId))
    }
}
