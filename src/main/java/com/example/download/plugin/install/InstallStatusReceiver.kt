package com.example.download.plugin.install

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.example.download.plugin.PluginApp
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class InstallStatusReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val data = intent.data ?: return
        // Drops broadcasts that lack the app's own result scheme and package authority.
        if (data.scheme != "apk-install-result" || data.authority != context.packageName) return
        // The session id is taken from the last path segment; a non-numeric segment ends handling.
        val id = data.pathSegments.lastOrNull()?.toIntOrNull() ?: return
        val record = InstallSessionStore.read(context, id) ?: return
        // Compares the URI id with the installer's session id extra, the stored token with the
        // URI's token, and weighs the stored status; a rejected broadcast changes nothing.
        if (!InstallResultPolicy.acceptResult(
                id,
                intent.getIntExtra(PackageInstaller.EXTRA_SESSION_ID, -1),
                record.token,
                data.getQueryParameter("token"),
                record.status
            )
        ) return
        val status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, Int.MIN_VALUE)
        // Int.MIN_VALUE marks a missing status extra, which is ignored.
        if (status == Int.MIN_VALUE) return
        Log.i("ApkSessionInstall", "session=$id status=$status")
        if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
            // From API 33 the typed overload is used; older releases fall back to the deprecated
            // untyped call.
            val confirm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
            } else @Suppress("DEPRECATION") intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
            if (confirm == null) {
                // Without the system confirmation intent the session cannot advance, so it is
                // abandoned and recorded as a failure.
                runCatching { context.packageManager.packageInstaller.abandonSession(id) }
                InstallSessionStore.update(context, id, PackageInstaller.STATUS_FAILURE, "系统未提供确认页面，请重新发起安装")
                return
            }
            // Kept in memory under the session id so a foreground SessionInstallActivity can pick
            // it up.
            pendingConfirmations[id] = confirm
            // The session id as request code keeps one confirmation PendingIntent per session. The
            // notice is not auto-cancelled and stays until a terminal status clears it below.
            val pending = PendingIntent.getActivity(
                context, id, Intent(confirm).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val notice = NotificationCompat.Builder(context, ApkInstallLauncher.CHANNEL)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle("${record.label} 需要安装确认")
                .setContentText("点击继续系统确认；不确认则不会继续安装")
                .setContentIntent(pending).setAutoCancel(false).build()
            runCatching { ApkInstallLauncher.notificationManager(context).notify("apk_session", id, notice) }
            InstallSessionStore.update(context, id, status, "系统要求确认，请继续操作")
            // Reaches the activity only while the weak reference still holds it.
            foreground.get()?.handlePendingConfirmation(id)
            return
        }
        // Example: STATUS_FAILURE_STORAGE maps to the low-storage text, a negative code such as
        // SUBMITTED to the waiting text, and any other positive code to the generic failure text.
        val message = if (status == PackageInstaller.STATUS_SUCCESS) "安装成功" else when (status) {
            PackageInstaller.STATUS_FAILURE_ABORTED -> "安装已取消，可返回下载列表重试"
            PackageInstaller.STATUS_FAILURE_BLOCKED -> "系统阻止了安装，请查看系统提示"
            PackageInstaller.STATUS_FAILURE_CONFLICT -> "与已安装应用冲突，请核对包名、版本和签名"
            PackageInstaller.STATUS_FAILURE_INCOMPATIBLE -> "安装包与此设备不兼容"
            PackageInstaller.STATUS_FAILURE_INVALID -> "安装包无效或签名校验失败"
            PackageInstaller.STATUS_FAILURE_STORAGE -> "存储空间不足，请清理后重试"
            else -> if (status < 0) "正在等待系统处理" else "安装失败，请查看系统提示后重试"
        }
        InstallSessionStore.update(context, id, status, message)
        // A non-terminal status leaves the stored confirmation intent and its notification in
        // place.
        if (!InstallResultPolicy.isTerminal(status)) return
        pendingConfirmations.remove(id)
        ApkInstallLauncher.notificationManager(context).cancel("apk_session", id)
        if (status == PackageInstaller.STATUS_SUCCESS && record.taskId >= 0) {
            // goAsync keeps the broadcast alive while the coroutine touches the database; finish
            // runs in finally on every path.
            val pending = goAsync()
            PluginApp.appScope.launch {
                try {
                    val dao = PluginApp.db.taskDao()
                    val current = dao.getById(record.taskId)
                    // Both the stored source path and the task's canonical local path go to the
                    // policy, so a task id now pointing at another file can be kept.
                    if (current != null && InstallResultPolicy.canRemoveTask(
                            status, record.taskId, current.id, record.sourcePath,
                            File(current.localPath).canonicalPath
                        )
                    ) {
                        dao.deleteById(current.id)
                        // Clears the download-complete notice posted by notifyDownloaded for the
                        // same task id.
                        ApkInstallLauncher.notificationManager(context).cancel("apk_download", current.id)
                    }
                } catch (error: Exception) {
                    // Database or path errors, including canonicalPath's IOException, are logged
                    // and not rethrown.
                    Log.w("ApkSessionInstall", "Could not clear installed task", error)
                } finally {
                    pending.finish()
                }
            }
        }
    }

    companion object {
        /**
         * Process-wide and memory-only; the map is empty after a process restart even if a stored
         * record still says confirmation is pending.
         */
        internal val pendingConfirmations = mutableMapOf<Int, Intent>()
        /**
         * Weakly held so the receiver never keeps a finished activity alive.
         */
        internal var foreground: WeakReference<SessionInstallActivity?> = WeakReference(null)
    }
}
