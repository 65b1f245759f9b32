/*
 * Runs end-to-end Robolectric checks of MainActivity and its Home tab against the test server.
 * Each test first sets up the online config, storage permission, server state or files it needs,
 * then launches MainActivity through HomeTestBase. It clicks views and uses waitFor to run the
 * main looper until a list fills, a toast appears or an activity start is recorded. Recorded
 * starts are read back as Intents, and detailId checks that a detail start carries the expected
 * HistoryBean. Screens that a click only starts are then built separately, because a recorded
 * start does not create the activity.
 */
package com.example.download.plugin.home

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.example.data.HistoryBean
import com.example.download.plugin.activity.HotGameActivity
import com.example.download.plugin.activity.LinkDetailActivity
import com.example.download.plugin.activity.SearchActivity
import com.example.download.plugin.activity.TransferActivity
import com.example.download.plugin.adapter.HomeBannerAdapter
import com.example.download.plugin.down.BusinessCateDownloadManager
import com.example.download.plugin.fragment.CloudFragment
import com.example.download.plugin.fragment.GameFragment
import com.example.download.plugin.fragment.MineFragment
import com.example.download.plugin.install.ApkInstallLauncher
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest : HomeTestBase() {

    /**
     * Polls with the looper running until the RecyclerView has bound a holder for adapter position
     * i, so the returned itemView can be clicked. A row that is never bound fails the test once
     * waitFor times out.
     */
    private fun RecyclerView.row(i: Int): View {
        waitFor("row $i") { findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Collects the text of every TextView under row i without waiting. An unbound row gives an
     * empty list, so callers poll this inside waitFor.
     */
    private fun RecyclerView.rowText(i: Int): List<String> =
        findViewHolderForAdapterPosition(i)?.itemView?.let { text(it) }.orEmpty()

    /**
     * Asserts that the Intent targets LinkDetailActivity and returns the id of the HistoryBean in
     * its "historyBean" extra. A missing extra makes the cast throw, so no id is returned.
     */
    private fun detailId(intent: Intent): Int {
        assertEquals(LinkDetailActivity::class.java.name, intent.component?.className)
        return (intent.getSerializableExtra("historyBean") as HistoryBean).id
    }

    @Test
    fun mainTabsSwitchPages() {
        val main = launchMain()
        home(main)
        assertEquals(3, main.binding.bottomBar.tabCount)
        assertEquals(0, main.binding.mViewPager.currentItem)
        (main.binding.bottomBar.getChildAt(0) as ViewGroup).getChildAt(2).performClick()
        waitFor("mine page") { main.binding.mViewPager.currentItem == 2 }
        assertTrue(main.supportFragmentManager.fragments.any { it is MineFragment })
        main.switchTab(1)
        assertEquals(1, main.binding.bottomBar.currentTab)
        assertTrue(main.supportFragmentManager.fragments.any { it is CloudFragment })
    }

    @Test
    fun internetFailShowsEmptyPage() {
        // With internet_fail set to "1", the empty page shows, the pager is hidden and no
        // HomeFragment exists. These checks run right after launch with no waiting.
        config("internet_fail" to "1")
        val main = launchMain()
        assertEquals(View.VISIBLE, main.binding.llEmpty.visibility)
        assertEquals(View.GONE, main.binding.mViewPager.visibility)
        assertTrue(main.supportFragmentManager.fragments.none { it is com.example.download.plugin.fragment.HomeFragment })
    }

    @Test
    fun backTwiceExits() {
        val main = launchMain()
        // The same ACTION_DOWN event is delivered twice. The first press only shows the toast and
        // leaves the activity running; the second finishes it.
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertFalse(main.isFinishing)
        waitFor("toast") { latestToast() == "请再点击一次，退出APP" }
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertTrue(main.isFinishing)
    }

    @Test
    fun failedLoginOffersRetry() {
        server.setMaintenance("维护中")
        // Maintenance is switched on before launch, and login = false skips the helper's login.
        // The failure therefore shows an AlertDialog while no tabs have been built.
        val main = launchMain(login = false)
        waitFor("dialog") { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(0, main.binding.bottomBar.tabCount)
        // Maintenance is cleared before the positive button is pressed, so the retry can succeed.
        // Success shows as the bottom bar growing to three tabs.
        server.setMaintenance("")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("tabs after retry") { main.binding.bottomBar.tabCount == 3 }
    }

    @Test
    fun bannerQueuesBannerDownload() {
        config("show_home_banner" to "1")
        grantStorage()
        val main = launchMain()
        val home = home(main)
        // show_home_banner turns the banner on and grantStorage lets the download start. The
        // server is expected to supply exactly two banners.
        waitFor("banners") { (home.binding.banner.adapter as HomeBannerAdapter).realCount == 2 }
        (home.binding.banner.adapter as HomeBannerAdapter).viewHolder.itemView.performClick()
        waitFor("queued") { tasks().any { it.id == 101 || it.id == 105 } && main.binding.mViewPager.currentItem == 1 }
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("已加入下载队列"))
    }

    @Test
    fun categoryPagesRefreshAndOpenDetail() {
        val home = home(launchMain())
        waitFor("tabs") { home.binding.tabs.tabCount == 3 }
        var page: GameFragment? = null
        waitFor("first page") {
            // The child manager can hold several GameFragment pages, so only the resumed one is
            // taken as the visible category.
            page = home.childFragmentManager.fragments.filterIsInstance<GameFragment>().firstOrNull { it.isResumed }
            page != null
        }
        val list = page!!.binding.idTabRv
        waitFor("rows") { list.adapter?.itemCount == 3 }
        // Renames resource 101 on the server before the pull-to-refresh. The new name in row 0
        // then proves the refresh fetched the data again, and the wait also needs the layout back
        // at RefreshState.None.
        renameResource(101, "新名字")
        page!!.binding.idTabSrl.autoRefresh()
        waitFor("refreshed") { list.rowText(0).contains("新名字") && page!!.binding.idTabSrl.state == RefreshState.None }
        list.row(0).performClick()
        assertEquals(101, detailId(waitStarted("detail")))
    }

    /** Test-only: edits the server's catalogue, so a reload shows whether it asked again. */
    private fun renameResource(id: Int, name: String) {
        // Reads the server's private "resources" map by reflection and edits the JsonObject stored
        // under id in place. If that entry is not a JsonObject, the cast throws.
        val resources = server.javaClass.getDeclaredField("resources").apply { isAccessible = true }.get(server)
        ((resources as Map<*, *>)[id] as com.google.gson.JsonObject).addProperty("name", name)
    }

    @Test
    fun transferCardAndList() {
        val home = home(launchMain())
        // tvName gets text once the transfer card's data has arrived. After that, tvDown opens the
        // detail of 105 and clTransfer starts TransferActivity.
        waitFor("transfer card") { home.binding.tvName.text.isNotEmpty() }
        assertEquals(View.VISIBLE, home.binding.clZhuan.visibility)
        home.binding.tvDown.performClick()
        assertEquals(105, detailId(waitStarted("detail")))
        home.binding.clTransfer.performClick()
        assertEquals(TransferActivity::class.java.name, waitStarted("transfer").component?.className)
        // The recorded start does not create TransferActivity, so it is built here. Its list loads
        // by itself to two rows, and the second row is resource 103.
        val transfer = Robolectric.buildActivity(TransferActivity::class.java).setup().get()
        waitFor("transfer list") { transfer.binding.rvHot.adapter?.itemCount == 2 }
        transfer.binding.rvHot.row(1).performClick()
        assertEquals(103, detailId(waitStarted("detail")))
    }

    @Test
    fun recommendedAppDownloadsSilentlyThenOpens() {
        // show_home_hot turns on the recommended strip. Tapping the play label of card 0 must
        // queue 102 as a hidden business task, and the card's label changes once the download
        // finishes.
        config("show_home_hot" to "1")
        grantStorage()
        val home = home(launchMain())
        val strip = home.binding.rvRecommend
        waitFor("recommended") { strip.adapter?.itemCount == 2 }
        val play = strip.row(0).findViewById<android.widget.TextView>(com.example.download.plugin.R.id.tv_play)!!
        assertEquals("试玩", play.text.toString())
        play.performClick()
        waitFor("hidden task") { tasks().any { it.id == 102 && BusinessCateDownloadManager.isHiddenBusinessTask(it) } }
        waitFor("downloaded") { strip.rowText(0).contains("打开") }
    }

    @Test
    fun hotGamesListOpensDetail() {
        val home = home(launchMain())
        home.binding.tvGame.performClick()
        assertEquals(HotGameActivity::class.java.name, waitStarted("hot games").component?.className)
        // HotGameActivity is built from scratch after its start is checked. It loads three rows,
        // and the third opens resource 103.
        val hot = Robolectric.buildActivity(HotGameActivity::class.java).setup().get()
        waitFor("hot list") { hot.binding.rvHot.adapter?.itemCount == 3 }
        hot.binding.rvHot.row(2).performClick()
        assertEquals(103, detailId(waitStarted("detail")))
    }

    @Test
    fun helperToolOpensDetail() {
        val home = home(launchMain())
        // tvMlq leads straight to the detail of 106 with no list screen in between.
        home.binding.tvMlq.performClick()
        assertEquals(106, detailId(waitStarted("tool detail")))
    }

    @Test
    fun searchFindsByNameAndOpensDetail() {
        val home = home(launchMain())
        home.binding.llSearch.performClick()
        assertEquals(SearchActivity::class.java.name, waitStarted("search").component?.className)
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // The query must match exactly one result. That row's text includes the expected name, and
        // clicking it opens 103.
        search.binding.edtSearch.setText("赛车")
        search.binding.tvSearch.performClick()
        waitFor("results") { search.binding.rvSearch.adapter?.itemCount == 1 }
        val row = search.binding.rvSearch.row(0)
        assertTrue(text(row).contains("赛车大师"))
        row.performClick()
        assertEquals(103, detailId(waitStarted("detail")))
    }

    @Test
    fun miniProgramEntryWithoutWechatOnlyTells() {
        // is_goto_xcx shows tvWechatGame. With no suitable client app in Robolectric's package
        // manager, a click only shows the install toast and started() stays null.
        config("is_goto_xcx" to "1")
        val home = home(launchMain())
        assertEquals(View.VISIBLE, home.binding.tvWechatGame.visibility)
        home.binding.tvWechatGame.performClick()
        waitFor("toast") { latestToast() == "请安装微信客户端" }
        assertEquals(null, started())
    }

    @Test
    fun openDownloadedItemByKind() {
        grantStorage()
        val home = home(launchMain())
        // APK branch: the file is placed at the download manager's targetFile by copying
        // Robolectric's resource APK. Opening it must start SessionInstallActivity with that
        // absolute path in EXTRA_PATH.
        val apk = HistoryBean(id = 7, name = "游戏", ext = "apk", vip_address = "http://x/a.apk")
        val target = BusinessCateDownloadManager.targetFile(apk)
        File(resourcesApk()).copyTo(target, overwrite = true)
        home.openFileByExt(apk)
        val install = waitStarted("installer")
        assertEquals("com.example.download.plugin.install.SessionInstallActivity", install.component?.className)
        assertEquals(target.absolutePath, install.getStringExtra(ApkInstallLauncher.EXTRA_PATH))

        // PDF branch: a file with a PDF header is written, and a viewer with an ACTION_VIEW filter
        // for application/pdf in the DEFAULT category is registered so the intent resolves. The
        // view intent must carry a content URI.
        val doc = HistoryBean(id = 8, name = "说明", ext = "pdf")
        BusinessCateDownloadManager.targetFile(doc).writeText("%PDF-1.4")
        val viewer = android.content.ComponentName("viewer.app", "viewer.app.Viewer")
        org.robolectric.Shadows.shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(viewer)
            addIntentFilterForActivity(viewer, android.content.IntentFilter(Intent.ACTION_VIEW, "application/pdf").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
        home.openFileByExt(doc)
        val view = waitStarted("viewer")
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        assertEquals("content", view.data?.scheme)
    }

    /**
     * Robolectric's test_config.properties on the classpath names a real APK under
     * android_resource_apk, used here as a ready-made package. If the resource is absent, load
     * throws.
     */
    private fun resourcesApk(): String {
        val props = java.util.Properties()
        javaClass.classLoader!!.getResourceAsStream("com/android/tools/test_config.properties").use { props.load(it) }
        return props.getProperty("android_resource_apk")
    }
}
