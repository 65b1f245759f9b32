/*
 * Starts SessionInstallActivity for a local APK, either right away or from a download-complete
 * notification. The APK path and an optional download task id travel as intent extras.
 * notificationManager also creates the shared channel each time it is fetched, so callers can post
 * without a separate setup step. InstallStatusReceiver posts its confirmation notices on the same
 * channel and cancels the download notification through the same manager.
 */
package com.example.download.plugin.install

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import java.io.File

object ApkInstallLauncher {
    const val EXTRA_PATH = "local_apk_path"
    const val EXTRA_TASK = "download_task_id"
    const val EXTRA_SESSION = "install_session_id"
    /**
     * Channel id shared by the download-complete notices here and the install confirmation notices
     * posted by InstallStatusReceiver.
     */
    const val CHANNEL = "apk_install_results"

    /**
     * Opens the installer screen with no path or task extras; FLAG_ACTIVITY_NEW_TASK lets a
     * non-Activity context start it.
     */
    fun chooseLocalApk(context: Context) {
        context.startActivity(Intent(context, SessionInstallActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * A taskId of -1 means the APK is not tied to a download task, so a successful install deletes
     * no task.
     */
    fun open(context: Context, apk: File, taskId: Int = -1) {
        context.startActivity(intent(context, apk, taskId))
    }

    fun notifyDownloaded(context: Context, apk: File, name: String, taskId: Int) {
        // The per-task data URI makes each task's intent distinct beyond its extras; with taskId
        // as request code, FLAG_UPDATE_CURRENT only refreshes that same task's PendingIntent.
        val action = intent(context, apk, taskId).setData(Uri.parse("app-install://download/$taskId"))
        val pending = PendingIntent.getActivity(context, taskId, action, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(android.R.drawable.stat_sys_download_done)
            .setContentTitle("$name 下载完成")
            .setContentText("点击查看并安装，也可到下载列表操作")
            .setContentIntent(pending)
            .setAutoCancel(true)
            .build()
        // Tag "apk_download" plus taskId is the pair InstallStatusReceiver cancels after a
        // successful install; any failure to post is swallowed.
        runCatching { notificationManager(context).notify("apk_download", taskId, notification) }
    }

    internal fun intent(context: Context, apk: File, taskId: Int = -1): Intent =
        Intent(context, SessionInstallActivity::class.java)
            .putExtra(EXTRA_PATH, apk.absolutePath)
            .putExtra(EXTRA_TASK, taskId)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    internal fun notificationManager(context: Context): NotificationManager =
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).also {
            // Re-creating an existing channel id does not reset importance the user has changed.
            it.createNotificationChannel(NotificationChannel(CHANNEL, "应用安装", NotificationManager.IMPORTANCE_DEFAULT))
        }
}
