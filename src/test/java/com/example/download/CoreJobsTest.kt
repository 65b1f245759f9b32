/*
 * Robolectric tests that drive GuideActivity and MainActivity against a StubServer. The server is
 * started before each test and stopped after it. The tests check the device login, the stored
 * config, privacy consent, deep-link handling, the user VIP rules and the all-files-access
 * permission flow. Results come back from other threads, so waitFor advances the main looper in
 * small steps until its condition holds. waitForMain then takes the next started activity and
 * checks that it is MainActivity.
 */
package com.example.download

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.example.basemodel.PermissionCallback
import com.example.basemodel.PermissionHelper
import com.example.data.UserInfoBean
import com.example.download.activity.GuideActivity
import com.example.download.plugin.R
import com.example.download.plugin.activity.MainActivity
import com.example.download.plugin.biz.OnlineBiz
import com.example.download.plugin.biz.UserBiz
import com.example.util.MMKVUtils
import com.example.util.PrivacyUtils
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.time.Duration

/** The app's start and its splash (GuideActivity) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class CoreJobsTest {
    private lateinit var server: StubServer
    /**
     * This is a getter, so each use reads the application Robolectric created for the running
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = StubServer.start(0)
    }

    @After
    fun stopServer() = server.stop()

    /** Runs the main looper, its clock included, until [cond] holds. */
    private fun waitFor(what: String, cond: () -> Boolean) {
        // The wait is bounded by 15 s of wall-clock time. Each turn advances the looper clock 50
        // ms so delayed posts fire, and the short sleep gives IO threads time to deliver.
        val end = System.currentTimeMillis() + 15_000
        while (!cond()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun splash(intent: Intent? = null) =
        Robolectric.buildActivity(GuideActivity::class.java, intent).setup().get()

    private fun waitForMain(): Intent {
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so the loop keeps the first non-null
        // one instead of polling for it again.
        waitFor("MainActivity") { started = shadowOf(app).nextStartedActivity; started != null }
        assertEquals(MainActivity::class.java.name, started!!.component!!.className)
        return started!!
    }

    @Test
    fun splashLogsInAsDeviceSavesConfigAndEntersMain() {
        assertEquals("", UserBiz.getInstance().token)
        val guide = splash()
        val main = waitForMain()
        assertTrue(UserBiz.getInstance().token.isNotBlank())
        assertNotNull(OnlineBiz.getInstance().onlineConfig)
        // Only these two flags are compared, so other flags on the intent do not matter. Together
        // they clear the task, so the splash cannot be returned to.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            main.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        // The splash fills its progress bar to 100 and finishes itself once it has moved on.
        assertEquals(100, guide.binding.progressBar.progress)
        assertTrue(guide.isFinishing)

        // A fresh install has no consent yet: the main screen asks for it before it shows its tabs.
        assertFalse(PrivacyUtils.isAgree())
        val screen = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        // The confirm button exists only once the popup is shown. Until then the pager has no
        // adapter, and confirming both stores consent and sets the adapter.
        waitFor("privacy popup") { screen.findViewById<View>(R.id.tv_confirm) != null }
        assertNull(screen.binding.mViewPager.adapter)
        screen.findViewById<View>(R.id.tv_confirm)!!.performClick()
        assertTrue(PrivacyUtils.isAgree())
        assertNotNull(screen.binding.mViewPager.adapter)
    }

    @Test
    fun refusedLoginShowsRetryAndRetryLogsIn() {
        // With a maintenance message set, the login is refused. The splash hides its loading view,
        // shows retry, starts nothing and keeps the token empty.
        server.setMaintenance("服务器维护中")
        val guide = splash()
        waitFor("retry button") { guide.binding.tvRetry.visibility == View.VISIBLE }
        assertEquals(View.GONE, guide.binding.loadingContainer.visibility)
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("", UserBiz.getInstance().token)

        // After the message is cleared, pressing retry shows loading again and this time reaches
        // the main screen.
        server.setMaintenance("")
        guide.binding.tvRetry.performClick()
        assertEquals(View.VISIBLE, guide.binding.loadingContainer.visibility)
        waitForMain()
        assertTrue(UserBiz.getInstance().token.isNotBlank())
    }

    @Test
    fun storedTokenSkipsTheDeviceLogin() {
        // A saved user with a token makes the splash skip the device login, so the token read
        // afterwards is still the saved "kept".
        UserBiz.getInstance().saveUserInfo(Gson().toJson(UserInfoBean(id = 5, token = "kept")))
        splash()
        waitForMain()
        assertEquals("kept", UserBiz.getInstance().token)
    }

    @Test
    fun deepLinkStoresTheResourceIdHomeReads() {
        // Only the jinniu scheme counts as a deep link. Its resource_id query value is stored in
        // MMKV as the string "7".
        splash(Intent(Intent.ACTION_VIEW, Uri.parse("jinniu://open?resource_id=7")))
        waitForMain()
        assertEquals("7", MMKVUtils.getString("resource_id", null))
    }

    @Test
    fun otherLinksStoreNoResourceId() {
        // The same query under https stores nothing.
        splash(Intent(Intent.ACTION_VIEW, Uri.parse("https://open?resource_id=7")))
        waitForMain()
        assertNull(MMKVUtils.getString("resource_id", null))
    }

    @Test
    fun userStateRules() {
        val biz = UserBiz.getInstance()
        // An id of 0 counts as no user: the save leaves the token empty and no user info is
        // stored.
        biz.saveUserInfo(Gson().toJson(UserInfoBean(id = 0, token = "t", vip_level = 2)))
        assertEquals("", biz.token)
        assertNull(biz.userInfoFromMMKV)
        // vip_level 2 with vip_count 3 means VIP but not SVIP, with a high-speed quota of 3 shl 30
        // = 3221225472 bytes.
        biz.saveUserInfo(Gson().toJson(UserInfoBean(id = 3, token = "t", vip_level = 2, vip_count = 3)))
        assertTrue(biz.userVipState)
        assertFalse(biz.userSVIP)
        assertEquals(3L shl 30, biz.getTotalHighSpeedBytes())
        // vip_level 4 means SVIP, and the quota comes from svip_count: 5 shl 30 = 5368709120
        // bytes.
        biz.saveUserInfo(Gson().toJson(UserInfoBean(id = 3, token = "t", vip_level = 4, svip_count = 5)))
        assertTrue(biz.userSVIP)
        assertEquals(5L shl 30, biz.getTotalHighSpeedBytes())
        // With no VIP fields given, the user is not VIP and the quota is 0.
        biz.saveUserInfo(Gson().toJson(UserInfoBean(id = 3, token = "t")))
        assertFalse(biz.userVipState)
        assertEquals(0L, biz.getTotalHighSpeedBytes())
    }

    @Test
    fun allFilesAccessIsAskedOnItsSettingsPage() {
        val ops = shadowOf(app.getSystemService(AppOpsManager::class.java))
        // MODE_ERRORED makes all-files access count as not held when the test starts.
        ops.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val answers = mutableListOf<String>()
        val callback = object : PermissionCallback {
            override fun onGranted() { answers += "granted" }
            override fun onDenied() { answers += "denied" }
        }
        // Each round requests the permission, checks that its settings page was opened, sets the
        // app-op to the given mode, then returns RESULT_CANCELED. The callback follows the app-op
        // mode, not the result code.
        fun askAndReturn(mode: Int) {
            PermissionHelper.requestPermissions(activity, PermissionHelper.GROUP_ALL_PACKAGES.toList(), callback)
            shadowOf(Looper.getMainLooper()).idle()
            val asked = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, asked.action)
            ops.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, mode)
            shadowOf(activity).receiveResult(asked, Activity.RESULT_CANCELED, null)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The first round leaves access refused (denied); the second allows it (granted).
        askAndReturn(AppOpsManager.MODE_ERRORED)
        askAndReturn(AppOpsManager.MODE_ALLOWED)
        assertEquals(listOf("denied", "granted"), answers)
        // Once access is held, a further request answers granted at once without opening the
        // settings page, which makes a third answer.
        PermissionHelper.requestPermissions(activity, PermissionHelper.GROUP_ALL_PACKAGES.toList(), callback)
        assertEquals("held: answered at once", 3, answers.size)
    }
}
