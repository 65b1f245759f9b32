package com.example.download.plugin.screens

import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.example.basemodel.PermissionHelper
import com.example.download.plugin.PluginApp
import com.example.download.plugin.biz.UserBiz
import com.example.download.plugin.down.DownloadTask
import com.example.download.plugin.viewmodel.LoginViewModel
import com.example.util.PrivacyUtils
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer
import kotlin.concurrent.thread

/**
 * Runs each test against its own stand-in server and reads the state the server keeps (users,
 * SMS codes, orders, consults) to check what the screens sent.
 */
abstract class ScreenTestBase {
    lateinit var server: StubServer
    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = StubServer.start(0)
        // The user agreed to the privacy policy on an earlier start (CoreJobsTest asks on a fresh one).
        PrivacyUtils.savePrivacy(true)
        offMain { PluginApp.db.clearAllTables() }
    }

    @After
    fun stopServer() = server.stop()

    /** Runs the main looper until [cond] holds, while the IO threads and the server work. */
    fun waitUntil(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Lets answers already on their way arrive before a check that nothing happened. */
    fun settle() {
        val end = System.currentTimeMillis() + 500
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    fun tasks(): List<DownloadTask> = offMain { PluginApp.db.taskDao().getAllSync() }

    /** Logs in as a device, the way the splash does, and returns the user id. */
    fun loginAsDevice(): Int {
        LoginViewModel().temporaryLogin()
        waitUntil("device login") { UserBiz.getInstance().getToken().isNotEmpty() }
        return UserBiz.getInstance().getUserId().toInt()
    }

    fun grantStorage() {
        shadowOf(app).grantPermissions(*PermissionHelper.GROUP_ALL_PACKAGES, *PermissionHelper.GROUP_INSTALL_PACKAGES)
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName,
            AppOpsManager.MODE_ALLOWED
        )
    }

    /** The server's record of the signed-in user, found by the token as the server finds it. */
    fun serverUser(): Any = field<Map<String, Any>>(server, "byToken")[UserBiz.getInstance().getToken()]!!

    /** Test-only: makes the server's user a member, as a paid order would (none completes here). */
    fun makeServerVip(level: Int) {
        val user = serverUser()
        setField(user, "vipLevel", level)
        setField(user, "vipEnd", "2099-12-31")
    }

    fun orders(): List<JsonObject> = field<Map<String, JsonObject>>(server, "orders").values.toList()

    fun consults(): List<JsonObject> = field<List<JsonObject>>(server, "consults").let { synchronized(it) { it.toList() } }

    fun smsCode(phone: String): String? = field<Map<String, Array<String>>>(server, "smsCodes")[phone]?.get(0)

    /** The topmost popup or view over the activity's content. */
    fun topLayer(activity: Activity): View =
        (activity.window.decorView as ViewGroup).let { it.getChildAt(it.childCount - 1) }

    @Suppress("UNCHECKED_CAST")
    private fun <T> field(owner: Any, name: String): T =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner) as T

    private fun setField(owner: Any, name: String, value: Any) =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
}
