package com.example.download.plugin.screens

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import com.example.download.plugin.R
import com.example.download.plugin.activity.LoginActivity
import com.example.download.plugin.activity.MainActivity
import com.example.download.plugin.activity.WebViewActivity
import com.example.download.plugin.biz.UserBiz
import com.example.download.plugin.fragment.MineFragment
import com.example.util.MMKVUtils
import com.example.util.UrlConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest : ScreenTestBase() {

    /**
     * Set by each mine() call, so every test must call mine() before reading it.
     */
    private lateinit var main: ActivityController<MainActivity>

    /** The Mine tab of the main screen, once it shows the user. */
    private fun mine(): MineFragment {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().switchTab(2)
        lateinit var mine: MineFragment
        waitUntil("Mine tab") {
            val f = main.get().supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull()
            // The run block stores the fragment from inside the condition, so mine() returns the
            // very fragment that passed all checks. A non-empty nickname marks the profile as
            // loaded.
            f != null && f.isResumed && f.binding.tvNick.text.isNotEmpty() && run { mine = f; true }
        }
        return mine
    }

    @Test
    fun freeUserSeesProfileAndQuota() {
        val uid = loginAsDevice()
        val b = mine().binding
        // A device user's nickname is a fixed prefix followed by the user id, e.g. id 5 gives
        // "游客5".
        assertEquals("游客$uid", b.tvNick.text.toString())
        assertEquals("ID:$uid", b.tvId.text.toString())
        assertEquals("您还不是会员", b.tvVipState.text.toString())
        assertEquals("/100MB", b.tvZong.text.toString())
        // llCun stays hidden for a free user and is shown for a member (next test).
        assertEquals(View.GONE, b.llCun.visibility)
        assertEquals(View.VISIBLE, b.tvLogin.visibility)
        assertEquals(View.GONE, b.tvLogOut.visibility)
    }

    @Test
    fun vipUserSeesMembershipCard() {
        loginAsDevice()
        // The server is changed before mine() builds the screen. The extra wait covers a profile
        // answer arriving after the nickname is already shown.
        makeServerVip(1)
        val b = mine().binding
        waitUntil("membership") { b.tvVipState.text.toString() == "您已是VIP会员" }
        assertEquals("会员到期时间：2099-12-31", b.tvVipTime.text.toString())
        assertEquals(View.VISIBLE, b.llCun.visibility)
        assertEquals(View.VISIBLE, b.ivVipState.visibility)
        assertTrue(b.tvZong.text.startsWith("/"))
    }

    @Test
    fun smsLoginThenLogout() {
        loginAsDevice()
        val f = mine()
        f.binding.tvLogin.performClick()
        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)

        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        val phone = "13812345678"
        login.binding.etPhone.setText(phone)
        login.binding.tvSendCode.performClick()
        // The code is read from the server's record for that phone, as a user would read it from
        // the message.
        waitUntil("SMS code") { smsCode(phone) != null }
        login.binding.etCode.setText(smsCode(phone))
        login.binding.tvLogin.performClick()
        waitUntil("login") { login.isFinishing }
        assertTrue(MMKVUtils.getBool("SPF_IS_LOGIN", false))

        // Cycling the main activity through pause and resume is what this test relies on for the
        // tab to show the phone login.
        main.pause().resume()
        waitUntil("logged-in profile") { f.binding.tvLogOut.visibility == View.VISIBLE }
        assertEquals(View.GONE, f.binding.tvLogin.visibility)
        // The phone number is shown masked: 13812345678 appears as 138****5678.
        assertTrue(f.binding.tvId.text.endsWith("138****5678"))
        f.binding.clInfo.performClick()
        // Once logged in, tapping the profile header starts no activity.
        assertNull(shadowOf(main.get()).nextStartedActivity)

        f.binding.tvLogOut.performClick()
        // The confirm button is found in the topmost layer of the decor view, the popup that the
        // logout tap opened.
        topLayer(main.get()).findViewById<View>(R.id.btnConfirm)!!.performClick()
        assertFalse(MMKVUtils.getBool("SPF_IS_LOGIN", false))
        assertEquals("", UserBiz.getInstance().getToken())
        // Logout clears both the login flag and the token and finishes the main activity.
        assertTrue(main.get().isFinishing)
    }

    @Test
    fun agreementOpensInWebViewAndOtherSchemesGoToTheSystem() {
        loginAsDevice()
        mine().binding.tvUser.performClick()
        val intent = shadowOf(main.get()).nextStartedActivity
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val webView = web.binding.webView
        assertEquals(UrlConfig.userAgreement, shadowOf(webView).lastLoadedUrl)
        assertEquals("用户协议", web.binding.titleBar.title.toString())

        val client = shadowOf(webView).webViewClient
        // An https link stays in the WebView, so the client returns false.
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://docs.example/next.html")))
        // A weixin: link is taken over (true) and handed to the system as an ACTION_VIEW intent
        // carrying that scheme.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("weixin://dl/business/?t=abc")))
        val handed = shadowOf(web).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, handed.action)
        assertEquals("weixin", handed.data!!.scheme)
    }

    /**
     * A minimal WebResourceRequest for shouldOverrideUrlLoading, in which only the URL varies.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
}
