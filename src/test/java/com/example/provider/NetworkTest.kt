package com.example.provider

import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import com.example.provider.interceptor.ResponseDecryptInterceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import okio.ForwardingSource
import okio.buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StubServer

/**
 * The app's network layer (RetrofitFactory as BaseApplication sets it up, ApiFactory, the
 * interceptors) against the server stand-in on an ephemeral loopback port.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(0)
        // Keeps user info stored by another test from carrying over into this one.
        MMKV.defaultMMKV().encode("USER_INFO", "")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun encryptedAnswerIsDecryptedByTheAppsInterceptor() {
        val url = server.url() + "api/config/online"
        val raw = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string()
        // A plain OkHttp client without the app's interceptors sees the raw body, which does not
        // open as a JSON object.
        assertFalse(raw.trimStart().startsWith("{"))

        val config = runBlocking { ApiFactory.api.getOnlineConfig() }
        assertTrue(config.isSuccess)
        assertEquals(1, config.data.is_show_main)
    }

    @Test
    fun decryptionReadsTheWholeBodyAndReleasesTheEncryptedOne() {
        // 2 shl 20 is 2,097,152, so the data string is about 2 MiB, far larger than any single
        // read returns, so a body read only once would come out cut short.
        val plain = "{\"code\":0,\"data\":\"" + "x".repeat(2 shl 20) + "\"}"
        // Calls the server's private encrypt method through reflection, so the body is exactly
        // what the server would send.
        val sealed = StubServer::class.java.getDeclaredMethod("encrypt", String::class.java)
            .apply { isAccessible = true }.invoke(server, plain) as String
        var closed = false
        // Wraps the source to record close(), which is checked after the read.
        val encrypted = object : ForwardingSource(Buffer().writeUtf8(sealed)) {
            override fun close() { closed = true; super.close() }
        }.buffer().asResponseBody("text/plain".toMediaType(), sealed.length.toLong())
        // The second interceptor answers every call itself, so no request reaches the network; the
        // decrypt interceptor, added first, gets this canned 200 response.
        val client = OkHttpClient.Builder()
            .addInterceptor(ResponseDecryptInterceptor())
            .addInterceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").body(encrypted).build()
            }
            .build()
        assertTrue("whole body decrypted", plain == client.newCall(Request.Builder().url(server.url()).build()).execute().body!!.string())
        assertTrue(closed)
    }

    @Test
    fun cacheInterceptorServesTheStoredAnswerWhenTheServerIsGone() {
        val url = server.url() + "api/resource/cateHot?cate_id=19"
        val live = runBlocking { ApiFactory.api.getCateHot(19) }
        assertTrue(live.isSuccess)
        // The cache is keyed by the full request URL, query included.
        val stored = NetworkCacheUtils.getNetworkCache().getValue(url)
        assertNotNull(stored)

        server.stop()
        // After the stop, the same call must give the same ids in the same order, taken from the
        // cache.
        val cached = runBlocking { ApiFactory.api.getCateHot(19) }
        assertTrue(cached.isSuccess)
        assertEquals(live.data!!.map { it!!.id }, cached.data!!.map { it!!.id })

        // an uncached request still fails
        try {
            // cate_id=22 was never fetched, so nothing is cached and the connection failure
            // surfaces as an IOException.
            runBlocking { ApiFactory.api.getCateHot(22) }
            fail("no server, no cache")
        } catch (expected: java.io.IOException) {
        }
    }
}
