/*
 * Copies an APK, either from a download path passed in the intent or from a document the user
 * picks, into a cache file, and parses it to show label, package, version and size. On request it
 * streams that copy into a PackageInstaller session and commits it with a broadcast callback aimed
 * at InstallStatusReceiver. Each session's progress lives in InstallSessionStore, keyed by session
 * id, and the page redraws from that record whenever its key changes while resumed. While resumed
 * the activity also publishes itself through InstallStatusReceiver.foreground, so confirmation
 * requests can reach handlePendingConfirmation. A successful preparePreview must run before
 * submitFromUser does anything.
 */
package com.example.download.plugin.install

import android.app.PendingIntent
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInstaller
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.format.Formatter
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope

import java.io.File
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Installs or updates a single complete APK through a PackageInstaller session,
 * showing the recorded session state and forwarding system confirmations.
 */
internal class SessionInstallActivity : ComponentActivity(), SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Download task id from the launcher. -1 means no task, and picking a document resets it to
     * -1; the value is stored in the session record.
     */
    private var taskId = -1
    private var originalPath = ""
    /**
     * Set only by the document picker. When non-null it takes precedence over originalPath as the
     * copy source and selects PACKAGE_SOURCE_LOCAL_FILE.
     */
    private var sourceUri: Uri? = null
    /**
     * Cache copy that is parsed and later streamed into the session. It is deleted on failure,
     * after submission, when an existing session is adopted, and in onDestroy unless a copy is
     * still running.
     */
    private var stagedFile: File? = null
    private var targetPackage = ""
    private var targetLabel = ""
    /**
     * Volatile because createSession assigns it on an IO thread while the main thread reads it in
     * the listener and button handlers. -1 means the page is not bound to a session.
     */
    private @Volatile var sessionId = -1
    /**
     * True while either coroutine runs. It blocks submitFromUser and keeps onDestroy from deleting
     * a file still being written.
     */
    private var preparing = false
    /**
     * Set on the IO thread right after commit. The catch blocks read it to decide whether the
     * session still needs abandoning.
     */
    private @Volatile var committed = false
    /**
     * Saved across recreation, so a resumed page does not relaunch a system confirmation it
     * already opened, unless forced.
     */
    private var launchedConfirmation = false

    private lateinit var details: TextView
    private lateinit var statusText: TextView
    private lateinit var progress: ProgressBar
    private lateinit var installButton: Button
    private lateinit var continueButton: Button
    private lateinit var cancelButton: Button

    /**
     * Has three entry modes: a bound session (restored or passed in), a download path to preview,
     * or neither, which offers the document picker.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createViews()
        taskId = intent.getIntExtra(ApkInstallLauncher.EXTRA_TASK, -1)
        originalPath = intent.getStringExtra(ApkInstallLauncher.EXTRA_PATH).orEmpty()
        // Saved state wins over the intent extra, so a page recreated after creating its own
        // session stays bound to it.
        sessionId = if (savedInstanceState != null) {
            savedInstanceState.getInt("session", -1)
        } else {
            intent.getIntExtra(ApkInstallLauncher.EXTRA_SESSION, -1)
        }
        launchedConfirmation = savedInstanceState?.getBoolean("confirmation", false) ?: false
        // If the record is missing, its status reads as null, which differs from PREPARING.
        // committed becomes true, nothing is abandoned, and the details show the unavailable text.
        if (sessionId >= 0) {
            val record = InstallSessionStore.read(this, sessionId)
            // A session still in the preparing state (-100) was never committed.
            committed = record?.status != InstallSessionStore.PREPARING
            if (!committed) {
                runCatching { packageManager.packageInstaller.abandonSession(sessionId) }
                InstallSessionStore.update(
                    this,
                    sessionId,
                    PackageInstaller.STATUS_FAILURE_ABORTED,
                    "准备过程已中断，请返回后重新选择安装包",
                )
            }
            details.text = record?.let { "${it.label}\n${it.packageName}" } ?: "安装记录不可用"
            showSessionState()
        } else if (originalPath.isNotBlank()) {
            preparePreview()
        } else {
            details.text = "选择要安装或更新的 APK 文件"
            installButton.text = "选择本地 APK"
            installButton.isEnabled = true
            installButton.setOnClickListener { chooseFile() }
        }
    }

    /**
     * Status can change while the page is paused, so every resume redraws and retries a pending
     * confirmation. launchedConfirmation prevents a repeat launch.
     */
    override fun onResume() {
        super.onResume()
        InstallStatusReceiver.foreground = WeakReference(this)
        InstallSessionStore.preferences(this).registerOnSharedPreferenceChangeListener(this)
        if (sessionId >= 0) {
            showSessionState()
            InstallSessionStore.read(this, sessionId)?.takeIf {
                it.status == PackageInstaller.STATUS_PENDING_USER_ACTION
            }?.let { handlePendingConfirmation(sessionId) }
        }
    }

    override fun onPause() {
        // The identity check leaves the reference alone if a newer instance already replaced it.
        if (InstallStatusReceiver.foreground.get() === this) InstallStatusReceiver.foreground.clear()
        InstallSessionStore.preferences(this).unregisterOnSharedPreferenceChangeListener(this)
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // These keys must match the ones onCreate reads back.
        outState.putInt("session", sessionId)
        outState.putBoolean("confirmation", launchedConfirmation)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // A running coroutine is cancelled with lifecycleScope on destroy, and its own catch and
        // finally blocks delete the file instead.
        if (!preparing) {
            stagedFile?.delete()
        }
        super.onDestroy()
    }

    override fun onSharedPreferenceChanged(
        preferences: SharedPreferences?,
        key: String?,
    ) {
        // Only writes to this page's session key trigger a redraw; updates to other sessions are
        // ignored.
        if (key == "session_" + sessionId) showSessionState()
    }

    private fun createViews() {
        // Converts 20 dp to pixels, for example 40 px at density 2.0.
        val padding = (20 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        details = TextView(this).apply { textSize = 17f; setPadding(0, padding, 0, padding) }
        statusText = TextView(this).apply {
            text = "系统支持时可减少重复确认，安装结果由系统决定。"
        }
        progress = ProgressBar(
            this,
            null,
            android.R.attr.progressBarStyleHorizontal,
        ).apply { max = 100; visibility = View.GONE }
        // Stays disabled until preparePreview succeeds, because submitFromUser needs a parsed
        // staged file.
        installButton = Button(this).apply {
            text = "开始安装 / 更新"
            isEnabled = false
            setOnClickListener { submitFromUser() }
        }
        continueButton = Button(this).apply {
            text = "继续系统确认"
            visibility = View.GONE
            // force bypasses the launchedConfirmation guard and enables the notification fallback
            // in handlePendingConfirmation.
            setOnClickListener { handlePendingConfirmation(sessionId, force = true) }
        }
        cancelButton = Button(this).apply {
            text = "取消安装请求"
            visibility = View.GONE
            setOnClickListener { cancelSession() }
        }
        root.addView(TextView(this).apply { text = "安装应用"; textSize = 24f })
        root.addView(details)
        root.addView(statusText)
        root.addView(progress)
        root.addView(installButton)
        root.addView(continueButton)
        root.addView(cancelButton)
        root.addView(Button(this).apply { text = "关闭页面"; setOnClickListener { finish() } })
        setContentView(ScrollView(this).apply { addView(root) })
    }

    private fun chooseFile() {
        startActivityForResult(
            Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "application/vnd.android.package-archive"
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            },
            CHOOSE_APK,
        )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker changes nothing. A picked file clears originalPath and taskId, so the
        // new package is not recorded against the download task.
        if (requestCode == CHOOSE_APK && resultCode == RESULT_OK) {
            data?.data?.let {
                sourceUri = it
                originalPath = ""
                taskId = -1
                preparePreview()
            }
        }
    }

    /**
     * Does the copy and parse on IO, then applies the summary on the main thread after withContext
     * returns.
     */
    private fun preparePreview() {
        preparing = true
        installButton.isEnabled = false
        statusText.text = "正在读取安装包…"
        progress.visibility = View.VISIBLE
        progress.isIndeterminate = true
        lifecycleScope.launch {
            try {
                val summary = withContext(Dispatchers.IO) {
                    val directory = File(cacheDir, "install_preview").apply { mkdirs() }
                    // Removes preview copies older than 86,400,000 ms (24 hours) left by earlier
                    // pages.
                    directory.listFiles()?.filter {
                        System.currentTimeMillis() - it.lastModified() > 86_400_000L
                    }?.forEach { it.delete() }
                    // A random name keeps concurrent or repeated previews from overwriting each
                    // other.
                    val target = File(directory, "${UUID.randomUUID()}.apk")
                    stagedFile = target
                    // The picked URI is tried first, then the download path. With neither, the
                    // IllegalArgumentException is caught below and shown in the status text.
                    val input = sourceUri?.let { contentResolver.openInputStream(it) }
                        ?: originalPath.takeIf { it.isNotBlank() }?.let { File(it).inputStream() }
                        ?: throw IllegalArgumentException("无法读取安装包")
                    input.use {
                        target.outputStream().use { output ->
                            val buffer = ByteArray(64 * 1024)
                            while (true) {
                                // Checks for cancellation between 64 KiB buffers, so a destroyed
                                // page stops a large copy early.
                                coroutineContext.ensureActive()
                                val count = input.read(buffer)
                                if (count < 0) break
                                output.write(buffer, 0, count)
                            }
                        }
                    }
                    if (target.length() <= 0L) throw IllegalArgumentException("安装包为空")
                    val info = packageManager.getPackageArchiveInfo(target.absolutePath, 0)
                        ?: throw IllegalStateException("无法解析 APK，请选择完整的安装包")
                    // A non-empty splitNames marks a split APK. It is rejected because the session
                    // later receives only one base.apk stream.
                    if (!info.splitNames.isNullOrEmpty()) {
                        throw IllegalArgumentException(
                            "此入口仅支持单个完整 APK",
                        )
                    }
                    val app = requireNotNull(info.applicationInfo)
                    // Pointing the source dirs at the archive lets loadLabel read the label from
                    // the APK's own resources.
                    app.sourceDir = target.absolutePath
                    app.publicSourceDir = target.absolutePath
                    targetPackage = info.packageName
                    targetLabel = app.loadLabel(packageManager).toString()
                    "$targetLabel\n${targetPackage}\n版本：${info.versionName ?: ""}\n大小：${Formatter.formatFileSize(this@SessionInstallActivity, target.length())}"
                }
                details.text = summary
                statusText.text = "请核对目标应用。点击开始后，系统决定是否需要额外确认。"
                installButton.text = "开始安装 / 更新"
                installButton.setOnClickListener { submitFromUser() }
                installButton.isEnabled = true
            } catch (cancelled: CancellationException) {
                stagedFile?.delete()
                throw cancelled
            } catch (error: Exception) {
                stagedFile?.delete()
                stagedFile = null
                statusText.text = "读取失败：${error.message.orEmpty()}"
                // A picked file can be replaced by choosing another one.
                installButton.isEnabled = sourceUri != null
            } finally {
                preparing = false
                progress.visibility = View.GONE
            }
        }
    }

    /**
     * Silently ignores taps during a copy, once a session is bound, or when no staged file exists
     * on disk.
     */
    private fun submitFromUser() {
        if (preparing || sessionId >= 0) return
        val apk = stagedFile?.takeIf(File::isFile) ?: return
        // Without the unknown-sources permission, opens its settings page and stops. The user must
        // tap again after returning.
        if (!packageManager.canRequestPackageInstalls()) {
            statusText.text = "请允许此应用安装未知应用；返回后再次点击开始。"
            runCatching {
                startActivity(
                    Intent(
                        Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:$packageName"),
                    ),
                )
            }.onFailure { statusText.text = "无法打开授权页面，请到系统设置授权后重试" }
            return
        }

        // Handles another record for the same package. A record that is not PREPARING, or a
        // PREPARING one whose system session is still active, is adopted instead. Only a PREPARING
        // record whose system session is gone or inactive is abandoned and marked aborted, and
        // then a new session proceeds. For example, a SUBMITTED record gives a null
        // existingSession and is adopted.
        InstallSessionStore.activeForPackage(this, targetPackage)?.let { existing ->
            val existingSession = existing.takeIf {
                it.status == InstallSessionStore.PREPARING
            }?.let { packageManager.packageInstaller.getSessionInfo(it.id) }
            if (existingSession == null || existingSession.isActive) {
                sessionId = existing.id
                committed = true
                // When adopting, the new copy is discarded, so installing it later requires
                // choosing it again.
                stagedFile?.delete()
                stagedFile = null
                details.text =
                    "该应用已有未完成的安装请求：\n" +
                        existing.label +
                        "\n" +
                        existing.packageName +
                        "\n请先处理该请求，本次选择的安装包尚未提交。"
                showSessionState()
                return
            }
            runCatching { packageManager.packageInstaller.abandonSession(existing.id) }
            InstallSessionStore.update(
                this,
                existing.id,
                PackageInstaller.STATUS_FAILURE_ABORTED,
                "上次准备过程已中断",
            )
        }

        // These are set on the main thread before launching, so a second tap already sees
        // preparing and returns.
        preparing = true
        installButton.isEnabled = false
        progress.visibility = View.VISIBLE
        progress.isIndeterminate = false
        statusText.text = "正在准备系统安装会话…"
        lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val installer = packageManager.packageInstaller
                    // On API 31+ the session asks to skip user confirmation, but the system may
                    // still require it, which is reported as pending user action. The package
                    // source is set on API 33+.
                    val params = PackageInstaller.SessionParams(
                        PackageInstaller.SessionParams.MODE_FULL_INSTALL,
                    ).apply {
                        setAppPackageName(targetPackage)
                        setSize(apk.length())
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            setRequireUserAction(
                                PackageInstaller.SessionParams.USER_ACTION_NOT_REQUIRED,
                            )
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            setPackageSource(
                                if (sourceUri != null) {
                                    PackageInstaller.PACKAGE_SOURCE_LOCAL_FILE
                                } else {
                                    PackageInstaller.PACKAGE_SOURCE_DOWNLOADED_FILE
                                },
                            )
                        }
                    }
                    // The token is stored in the record and also carried in the callback's data
                    // URI, tying a result broadcast to this record.
                    val token = UUID.randomUUID().toString()
                    sessionId = installer.createSession(params)
                    // The record is written as PREPARING before any bytes are copied. If the
                    // process dies mid-copy, the next onCreate or submitFromUser finds it and
                    // abandons the session.
                    InstallSessionStore.write(
                        this@SessionInstallActivity,
                        InstallRecord(
                            sessionId,
                            token,
                            targetLabel,
                            targetPackage,
                            taskId,
                            originalPath.takeIf { it.isNotBlank() }?.let { File(it).canonicalPath }.orEmpty(),
                            InstallSessionStore.PREPARING,
                            "正在向系统传入安装包",
                        ),
                    )
                    android.util.Log.i(
                        "ApkSessionInstall",
                        "session=$sessionId sdk=${Build.VERSION.SDK_INT} requestNoUserAction=${
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        }",
                    )
                    // Streams the copy into the session while reporting progress. The main thread
                    // is posted only when the whole percent changes, so 3 MB copied of 12 MB posts
                    // 25 once, with at most 101 posts in all.
                    installer.openSession(sessionId).use { session ->
                        apk.inputStream().use { input ->
                            session.openWrite("base.apk", 0, apk.length()).use { output ->
                                val buffer = ByteArray(64 * 1024)
                                var copied = 0L
                                var lastPercent = -1
                                while (true) {
                                    coroutineContext.ensureActive()
                                    val count = input.read(buffer)
                                    if (count < 0) break
                                    output.write(buffer, 0, count)
                                    copied += count
                                    val percent = (copied * 100 / apk.length()).toInt()
                                    if (percent != lastPercent) {
                                        lastPercent = percent
                                        withContext(Dispatchers.Main) { progress.progress = percent }
                                    }
                                }
                                // fsync makes the written bytes durable before commit reads them.
                                session.fsync(output)
                            }
                        }
                        // This is the last cancellation point. After commit, committed is true and
                        // cancellation no longer abandons the session.
                        coroutineContext.ensureActive()
                        // Using the session id as request code and a per-session data URI keeps
                        // each session's PendingIntent distinct. FLAG_MUTABLE on API 31+ lets the
                        // installer add its status extras.
                        val callback = PendingIntent.getBroadcast(
                            this@SessionInstallActivity,
                            sessionId,
                            Intent(this@SessionInstallActivity, InstallStatusReceiver::class.java)
                                .setData(
                                    Uri.Builder()
                                        .scheme("apk-install-result")
                                        .authority(packageName)
                                        .appendPath(sessionId.toString())
                                        .appendQueryParameter("token", token)
                                        .build(),
                                ),
                            PendingIntent.FLAG_UPDATE_CURRENT or
                                if (Build.VERSION.SDK_INT >=
                                    Build.VERSION_CODES.S
                                ) {
                                    PendingIntent.FLAG_MUTABLE
                                } else {
                                    0
                                },
                        )
                        // The record is marked SUBMITTED before commit, so a fast result broadcast
                        // never finds it PREPARING. If commit throws, committed stays false and
                        // the catch overwrites the record as aborted.
                        InstallSessionStore.update(
                            this@SessionInstallActivity,
                            sessionId,
                            InstallSessionStore.SUBMITTED,
                            "已提交系统处理；关闭页面不会撤回已提交的安装",
                        )
                        session.commit(callback.intentSender)
                        committed = true
                    }
                }
            } catch (cancelled: CancellationException) {
                if (!committed) abandonUncommitted()
                throw cancelled
            } catch (error: Exception) {
                // Failures before commit abandon the session. A failure after commit only reports
                // the error text, because the system already owns the install.
                android.util.Log.w("ApkSessionInstall", "Session preparation failed", error)
                if (!committed) abandonUncommitted()
                statusText.text = "无法提交安装：${error.message.orEmpty()}"
            } finally {
                preparing = false
                stagedFile?.delete()
                stagedFile = null
                progress.visibility = View.GONE
                if (sessionId >= 0) showSessionState()
            }
        }
    }

    /**
     * Without a record this returns and leaves the current text in place. The continue and cancel
     * buttons appear only while the system awaits user action.
     */
    private fun showSessionState() {
        val record = InstallSessionStore.read(this, sessionId) ?: return
        statusText.text = record.message
        installButton.visibility = View.GONE
        continueButton.visibility = if (
            record.status == PackageInstaller.STATUS_PENDING_USER_ACTION
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
        cancelButton.visibility = continueButton.visibility
    }

    private fun cancelSession() {
        if (sessionId < 0) return
        // abandonSession can throw once the system is already installing, which the failure branch
        // reports. On success, a non-terminal record keeps its status and only its message
        // changes; the final status still comes from the result broadcast.
        runCatching { packageManager.packageInstaller.abandonSession(sessionId) }
            .onSuccess {
                InstallSessionStore.read(this, sessionId)
                    ?.takeUnless { InstallResultPolicy.isTerminal(it.status) }
                    ?.let {
                        InstallSessionStore.update(
                            this,
                            sessionId,
                            it.status,
                            "已请求取消，等待系统最终结果；下载文件仍保留",
                        )
                    }
                showSessionState()
            }
            .onFailure { statusText.text = "系统已在处理安装，无法撤回；请等待系统结果" }
    }

    /**
     * Both calls are wrapped because this runs inside catch blocks, where a second exception would
     * escape.
     */
    private fun abandonUncommitted() {
        if (sessionId < 0) return
        runCatching { packageManager.packageInstaller.abandonSession(sessionId) }
        runCatching {
            InstallSessionStore.update(
                this,
                sessionId,
                PackageInstaller.STATUS_FAILURE_ABORTED,
                "准备过程未完成，安装未提交，请返回重试",
            )
        }
    }

    /**
     * Internal so the status receiver can call it. It ignores other sessions' ids, finishing
     * pages, and repeats that are not forced.
     */
    internal fun handlePendingConfirmation(
        id: Int,
        force: Boolean = false,
    ) {
        if (id != sessionId || (launchedConfirmation && !force) || isFinishing) {
            return
        }
        // Prefers the confirmation intent held by the receiver, launched as a copy. The flag is
        // set before launching, and a failed launch clears it so the user can retry.
        InstallStatusReceiver.pendingConfirmations[id]?.let { intent ->
            runCatching { launchedConfirmation = true; startActivityForResult(Intent(intent), SYSTEM_CONFIRMATION) }
                .onFailure {
                    launchedConfirmation = false
                    statusText.text = "无法打开系统确认，请点击安装通知，或取消后重试"
                }
            return
        }
        // Only a forced retry falls back to the active notification tagged apk_session with this
        // session's id, sending its content intent.
        if (force) {
            val pendingContent = ApkInstallLauncher.notificationManager(this)
                .activeNotifications
                .firstOrNull { it.tag == "apk_session" && it.id == id }
                ?.notification
                ?.contentIntent
            runCatching {
                requireNotNull(pendingContent).send()
                launchedConfirmation = true
            }.onFailure {
                statusText.text = "确认入口已失效，请取消此请求后重新安装"
            }
        }
    }

    /**
     * Request codes that distinguish picker results from system confirmation results in
     * onActivityResult.
     */
    companion object {
        private const val CHOOSE_APK = 6201
        private const val SYSTEM_CONFIRMATION = 6202
    }
}
