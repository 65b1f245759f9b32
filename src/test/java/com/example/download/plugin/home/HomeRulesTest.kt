/*
 * Checks the Home tab's conditional rules: review mode from config, a one-time deep-link id stored
 * in MMKV, a bounded retry loop in MainActivity, and how openFileByExt chooses by extension and by
 * whether the file exists. Each test sets its state before launchMain. It reads the outcome from
 * recorded starts, toasts, popup text or private MainActivity fields fetched by reflection through
 * field.
 */
package com.example.download.plugin.home

import android.view.View
import com.example.data.HistoryBean
import com.example.download.plugin.R
import com.example.download.plugin.activity.LinkDetailActivity
import com.example.download.plugin.activity.MainActivity
import com.example.download.plugin.down.BusinessCateDownloadManager
import com.example.download.plugin.fragment.CloudFragment
import com.example.download.plugin.util.DownloadStore
import com.example.provider.ApiFactory
import com.example.util.MMKVUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeRulesTest : HomeTestBase() {

    @Test
    fun reviewModeHidesEntriesAndIgnoresSearch() {
        // is_show_main 0 hides the transfer card and makes the search bar INVISIBLE, though it can
        // still be clicked. After settle, that click must have started nothing.
        config("is_show_main" to 0)
        val home = home(launchMain())
        assertEquals(View.GONE, home.binding.clZhuan.visibility)
        assertEquals(View.INVISIBLE, home.binding.llSearch.visibility)
        home.binding.llSearch.performClick()
        settle()
        assertNull(started())
    }

    @Test
    fun deepLinkIdIsUsedOnce() {
        // An id saved before launch opens the detail with type 1. It is then overwritten with an
        // empty string, so it is used only once.
        MMKVUtils.put("resource_id", "101")
        home(launchMain())
        val detail = waitStarted("deep-link detail")
        assertEquals(LinkDetailActivity::class.java.name, detail.component?.className)
        assertEquals(101, (detail.getSerializableExtra("historyBean") as HistoryBean).id)
        assertEquals(1, detail.getIntExtra("type", -1))
        assertEquals("", MMKVUtils.getString("resource_id", null))
    }

    @Test
    fun failedDownlinkIsTriedFiveTimesThenStops() {
        loginAsDevice()
        // The device login is done first, and maintenance then makes every downlink call fail.
        // Once five attempts have run and the job is null, ten more looper seconds prove no sixth
        // attempt was scheduled.
        server.setMaintenance("维护中")
        val main = launchMain(login = false)
        home(main)
        waitFor("retries end") { field(main, "homeDownlinkAttemptCount") == 5 && field(main, "homeDownlinkRetryJob") == null }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10))
        assertEquals(5, field(main, "homeDownlinkAttemptCount"))
    }

    @Test
    fun downloadedRecommendedAppOffersOpen() {
        config("show_home_hot" to "1")
        // A file already sits at targetFile for 102, so card 0 shows the open label while card 1
        // still offers play. Waiting for holder 1 ensures both cards are bound.
        BusinessCateDownloadManager.targetFile(HistoryBean(id = 102, name = "方块消除", ext = "apk")).writeText("PK")
        val strip = home(launchMain()).binding.rvRecommend
        waitFor("cards") { strip.findViewHolderForAdapterPosition(1) != null }
        assertTrue(text(strip.findViewHolderForAdapterPosition(0)!!.itemView).contains("打开"))
        assertTrue(text(strip.findViewHolderForAdapterPosition(1)!!.itemView).contains("试玩"))
    }

    @Test
    fun missingApkDropsHistoryRecord() {
        val home = home(launchMain())
        // Records history for 107 off the main thread while no file exists on disk. Opening it
        // must show the missing-file toast, drop 107 from the first 20 history items and start
        // nothing.
        offMain { runBlocking { ApiFactory.api.saveDownInfo(107, 2) } }
        home.openFileByExt(HistoryBean(id = 107, name = "像素农场", ext = "apk"))
        waitFor("toast") { latestToast() == "当前文件不存在，请重新下载" }
        waitFor("history dropped") {
            offMain { runBlocking { ApiFactory.api.getHistory(1, 20).data.orEmpty().none { it.id == 107 } } }
        }
        assertNull(started())
    }

    @Test
    fun archiveOpensItsFolder() {
        grantStorage()
        val home = home(launchMain())
        // A zip shows a popup with an open-folder option, and its tv_open starts an intent with
        // the directory document MIME type.
        home.openFileByExt(HistoryBean(id = 9, name = "资料", ext = "zip"))
        waitFor("popup") { text(topLayer(home.requireActivity())).contains("打开文件夹") }
        topLayer(home.requireActivity()).findViewById<View>(R.id.tv_open)!!.performClick()
        assertEquals("vnd.android.document/directory", waitStarted("folder").type)
    }

    @Test
    fun videoAndDottedDocumentAreFoundUnderTheirSavedNames() {
        grantStorage()
        val main = launchMain()
        val home = home(main)
        // Files are looked up as name plus extension in the download folder, and ext ".pdf" with a
        // leading dot still finds 手册.pdf. No viewer is registered, so the no-app toast shows the
        // file was found and handed on.
        File(DownloadStore.folderInDownload(""), "片段.mp4").writeText("v")
        home.openFileByExt(HistoryBean(id = 11, name = "片段", ext = "mp4"))
        waitFor("popup") { text(topLayer(main)).contains("打开文件夹") }
        topLayer(main).findViewById<View>(R.id.tv_open)!!.performClick()
        waitFor("video handed to a viewer") { latestToast() == "未找到可打开的应用" }

        File(DownloadStore.folderInDownload(""), "手册.pdf").writeText("%PDF")
        main.switchTab(1)
        waitFor("Cloud tab") { main.supportFragmentManager.fragments.any { it is CloudFragment && it.isResumed } }
        // Resetting the toasts keeps the second wait from passing on the video's toast.
        org.robolectric.shadows.ShadowToast.reset()
        main.supportFragmentManager.fragments.filterIsInstance<CloudFragment>().single()
            .openFileByExt(HistoryBean(id = 12, name = "手册", ext = ".pdf"))
        waitFor("document handed to a viewer") { latestToast() == "未找到可打开的应用" }
    }

    /**
     * Reads a private MainActivity field by reflection. A name that does not exist throws
     * NoSuchFieldException.
     */
    private fun field(owner: MainActivity, name: String): Any? =
        MainActivity::class.java.getDeclaredField(name).apply { isAccessible = true }.get(owner)
}
