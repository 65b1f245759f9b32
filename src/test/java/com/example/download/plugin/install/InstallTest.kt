/*
 * Tests the APK install flow. ApkInstallLauncher starts an installer activity, whose preview of
 * the sample APK enables a button that opens a PackageInstaller session recorded in
 * InstallSessionStore. A broadcast to InstallStatusReceiver then settles that record, and only
 * when its token matches the one stored with the session. Helpers walk the decor view tree to find
 * buttons and text, and build the recorded activity from its intent.
 */
package com.example.download.plugin.install

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInstaller
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.example.download.plugin.down.DownTestBase
import java.io.File
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InstallTest : DownTestBase() {
    /** A minimal APK (package com.example.sample, label Sample, version 1.3) made with aapt. */
    private val sampleApk = Base64.getDecoder().decode(
        "UEsDBBQAAgAIAAAAIQCyGcvDmwEAAOADAAATAAAAQW5kcm9pZE1hbmlmZXN0LnhtbJWSPVICQRCF37CAqyCiZeD/AQzAv0ANNTfQKgMzBH8oBbcALUMjY2MDz+AZjD2CgYHnUL8ZZmVdyyrd4TE9r1/3dM9MoFCvgWQ0p15GmtDgayTsGbAGDsAdeACPIDRSESyAXXAL7sETeAYv4A28g4KudKSOumrqQm1t89+A+enZUU0t5xlXHaalCM85zB4RZ9r/ppam/6CKd2t/5c6hrekQ+5zVEHYbRQdd0/W+qFP1GJE2VWV02eUUdQtlV5WUvuJrqMJH7F7Fc4Su+iOv3G4RfB1dTSeumikYW09Pxyg7ZNrSpeun8Usn/4kZnGjo6m/DH7v6erK33q+9AnPtlJE7xwr+wUoKtAy3ipXHWsLuQ8poRRvuJm33Vt8kp60svqM8t5LMJd2YkFcnzWaMmQOdnDFdYGR/ZbqzeaUPvpzLwBr+McHbr4A9yRjyZ5v3s/WFUjnwHE9Qo+4EFIzG+RK6ec9ZfcnrSgO/ip4rem6YeazPuVjLjaRibb3rzNlEvWVfr0nUm3VvvR9n58D3n46L+Vyqf5Pi4/P6BFBLAQIXAxQAAgAIAAAAIQCyGcvDmwEAAOADAAATAAAAAAAAAAAAIAC2gQAAAABBbmRyb2lkTWFuaWZlc3QueG1sUEsFBgAAAAABAAEAQQAAAMwBAAAAAA=="
    )

    /**
     * Depth-first with the view before its children, so searches return the first match in layout
     * order.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Needs an exact text match and returns null when no Button has it.
     */
    private fun button(a: Activity, text: String) = views(a.window.decorView).filterIsInstance<Button>().firstOrNull { it.text == text }

    private fun screenText(a: Activity) = views(a.window.decorView).filterIsInstance<TextView>().joinToString("\n") { it.text }

    /**
     * Takes the next recorded start, loads its component class by name and builds that activity
     * with the same intent, so extras reach it. It throws if nothing was started.
     */
    private fun startedActivity(): Activity {
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Installs the previewed APK and returns the recorded, committed session. */
    private fun install(a: Activity): InstallRecord {
        // The button becomes enabled only after the preview has read the label, package and
        // version. These must appear as consecutive TextView lines.
        waitUntil("preview") { button(a, "开始安装 / 更新")?.isEnabled == true }
        assertTrue(screenText(a).contains("Sample\ncom.example.sample\n版本：1.3"))
        button(a, "开始安装 / 更新")!!.performClick()
        // Waits for a session whose stored record is SUBMITTED, then requires exactly one session,
        // for the sample package.
        waitUntil("session committed") {
            app.packageManager.packageInstaller.mySessions.any { InstallSessionStore.read(app, it.sessionId)?.status == InstallSessionStore.SUBMITTED }
        }
        val session = app.packageManager.packageInstaller.mySessions.single()
        assertEquals("com.example.sample", session.appPackageName)
        return InstallSessionStore.read(app, session.sessionId)!!
    }

    /**
     * Sends the result the way the installer would: a URI with the record id and token, plus
     * session id and status extras.
     */
    private fun answer(record: InstallRecord, token: String, status: Int) {
        app.sendBroadcast(
            Intent(app, InstallStatusReceiver::class.java)
                .setData(Uri.parse("apk-install-result://${app.packageName}/${record.id}?token=$token"))
                .putExtra(PackageInstaller.EXTRA_SESSION_ID, record.id)
                .putExtra(PackageInstaller.EXTRA_STATUS, status)
        )
    }

    @Test
    fun downloadedApkIsInstalledThroughASessionAndItsTaskRemoved() {
        val apk = File(app.filesDir, "dl/81.apk").apply { parentFile!!.mkdirs(); writeBytes(sampleApk) }
        // Task 81 is stored as status 2 with its localPath on the APK. Install permission is
        // granted, so the launcher goes straight to the installer.
        insert(task(81, "81.apk").copy(localPath = apk.path, status = 2))
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        ApkInstallLauncher.open(app, apk, 81)
        val record = install(startedActivity())
        assertEquals(81, record.taskId)
        assertEquals(apk.canonicalPath, record.sourcePath)

        // An answer without the session's token is not taken.
        answer(record, "forged", PackageInstaller.STATUS_SUCCESS)
        // Idling runs the receiver, and the forged token must leave the record SUBMITTED.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(InstallSessionStore.SUBMITTED, InstallSessionStore.read(app, record.id)!!.status)

        // With the real token, the task row is removed and the record's message is set. The APK
        // file itself is kept.
        answer(record, record.token, PackageInstaller.STATUS_SUCCESS)
        waitUntil("task removed") { offMain { dao.getById(81) } == null }
        assertEquals("安装成功", InstallSessionStore.read(app, record.id)!!.message)
        assertTrue("the APK stays", apk.exists())
    }

    @Test
    fun localApkChosenFromAboutLeadsToTheSameSession() {
        val apk = File(app.filesDir, "picked.apk").apply { writeBytes(sampleApk) }
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // The picker result is returned as a file URI. The record gets taskId -1 because no
        // download task exists, but it still gets a token.
        ApkInstallLauncher.chooseLocalApk(app)
        val a = startedActivity()
        button(a, "选择本地 APK")!!.performClick()
        val pick = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(apk)))
        val record = install(a)
        assertEquals(-1, record.taskId)
        assertNotNull(record.token)
    }
}
