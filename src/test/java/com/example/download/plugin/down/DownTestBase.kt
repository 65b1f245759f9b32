/*
 * Sets up the download-engine tests. Before each test a server starts on a free port, the stored
 * user is blanked, the task table is emptied and runningIds is cleared. After each test all work
 * is cancelled, and the test waits until no thread is still inside DownloadRunner or
 * DownloadWorker, so nothing leaks into the next one. Blocking database and HTTP calls go through
 * offMain. waitUntil polls a condition while running the main looper, the only looper the tests
 * drive.
 */
package com.example.download.plugin.down

import android.app.Application
import android.os.Looper
import androidx.work.WorkManager
import com.example.download.plugin.PluginApp
import com.tencent.mmkv.MMKV
import java.io.File
import kotlin.concurrent.thread
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer

/**
 * Runs the download engine as MyApplication sets it up (Room, WorkManager, MMKV) against the
 * stand-in server. Only the main looper is run by the tests; its clock stays put.
 */
abstract class DownTestBase {
    lateinit var server: StubServer
    val app: Application get() = RuntimeEnvironment.getApplication()
    val dao: TaskDao get() = PluginApp.db.taskDao()

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port; url() reads it back from the server.
        server = StubServer.start(0)
        // A blank USER_INFO means no logged-in user, so tasks run as non-VIP unless a test stores
        // a user.
        MMKV.defaultMMKV().encode("USER_INFO", "")
        offMain { PluginApp.db.clearAllTables() }
        SerialDownloadHub.runningIds.clear()
    }

    @After
    fun stopAll() {
        // Blocks until WorkManager has handled the cancel request.
        WorkManager.getInstance(app).cancelAllWork().result.get()
        // A cancelled run still counts its last bytes; it must not count them in the next test's store.
        Thread.sleep(200)
        // Waits until no thread has a DownloadRunner or DownloadWorker frame on its stack.
        waitUntil("cancelled downloads ended") {
            Thread.getAllStackTraces().values.none { trace ->
                trace.any { it.className.startsWith(DownloadRunner::class.java.name) || it.className.startsWith(DownloadWorker::class.java.name) }
            }
        }
        server.stop()
    }

    fun url(file: String) = server.url() + "files/" + file

    /**
     * localPath includes the id, so two tasks for the same file never share a path; serialNo
     * equals the id, which sets queue order by id.
     */
    fun task(id: Int, file: String, vip: Boolean = false, url: String = url(file)) = DownloadTask(
        id = id, name = "task$id", type = 0, url = url, urlVip = url, urlNormal = url,
        localPath = File(app.filesDir, "dl/$id-$file").path, isVip = vip, serialNo = id.toLong()
    )

    fun insert(vararg tasks: DownloadTask) = offMain { tasks.forEach { dao.insert(it) } }

    fun get(id: Int): DownloadTask = offMain { dao.getById(id)!! }

    fun serverBytes(file: String): ByteArray =
        OkHttpClient().newCall(Request.Builder().url(url(file)).build()).execute().use { it.body!!.bytes() }

    /**
     * Runs block on a new thread, joins it and rethrows any failure here, so Room and blocking
     * HTTP calls never run on the main thread.
     */
    fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    fun waitUntil(what: String, seconds: Int = 20, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            // Each pass first runs the queued main-looper work, so posted callbacks and LiveData
            // updates arrive before cond is checked.
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            // Gives up after the given seconds of wall-clock time; the check comes after cond, so
            // a success on the last pass still counts.
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    fun waitStatus(id: Int, status: Int, seconds: Int = 20) =
        waitUntil("task $id status $status", seconds) { offMain { dao.getStatusById(id) } == status }
}
