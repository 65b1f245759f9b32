/*
 * Runs real downloads through SerialDownloadHub, DownloadWorker and the task table, with status
 * codes 0 waiting, 1 running, 2 done, 3 failed and 4 paused. The tests cover the five-slot queue,
 * resuming from a part file and throttling of non-VIP tasks once their trial is over. They also
 * cover the DownloadLimit traffic counters, notification pause and continue actions, the VIP
 * upgrade of running tasks, silent business downloads and ApkDownloader. Each test inserts rows,
 * asks the hub to start ids and waits on a status, then compares the file with the bytes fetched
 * straight from the server.
 */
package com.example.download.plugin.down

import android.app.Notification
import android.app.NotificationManager
import com.example.data.HistoryBean
import com.example.download.plugin.event.DownloadEvent
import com.example.download.plugin.event.TrialHelper
import com.example.download.plugin.event.UploadEvent
import com.tencent.mmkv.MMKV
import java.io.File
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DownloadEngineTest : DownTestBase() {

    /** The trial is over, so a non-VIP task runs throttled from its first byte. */
    private fun trialOver(vararg ids: Int) = ids.forEach { TrialHelper.setRealStartMs(it, System.currentTimeMillis() - 60_000) }

    /**
     * The set of ids that have the given status, read off the main thread.
     */
    private fun status(s: Int) = offMain { dao.getByStatus(s).map { it.id }.toSet() }

    private fun notification(id: Int): Notification? =
        shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(DownloadWorker.notificationId(id))

    @Test
    fun queueRunsFiveAtOnceAndStartsTheNextWhenASlotFrees() {
        val ids = (1..7).toList()
        insert(*ids.map { task(it, "105.zip") }.toTypedArray())
        // All seven are throttled from the start, so none finishes while the slots are counted.
        trialOver(*ids.toIntArray())
        ids.forEach { SerialDownloadHub.requestStart(it) }
        // With five slots taken, the other two tasks stay waiting.
        waitUntil("five running") { status(1).size == 5 && status(0).size == 2 }
        // runningIds must hold exactly the ids of the rows with status 1.
        assertEquals(status(1), SerialDownloadHub.runningIds.toSet())
        assertTrue("the 0->1 change starts the trial", TrialHelper.hasWritten(1))

        // A pause, as the list and the notification do it: stop the work, mark 4, free the slot.
        androidx.work.WorkManager.getInstance(app).cancelUniqueWork("download_1")
        offMain { dao.updateStatus(1, 4) }
        // markFinished frees the slot, and the hub starts the next waiting task.
        SerialDownloadHub.markFinished(1)
        waitUntil("a waiting task takes the slot") { status(1).size == 5 && status(0).size == 1 }
        // A worker that was just starting may mark 1 once more before its cancellation puts 4 back.
        waitUntil("task 1 paused") { status(4) == setOf(1) }
    }

    @Test
    fun vipTaskResumesFromTheBytesOnDiskWithRangeAndCountsHighSpeedTraffic() {
        val whole = serverBytes("105.zip")
        val t = task(11, "105.zip", vip = true)
        // The first 100 KB are already on disk, one of them changed: a resumed run keeps it.
        val part = whole.copyOf(100 * 1024).also { it[50] = (it[50] + 1).toByte() }
        DownloadWorker.partFile(t.localPath).apply { parentFile!!.mkdirs() }.writeBytes(part)
        // currentBytes matches the part file, so the worker asks for the rest starting at byte
        // 102400.
        insert(t.copy(currentBytes = part.size.toLong()))
        val started = System.currentTimeMillis()
        SerialDownloadHub.requestStart(11)
        waitStatus(11, 2)
        // A VIP task is not throttled, so the file must finish in under eight seconds.
        assertTrue("unthrottled", System.currentTimeMillis() - started < 8_000)

        val saved = File(t.localPath).readBytes()
        assertEquals(whole.size, saved.size)
        assertEquals(part[50], saved[50])
        assertArrayEquals(whole.copyOfRange(100 * 1024, whole.size), saved.copyOfRange(100 * 1024, whole.size))
        val row = get(11)
        assertEquals(100, row.progress)
        assertEquals(whole.size.toLong(), row.currentBytes)
        // totalBytes holds calculateDoubledSize of the real size, not the size itself.
        assertEquals(DownloadWorker.calculateDoubledSize(whole.size.toLong()), row.totalBytes)
        assertEquals(0L, DownloadLimit.currencyBytes)
        // Only the bytes fetched in this run count, as VIP high-speed traffic; nothing goes to the
        // normal counter.
        assertEquals((whole.size - part.size).toLong(), DownloadLimit.vipHighSpeedBytes)
        waitUntil("slot freed and events posted") {
            // UploadEvent carries the id, the path and status 2 once the file is complete.
            SerialDownloadHub.runningIds.isEmpty() && UploadEvent.upload.value == Triple(11, t.localPath, 2)
        }
        assertEquals(11, DownloadEvent.toast.value!!.first)
        assertNull("finished tasks leave no notification", notification(11))
    }

    @Test
    fun nonVipTaskIsThrottledAndCountedAndPausesAndContinuesFromItsNotification() {
        val whole = serverBytes("105.zip")
        val t = task(21, "105.zip")
        insert(t)
        trialOver(21)
        SerialDownloadHub.requestStart(21)
        // Waits until bytes are flowing, so the rate is measured during the transfer.
        waitUntil("progress notification") { (notification(21)?.extras?.getInt(Notification.EXTRA_PROGRESS) ?: 0) > 0 }
        val before = DownloadWorker.partFile(t.localPath).length()
        val since = System.currentTimeMillis()
        Thread.sleep(2_000)
        // Bytes gained per second over about two seconds; for example, 100000 bytes in 2000 ms
        // gives 50000 B/s, which falls in the accepted range.
        val rate = (DownloadWorker.partFile(t.localPath).length() - before) * 1000 / (System.currentTimeMillis() - since)
        assertTrue("throttled to 50 KB/s: $rate B/s", rate in 30_000..60_000)
        assertTrue(TrialHelper.hasLimitedForever(21))

        val actions = notification(21)!!.actions
        assertEquals(listOf("暂停", "继续"), actions.map { it.title.toString() })
        // Sending the first action's PendingIntent pauses the task, as a tap on it would.
        actions[0].actionIntent.send()
        waitStatus(21, 4)
        // Gives the cancelled run time to write its last bytes before they are compared.
        Thread.sleep(300)
        val kept = DownloadWorker.partFile(t.localPath).length()
        assertTrue(kept in 1 until whole.size)
        // The part file, the row's currentBytes and the normal traffic counter all hold the same
        // byte count.
        assertEquals(kept, get(21).currentBytes)
        assertEquals(kept, DownloadLimit.currencyBytes)
        assertTrue(SerialDownloadHub.runningIds.isEmpty())

        // setVip switches the row to VIP, so the continued run is unthrottled and counted as
        // high-speed traffic.
        offMain { dao.setVip(21) } // so the rest comes at full speed
        actions[1].actionIntent.send()
        waitStatus(21, 2)
        assertArrayEquals(whole, File(t.localPath).readBytes())
        // The normal counter keeps what was fetched before the pause; only the continued part
        // counts as high-speed.
        assertEquals(kept, DownloadLimit.currencyBytes)
        assertEquals(whole.size - kept, DownloadLimit.vipHighSpeedBytes)
    }

    @Test
    fun serverErrorEndsInStatus3AndFreesTheSlot() {
        insert(task(31, "999.zip", vip = true))
        SerialDownloadHub.requestStart(31)
        waitStatus(31, 3)
        waitUntil("slot freed") { SerialDownloadHub.runningIds.isEmpty() }
        // A failed task posts no upload event for its id.
        assertNull(UploadEvent.upload.value?.takeIf { it.first == 31 })
    }

    @Test
    fun businessDownloadRunsSilentlyAndUnthrottled() {
        val bean = HistoryBean(id = 41, name = "biz", ext = "apk", vip_address = url("102.apk"))
        // enqueue returns true when it queued a download.
        assertTrue(offMain { BusinessCateDownloadManager.enqueue(bean) })
        val row = get(41)
        assertTrue(BusinessCateDownloadManager.isHiddenBusinessTask(row))
        waitStatus(41, 2)
        val file = BusinessCateDownloadManager.targetFile(bean)
        // The row's localPath is the manager's target file for the bean.
        assertEquals(file.path, row.localPath)
        assertArrayEquals(serverBytes("102.apk"), file.readBytes())
        // A silent task posts no notification and adds no normal traffic.
        assertNull(notification(41))
        assertEquals(0L, DownloadLimit.currencyBytes)
        // A second enqueue returns false, since the target file already exists.
        assertFalse("the file is already there", offMain { BusinessCateDownloadManager.enqueue(bean) })
    }

    @Test
    fun upgradeAllToVipMarksUnfinishedTasksAndRestartsTheRunningOneUnthrottled() {
        val whole = serverBytes("105.zip")
        // Tasks 51 and 54 will run; 52 is paused and 53 is done.
        insert(task(51, "105.zip"), task(52, "103.zip").copy(status = 4), task(53, "104.apk").copy(status = 2), task(54, "103.zip"))
        trialOver(51, 54)
        // 54's upgrade listener waits first, so it is handed 51's id first.
        SerialDownloadHub.requestStart(54)
        // Waits for 54's first bytes, so its worker is running before 51 starts.
        waitUntil("54 running") { DownloadWorker.partFile(task(54, "103.zip").localPath).length() > 0 }
        SerialDownloadHub.requestStart(51)
        waitUntil("running throttled") { DownloadWorker.partFile(task(51, "105.zip").localPath).length() > 20 * 1024 }
        // upgradeAllToVip is a suspend call; running it on its own thread leaves the main looper
        // free for waitUntil.
        val upgrade = thread { runBlocking { DownloadVIPManager.upgradeAllToVip(app) } }
        waitUntil("upgrade done") { !upgrade.isAlive }
        // Unfinished rows become VIP, whether they are running or paused.
        assertTrue(get(51).isVip && get(52).isVip)
        assertFalse("finished tasks stay as they are", get(53).isVip)
        // Throttled, the rest would take 12 s; each running task has its own upgrade listener.
        waitStatus(51, 2, seconds = 9)
        waitStatus(54, 2, seconds = 9)
        assertArrayEquals(whole, File(task(51, "105.zip").localPath).readBytes())
        // Both counters grow: bytes fetched before the upgrade are normal and those fetched after
        // it are high-speed.
        assertTrue(DownloadLimit.vipHighSpeedBytes > 0 && DownloadLimit.currencyBytes > 0)
    }

    @Test
    fun vipUserTasksAreNotThrottledAndTheirTrialStartIsKept() {
        // A stored user with vip_level 1 makes the task unthrottled, even though the row itself is
        // not VIP.
        MMKV.defaultMMKV().encode("USER_INFO", """{"id":5,"token":"t","vip_level":1}""")
        insert(task(61, "104.apk"))
        SerialDownloadHub.requestStart(61)
        waitStatus(61, 2)
        val firstStart = DownloadWorker.getRealStartTime(61)
        assertTrue(firstStart > 0)
        assertEquals(0L, DownloadLimit.currencyBytes)
        assertFalse(TrialHelper.hasLimitedForever(61))
        // A second run keeps the first real start, the trial's reference point.
        offMain { dao.updateProgress(61, 0, 0) }
        SerialDownloadHub.requestStart(61)
        waitStatus(61, 2)
        assertEquals(firstStart, DownloadWorker.getRealStartTime(61))
    }

    @Test
    fun enqueueNewDownloadRunsTheTaskInTheSingleQueue() {
        val t = task(71, "106.apk", vip = true)
        insert(t)
        // enqueueNewDownload is called off the main thread and runs the task through the single
        // queue.
        offMain { DownloadVIPManager.enqueueNewDownload(app, t) }
        waitStatus(71, 2)
        assertArrayEquals(serverBytes("106.apk"), File(t.localPath).readBytes())
    }

    @Test
    fun apkDownloaderReportsProgressThenTheFile() {
        val progress = mutableListOf<Int>()
        var done: File? = null
        var error: Throwable? = null
        val path = File(app.filesDir, "apk/107.apk").path
        // The callbacks get the progress percent, the finished file and the error; progress is
        // added under a lock because it may arrive on another thread.
        ApkDownloader.download(url("107.apk"), path, { synchronized(progress) { progress += it } }, { done = it }, { error = it })
        waitUntil("download done") { done != null || error != null }
        assertArrayEquals(serverBytes("107.apk"), done!!.readBytes())
        synchronized(progress) {
            assertEquals(100, progress.last())
            // Progress must never go backwards and must end at 100.
            assertEquals(progress.sorted(), progress)
        }
        // A missing file yields a 404, which the error callback receives with the message
        // code=404.
        ApkDownloader.download(url("998.apk"), path, {}, {}, { error = it })
        waitUntil("error") { error != null }
        assertEquals("code=404", error!!.message)
    }
}
