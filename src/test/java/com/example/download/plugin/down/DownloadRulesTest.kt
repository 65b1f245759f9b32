/*
 * Checks how the engine handles different server answers, using a local HttpServer whose behaviour
 * the test controls. Flags make the server ignore Range, fail HEAD requests or cut the body at a
 * byte offset, and every request is logged as its method, path and Range value. run() writes an
 * optional part file, inserts the row with currentBytes set to that file's size, starts the task
 * through SerialDownloadHub and waits for the expected status. Other tests cover silent business
 * retries, ApkDownloader on a dropped connection, the task DAO's queue queries and the Room
 * migrations from schema version 4 to 8.
 */
package com.example.download.plugin.down

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.example.data.HistoryBean
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DownloadRulesTest : DownTestBase() {
    /**
     * 40,000 bytes in a repeating 0..250 pattern that starts with the ZIP signature, so the whole
     * body passes as an archive where "garbage" does not.
     */
    private val body = ByteArray(40_000) { (it % 251).toByte() }.also { byteArrayOf(0x50, 0x4B, 3, 4).copyInto(it) }
    private var ignoreRange = false
    private var headFails = false
    /**
     * When set, each GET gets a 200 that claims the full length but sends only the first cutAt
     * bytes.
     */
    private var cutAt: Int? = null
    /**
     * Entries are added under the list's own lock from the server's threads.
     */
    private val requests = mutableListOf<String>()
    private lateinit var http: HttpServer

    /** A file server with the answers the engine must handle: 200 for a range, 416, script forwarding. */
    @Before
    fun startFileServer() {
        // Binds a free port on loopback; fileTask reads it back from http.address.
        http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/") { ex ->
            val range = ex.requestHeaders.getFirst("Range")
            synchronized(requests) { requests += "${ex.requestMethod} ${ex.requestURI.path} $range" }
            fun send(code: Int, type: String, data: ByteArray?, vararg headers: Pair<String, String>) {
                // HEAD answers carry headers but no body.
                val bytes = data.takeIf { ex.requestMethod != "HEAD" }
                ex.responseHeaders.set("Content-Type", type)
                headers.forEach { (k, v) -> ex.responseHeaders.set(k, v) }
                // -1 tells HttpServer that no body follows; otherwise the exact length is sent as
                // Content-Length.
                ex.sendResponseHeaders(code, if (bytes == null) -1 else bytes.size.toLong())
                bytes?.let { ex.responseBody.write(it) }
                ex.close()
            }
            // Only the start of a bytes=N- range is read and the end is ignored; for example,
            // bytes=10000- gives 10000.
            val start = range?.removePrefix("bytes=")?.substringBefore('-')?.toInt()
            when {
                // /page answers with a script that redirects to /file.apk, which the engine must
                // follow.
                ex.requestURI.path == "/page" -> send(200, "text/html", "<script>window.location.href = '/file.apk';</script>".toByteArray())
                // /error is an HTML page with no redirect.
                ex.requestURI.path == "/error" -> send(200, "text/html", "<html>busy</html>".toByteArray())
                // Checked before the HEAD branch, so a HEAD request still gets the normal size
                // while cutAt is set.
                ex.requestMethod != "HEAD" && cutAt != null -> {
                    // The connection drops part-way through the body.
                    ex.sendResponseHeaders(200, body.size.toLong())
                    ex.responseBody.apply { write(body, 0, cutAt!!); flush() }
                    runCatching { ex.close() }
                }
                ex.requestMethod == "HEAD" -> if (headFails) send(405, "text/plain", null)
                else send(200, "application/zip", null, "Content-Length" to body.size.toString())
                // With no range, or with ignoreRange set, the full body comes back as a 200, even
                // for a ranged request.
                start == null || ignoreRange -> send(200, "application/zip", body)
                // A range that starts at or past the end gets a 416 with the full size, as
                // bytes=40000- does here.
                start >= body.size -> send(416, "text/plain", null, "Content-Range" to "bytes */${body.size}")
                else -> send(206, "application/zip", body.copyOfRange(start, body.size),
                    "Content-Range" to "bytes $start-${body.size - 1}/${body.size}")
            }
        }
        http.start()
    }

    @After
    fun stopFileServer() = http.stop(0)

    /**
     * VIP tasks, so throttling never slows these runs.
     */
    private fun fileTask(id: Int, path: String = "/file.apk") =
        task(id, "file.apk", vip = true, url = "http://127.0.0.1:${http.address.port}$path")

    private fun run(t: DownloadTask, onDisk: ByteArray? = null, status: Int = 2): File {
        onDisk?.let { DownloadWorker.partFile(t.localPath).apply { parentFile!!.mkdirs() }.writeBytes(it) }
        // currentBytes is the part file's size, or 0 when there is none.
        insert(t.copy(currentBytes = onDisk?.size?.toLong() ?: 0))
        SerialDownloadHub.requestStart(t.id)
        waitStatus(t.id, status)
        return File(t.localPath)
    }

    @Test
    fun serverAnswersDecideBetweenAppendRestartAndDone() {
        // The first 10,000 bytes with byte 100 set to 7, a value a fresh download would overwrite.
        val part = body.copyOf(10_000).also { it[100] = 7 }
        // 206: the rest is appended to the bytes on disk.
        assertEquals(7.toByte(), run(fileTask(1), part).readBytes()[100])
        assertTrue(requests.contains("GET /file.apk bytes=10000-"))
        // 200 to a range: the partial file is dropped and the whole file fetched again.
        ignoreRange = true
        // A 200 answer to the ranged request means the part is thrown away, so the result equals
        // the body exactly.
        assertArrayEquals(body, run(fileTask(2), part).readBytes())
        ignoreRange = false
        // 416 with the whole file on disk (size unknown from HEAD): done without a transfer.
        headFails = true
        requests.clear()
        // Byte 100 set to 9 proves that the local file is kept rather than downloaded again.
        val done = run(fileTask(3), body.copyOf().also { it[100] = 9 })
        assertEquals(9.toByte(), done.readBytes()[100])
        assertEquals(100, get(3).progress)
        // Only that one GET is made.
        assertEquals(listOf("GET /file.apk bytes=40000-"), requests.filter { it.startsWith("GET") })
        headFails = false
        // A local .apk that is no APK is dropped and fetched from the first byte.
        assertArrayEquals(body, run(fileTask(4), "garbage".toByteArray()).readBytes())
        assertTrue(requests.contains("GET /file.apk bytes=0-"))
    }

    @Test
    fun webPagesAreFollowedOrRejected() {
        assertArrayEquals(body, run(fileTask(5, "/page")).readBytes())
        // The HTML page with no link ends in status 3; the target is empty or absent, and length()
        // is 0 in both cases.
        run(fileTask(6, "/error"), status = 3)
        assertEquals(0L, File(fileTask(6).localPath).length())
    }

    @Test
    fun failedSilentDownloadLeavesNoFinishedFileAndItsRetryResumes() {
        val bean = HistoryBean(id = 7, name = "retry", ext = "apk", vip_address = fileTask(7).url)
        val target = BusinessCateDownloadManager.targetFile(bean)
        // The first attempt gets only 10,000 bytes and fails.
        cutAt = 10_000
        assertTrue(offMain { BusinessCateDownloadManager.enqueue(bean) })
        waitStatus(7, 3)
        // The target file appears only after a complete download.
        assertFalse("only part of it came", target.exists())
        val kept = get(7).currentBytes
        assertTrue(kept > 0)
        cutAt = null
        // The second enqueue resumes from the bytes the first one kept, as the Range in the
        // request log shows.
        assertTrue(offMain { BusinessCateDownloadManager.enqueue(bean) })
        waitStatus(7, 2)
        assertTrue(requests.contains("GET /file.apk bytes=$kept-"))
        assertArrayEquals(body, target.readBytes())
    }

    @Test
    fun apkDownloaderReportsADroppedConnectionAndKeepsNoPart() {
        // ApkDownloader must call onError and delete whatever it wrote.
        cutAt = 10_000
        val path = File(app.filesDir, "apk/cut.apk").path
        var error: Throwable? = null
        var done: File? = null
        ApkDownloader.download(fileTask(8).url, path, {}, { done = it }, { error = it })
        waitUntil("error") { error != null }
        assertNull(done)
        assertFalse(File(path).exists())
    }

    @Test
    fun queueQueriesFollowTheTaskTable() {
        // Task 2 has the lowest serial but is paused and task 4 is done, so of the waiting tasks 3
        // (serial 2) comes before 1 (serial 3).
        insert(
            task(1, "a.zip").copy(serialNo = 3), task(2, "b.zip").copy(serialNo = 1, status = 4),
            task(3, "c.zip").copy(serialNo = 2), task(4, "d.zip").copy(serialNo = 9, status = 2)
        )
        offMain {
            assertEquals(3, dao.nextWaiting()!!.id)
            assertEquals(3, dao.getUnfinished().single().id)
            // maxSerial spans all rows, including the finished task 4.
            assertEquals(9L, dao.maxSerial())
            dao.updateProgress(2, 500, 2000)
            dao.markPayDialogShown(2)
            val trial = mutableListOf<Int>()
            // Only the change from waiting starts the trial: paused task 2 moving to 1 does not
            // call back, while waiting task 3 does.
            dao.updateStatusAndStartTrialIfNeeded(2, 1) { trial += it }
            dao.updateStatusAndStartTrialIfNeeded(3, 1) { trial += it }
            assertEquals(listOf(3), trial)
        }
        val paused = get(2)
        assertEquals(500L to 2000L, paused.currentBytes to paused.totalBytes)
        assertTrue(paused.payDialogShown)
    }

    @Test
    fun databaseFromVersion4MigratesTo8KeepingItsRows() {
        // Builds a version-4 task table by hand, with only five columns and one row.
        val file = app.getDatabasePath("v4.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE task (id INTEGER NOT NULL PRIMARY KEY, name TEXT NOT NULL, url TEXT NOT NULL, localPath TEXT NOT NULL, serialNo INTEGER NOT NULL)")
            it.execSQL("INSERT INTO task VALUES (1, 'old', 'http://h/a.zip', '/a.zip', 3)")
            it.version = 4
        }
        // Opening the file through Room runs the four migrations in turn, from 4 to 8.
        val db = Room.databaseBuilder(app, AppDb::class.java, "v4.db")
            .addMigrations(AppDb.MIGRATION_4_5, AppDb.MIGRATION_5_6, AppDb.MIGRATION_6_7, AppDb.MIGRATION_7_8).build()
        val old = offMain { db.taskDao().getById(1)!! }
        assertEquals("old" to 3L, old.name to old.serialNo)
        // Columns added by the migrations get defaults: false flags and an empty downloadSource.
        assertFalse(old.forceNoLimit || old.isVip)
        assertEquals("", old.downloadSource)
        // A row inserted after the migration keeps its downloadSource, so the added column can be
        // used.
        offMain { db.taskDao().insert(task(2, "b.zip").copy(downloadSource = "banner")) }
        assertEquals("banner", offMain { db.taskDao().getById(2)!!.downloadSource })
        db.close()
    }
}
