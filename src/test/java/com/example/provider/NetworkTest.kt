package com.example.provider

import android.os.Looper
import com.example.download.plugin.biz.UserBiz
import com.example.download.plugin.viewmodel.LoginViewModel
import com.example.provider.error.ApiException
import com.tencent.mmkv.MMKV
import event.ApiResult
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer

/**
 * The app's network layer (RetrofitFactory as BaseApplication sets it up, ApiFactory, the
 * interceptors, requestFlow) against the server stand-in on an ephemeral loopback port.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(0)
        MMKV.defaultMMKV().encode("USER_INFO", "")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Runs the main looper until [value] gives a result. */
    private fun <T> await(value: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        fail("timed out")
        throw AssertionError()
    }

    @Test
    fun deviceLoginStoresUserAndToken() {
        val vm = LoginViewModel()
        vm.temporaryLogin()
        val user = await { vm.user.value }

        val stored = UserBiz.getInstance().getUserInfoFromMMKV()
        assertNotNull(stored)
        assertTrue(stored!!.id > 0)
        assertEquals(user.id, stored.id)
        assertFalse(stored.token.isNullOrBlank())
        // The stored token now goes out as Authorization and names this user on the server.
        val me = runBlocking { ApiFactory.api.userInfo() }
        assertTrue(me.isSuccess)
        assertEquals(stored.id, me.data.id)
    }

    class ErrorEvents {
        val codes = ArrayList<Int>()

        @Subscribe
        fun on(result: ApiResult<ApiException>) {
            codes.add(result.data!!.errCode)
        }
    }

    @Test
    fun serverErrorReachesTemporaryLoginErrorAndALaterLoginRuns() {
        val events = ErrorEvents()
        EventBus.getDefault().register(events)
        try {
            server.setMaintenance("服务器维护中")
            val vm = LoginViewModel()
            vm.temporaryLogin()
            assertEquals("服务器维护中", await { vm.temporaryLoginError.value })
            assertEquals(listOf(503), events.codes)
            assertNull(vm.user.value)

            // completion cleared the in-progress guard, so a second attempt goes out
            server.setMaintenance("")
            vm.temporaryLogin()
            assertTrue(await { vm.user.value }.id > 0)
            assertNull(vm.temporaryLoginError.value)
        } finally {
            EventBus.getDefault().unregister(events)
        }
    }

    @Test
    fun encryptedAnswerIsDecryptedByTheAppsInterceptor() {
        val url = server.url() + "api/config/online"
        val raw = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string()
        assertFalse(raw.trimStart().startsWith("{"))

        val config = runBlocking { ApiFactory.api.getOnlineConfig() }
        assertTrue(config.isSuccess)
        assertEquals(1, config.data.is_show_main)
    }

    @Test
    fun cacheInterceptorServesTheStoredAnswerWhenTheServerIsGone() {
        val url = server.url() + "api/resource/cateHot?cate_id=19"
        val live = runBlocking { ApiFactory.api.getCateHot(19) }
        assertTrue(live.isSuccess)
        val stored = NetworkCacheUtils.getNetworkCache().getValue(url)
        assertNotNull(stored)

        server.stop()
        val cached = runBlocking { ApiFactory.api.getCateHot(19) }
        assertTrue(cached.isSuccess)
        assertEquals(live.data!!.map { it!!.id }, cached.data!!.map { it!!.id })

        // an uncached request still fails
        try {
            runBlocking { ApiFactory.api.getCateHot(22) }
            fail("no server, no cache")
        } catch (expected: java.io.IOException) {
        }
    }
}
