/*
 * Drives the Cloud tab of MainActivity under Robolectric against the test server, and checks what
 * each tap leaves behind: rows in the task table, the server's per-user state and statistics,
 * toasts and started activities. Before each test the device logs in, storage is granted and the
 * online config is saved. cloud() then builds MainActivity and waits for the resumed CloudFragment
 * on tab 1. Tests that change the config, the local user level or the download limits must do so
 * before cloud(), so the fragment reads the new values when it loads. The helpers find popups
 * among the decor view's children and wait for RecyclerView rows to be bound. VipActivityTest
 * checks the VIP page's product list and the order that paying creates.
 */
package com.example.download.plugin.cloud

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import com.blankj.utilcode.util.GsonUtils
import com.example.download.plugin.PluginApp
import com.example.download.plugin.R
import com.example.download.plugin.activity.MainActivity
import com.example.download.plugin.activity.VipActivity
import com.example.download.plugin.activity.WebViewActivity
import com.example.download.plugin.biz.OnlineBiz
import com.example.download.plugin.biz.UserBiz
import com.example.download.plugin.dialog.BuySvipPop
import com.example.download.plugin.dialog.DownPop
import com.example.download.plugin.dialog.MessagePop
import com.example.download.plugin.dialog.VipDownPop
import com.example.download.plugin.down.DownloadLimit
import com.example.download.plugin.down.DownloadTask
import com.example.download.plugin.down.SerialDownloadHub
import com.example.download.plugin.event.TrialHelper
import com.example.download.plugin.fragment.CloudFragment
import com.example.download.plugin.screens.ScreenTestBase
import com.example.provider.ApiFactory
import com.google.gson.JsonObject
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The Cloud (downloads) tab as MainActivity shows it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CloudFragmentTest : ScreenTestBase() {

    /**
     * Set by cloud(); popup() and the started-activity checks read it, so they may only run after
     * cloud().
     */
    private lateinit var main: MainActivity

    @Before
    fun login() {
        // runningIds is a static set that outlives a test, so it is emptied first; otherwise slots
        // taken in an earlier test would still look busy here.
        SerialDownloadHub.runningIds.clear()
        loginAsDevice()
        grantStorage()
        // Saves the server's config unchanged, so every test starts from the same online settings;
        // a test that needs another value calls config again before cloud().
        config {}
    }

    /** Saves the server's online config, changed by [edit], the way the app start saves it. */
    private fun config(edit: JsonObject.() -> Unit) {
        val cfg = offMain { runBlocking { ApiFactory.api.getOnlineConfig().data } }
        // The typed config is turned back into a JSON tree, so edit can add or override any
        // property by name before it is saved.
        val json = GsonUtils.getGson().toJsonTree(cfg).asJsonObject.apply(edit)
        // Saved as a string, the way the app start saves it; the fragment reads it when it loads,
        // so the call must come before cloud().
        OnlineBiz.getInstance().saveConfigInfo(json.toString())
    }

    private fun cloud(): CloudFragment {
        // Each call builds a fresh activity; setup() takes it through create, start and resume.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.switchTab(1)
        var f: CloudFragment? = null
        waitUntil("Cloud tab") {
            // Only a resumed CloudFragment is accepted, so a fragment that is still attaching is
            // never handed back.
            f = main.supportFragmentManager.fragments.filterIsInstance<CloudFragment>().firstOrNull { it.isResumed }
            f != null
        }
        return f!!
    }

    private fun <T> Any.get(name: String): T =
        @Suppress("UNCHECKED_CAST") (javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as T)

    /**
     * The list is filtered while holding its own monitor, so a statistic that arrives meanwhile
     * cannot disturb the copy; the result is a snapshot.
     */
    private fun stats(event: String): List<JsonObject> =
        server.get<List<JsonObject>>("statistics").let { synchronized(it) { it.filter { s -> s.get("event_name")?.asString == event } } }

    /**
     * Popups are added as children of the decor view, and the last child of type P is the one
     * shown most recently; the result is null when none is attached.
     */
    private inline fun <reified P : BasePopupView> popup(): P? =
        (main.window.decorView as ViewGroup).let { d -> (0 until d.childCount).map(d::getChildAt) }
            .filterIsInstance<P>().lastOrNull()

    private fun row(rv: RecyclerView, pos: Int): View {
        // Rows are bound only after the adapter changes and a layout pass runs, so this waits for
        // the view holder before reading it.
        waitUntil("row $pos") { rv.findViewHolderForAdapterPosition(pos) != null }
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /**
     * Writes the row straight into the table without starting any worker, so a status-1 row is
     * only marked as running.
     */
    private fun insert(id: Int, status: Int, vip: Boolean = false) = offMain {
        dao().insert(
            DownloadTask(id, "任务$id", 1, server.url() + "none", "", "", app.filesDir.path + "/t$id", status, isVip = vip)
        )
    }

    private fun text(v: View, id: Int) = v.findViewById<android.widget.TextView>(id)!!.text.toString()
    private fun View.click(id: Int) = findViewById<View>(id)!!.performClick()

    private fun dao() = PluginApp.db.taskDao()

    /**
     * Moves the main looper's clock forward, which runs delayed posts such as timed popups and
     * payment polls.
     */
    private fun idle(seconds: Long) = shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun saveLocalUser(level: Int) {
        // Changes only vip_level of the stored user and saves it back, so code that asks UserBiz
        // sees the new level without a server call; it needs a stored user, or the !! throws.
        val user = UserBiz.getInstance().getUserInfoFromMMKV()!!.apply { vip_level = level }
        UserBiz.getInstance().saveUserInfo(GsonUtils.toJson(user))
    }

    @Test
    fun historyRedownloadQueuesTaskWithLiveProgress() {
        // Puts id 102 into the user's history on the server before the tab loads, so the history
        // list starts with one row.
        offMain { runBlocking { ApiFactory.api.saveDownInfo(102, 0) } }
        val f = cloud()
        waitUntil("history") { f.binding.rvHis.adapter?.itemCount == 1 }
        row(f.binding.rvHis, 0).performClick()
        // Confirming in the DownPop queues the history entry as a task with the same id, 102.
        popup<DownPop>()!!.click(R.id.tv_down)
        assertEquals("已加入下载队列", ShadowToast.getTextOfLatestToast())
        waitUntil("queued row") { f.binding.recycler.adapter?.itemCount == 1 }
        waitUntil("queued task") { tasks().singleOrNull()?.id == 102 }
        // The row follows the task table, as the engine writes it and after one more write.
        val states = listOf("等待中", "下载中", "已完成", "下载失败", "已暂停")
        // Passes only once the bound row shows the table row's current progress and the label for
        // its status, so it also waits for the list to pick up the latest write.
        fun rowFollowsTask() = waitUntil("row follows the task") {
            val t = tasks().single()
            f.binding.recycler.findViewHolderForAdapterPosition(0)?.itemView?.let {
                text(it, R.id.tvProgress) == "${t.progress}%" && text(it, R.id.tvInfo).startsWith(states[t.status])
            } == true
        }
        rowFollowsTask()
        // A direct write with progress 37 checks that the row also follows changes made outside
        // the engine.
        offMain { dao().updateProgressFull(102, 37, 400, 1000, 10, 1L) }
        rowFollowsTask()
        waitUntil("download stat") { stats("历史记录下载").size == 1 }
        assertEquals(View.GONE, f.binding.clNull.visibility)
    }

    @Test
    fun pauseThenResumeTask() {
        insert(7, 1)
        val f = cloud()
        row(f.binding.recycler, 0).click(R.id.ivToggle)
        // The toggle on a running row pauses it: the status becomes 4 and the id leaves
        // runningIds.
        waitUntil("paused") { tasks().single().status == 4 }
        assertFalse(SerialDownloadHub.runningIds.contains(7))
        waitUntil("paused row") {
            f.binding.recycler.findViewHolderForAdapterPosition(0)?.itemView?.let { text(it, R.id.tvInfo).startsWith("已暂停") } == true
        }
        row(f.binding.recycler, 0).click(R.id.ivToggle)
        // Any status other than 4 is accepted here, since by now the resumed task may be waiting,
        // running or failed.
        waitUntil("restarted") { tasks().single().status != 4 }
    }

    @Test
    fun deleteAsksThenRemovesTaskAndFreesSlot() {
        insert(8, 1)
        // Marks task 8 as holding a slot, so the test can see the delete free it.
        SerialDownloadHub.runningIds.add(8)
        val f = cloud()
        // A long press opens a confirm dialog that names the task.
        row(f.binding.recycler, 0).performLongClick()
        val pop = popup<MessagePop>()!!
        assertEquals("确定要删除 任务8 ？", text(pop, R.id.id_tv_text))
        pop.click(R.id.btnConfirm)
        // Both the table and the adapter must be empty before the slot and the empty view are
        // checked.
        waitUntil("deleted") { tasks().isEmpty() && f.binding.recycler.adapter?.itemCount == 0 }
        waitUntil("slot freed") { !SerialDownloadHub.runningIds.contains(8) }
        waitUntil("empty view") { f.binding.clNull.visibility == View.VISIBLE }
    }

    @Test
    fun historyOpenMissingFileAndServerDelete() {
        // Two history entries: the first row is opened and the second is deleted.
        offMain { runBlocking { ApiFactory.api.saveDownInfo(101, 0); ApiFactory.api.saveDownInfo(102, 0) } }
        val f = cloud()
        waitUntil("history") { f.binding.rvHis.adapter?.itemCount == 2 }
        // Open: the apk was never downloaded, so its history row goes on the server too.
        row(f.binding.rvHis, 0).click(R.id.tv_start)
        assertEquals("当前文件不存在，请重新下载", ShadowToast.getTextOfLatestToast())
        // The server's per-user history map shrinks from 2 entries to 1 before the list reloads.
        waitUntil("open removed row") { serverUser().get<Map<Int, Any>>("history").size == 1 }
        waitUntil("reloaded") { f.binding.rvHis.adapter?.itemCount == 1 }
        row(f.binding.rvHis, 0).performClick()
        // tv_del in the popup deletes the last entry on the server.
        popup<DownPop>()!!.click(R.id.tv_del)
        waitUntil("server delete") { serverUser().get<Map<Int, Any>>("history").isEmpty() }
        waitUntil("empty history") { f.binding.clHisNull.visibility == View.VISIBLE }
    }

    @Test
    fun hotAreaAndWebBanner() {
        val f = cloud()
        waitUntil("hot list") { f.binding.rvHot.adapter?.itemCount == 3 }
        waitUntil("banner") { f.binding.ivBanner.visibility == View.VISIBLE }
        f.binding.ivBanner.performClick()
        // With the default config, the banner opens a web page; the started intent is read from
        // the activity's shadow.
        val web = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        waitUntil("banner stat") { stats("banner点击").size == 1 }
    }

    @Test
    fun apkBannerQueuesOnceUntilStarted() {
        // Setting banner_is_web to "0" makes a banner tap queue a download instead of opening a
        // page.
        config { addProperty("banner_is_web", "0") }
        val f = cloud()
        waitUntil("banner") { f.binding.ivBanner.visibility == View.VISIBLE }
        f.binding.ivBanner.performClick()
        // The second tap comes right after the first; it must be refused with a toast rather than
        // queue the same task twice.
        f.binding.ivBanner.performClick()
        waitUntil("second tap refused") { ShadowToast.showedToast("已在下载队列中") }
        // The banner's task has id 101 and carries SOURCE_BANNER.
        waitUntil("banner task") { tasks().any { it.id == 101 && it.downloadSource == DownloadTask.SOURCE_BANNER } }
        waitUntil("banner stat") { stats("Banner下载").size == 1 }
        // Once the task is gone, the banner queues it again.
        offMain { dao().deleteById(101) }
        f.binding.ivBanner.performClick()
        waitUntil("queued again") { stats("Banner下载").size == 2 }
    }

    @Test
    fun trialEndShowsVipPopupOnceAndCancelOpensVipPageOncePerDay() {
        insert(9, 1)
        // Records the trial as written for task 9, as the 0->1 status change does in the engine.
        TrialHelper.markWritten(9)
        val f = cloud()
        // Queued, but its worker has not recorded the real start yet: the trial has not begun.
        settle()
        assertFalse(TrialHelper.hasTrialEnd(9))
        // A real start 8 seconds in the past puts the task past its trial window; the progress
        // write that follows makes the fragment check the task again.
        TrialHelper.setRealStartMs(9, System.currentTimeMillis() - 8_000)
        offMain { dao().updateProgress(9, 1, 10) }
        waitUntil("trial popup") { popup<VipDownPop>()?.isShow == true }
        assertTrue(TrialHelper.hasTrialEnd(9))
        // The popup is recorded on the task row, so it is not shown again for this task.
        waitUntil("mid popup saved") { tasks().single().payDialogShown }
        popup<VipDownPop>()!!.click(R.id.iv_close)
        // Closing the VIP popup opens VipActivity the first time on a given day.
        assertEquals(VipActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // The same task never pops again, and a second cancel today opens nothing.
        offMain { dao().updateProgress(9, 5, 10) }
        settle()
        assertNull(popup<VipDownPop>()?.takeIf { it.isShow })
        // A second cancel on the same day, this time through the SVIP popup, starts no activity.
        f.showSVIPPop("x")
        popup<BuySvipPop>()!!.click(R.id.iv_close)
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun svipTrafficPopupForNonVipAfterThreeSeconds() {
        // Counts 2^40 bytes of traffic, so the non-VIP user is over the allowance that triggers
        // the SVIP popup.
        DownloadLimit.add(1L shl 40, true)
        insert(10, 4)
        cloud()
        settle()
        // Nothing is shown right after load; the popup is posted with a three-second delay, which
        // idle(3) runs.
        assertNull(popup<BuySvipPop>())
        idle(3)
        assertTrue(popup<BuySvipPop>()!!.isShow)
        popup<BuySvipPop>()!!.click(R.id.iv_close)
        assertEquals(VipActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun wechatPayCreatesOrderPollsAndGrantsNothing() {
        insert(11, 1)
        val f = cloud()
        // vipOffer loads asynchronously, and tvConfirm needs it to build an order.
        waitUntil("vip offers") { f.vipOffer != null }
        // payType 2 takes the WeChat path; the order records it as pay_type 2.
        f.payType = 2
        row(f.binding.recycler, 0).click(R.id.tvConfirm)
        waitUntil("order") { orders().size == 1 }
        assertEquals(1, orders()[0].get("level").asInt)
        assertEquals(2, orders()[0].get("pay_type").asInt)
        // Each poll that finds the order unpaid records a failure statistic; the next poll runs
        // two seconds of looper time later.
        waitUntil("order polled unpaid") { stats("支付失败").isNotEmpty() }
        idle(2)
        waitUntil("polled again") { stats("支付失败").size >= 2 }
        // Polling grants nothing, so VIP stays off both locally and on the server.
        assertFalse(UserBiz.getInstance().getUserVipState())
        assertEquals(0, serverUser().get<Int>("vipLevel"))
        // Polling ends once the user is VIP.
        saveLocalUser(1)
        idle(2)
        settle()
        val count = stats("支付失败").size
        idle(4)
        settle()
        assertEquals(count, stats("支付失败").size)
    }

    @Test
    fun alipayAnswersCancelledAndReopensVipPage() {
        insert(12, 1)
        val f = cloud()
        waitUntil("vip offers") { f.vipOffer != null }
        // payType 1 takes the Alipay path; here the payment is answered as cancelled, which
        // records a cancel statistic and reopens the VIP page.
        f.payType = 1
        row(f.binding.recycler, 0).click(R.id.tvConfirm)
        waitUntil("cancel stat") { stats("支付取消").size == 1 }
        assertEquals(1, orders().single().get("pay_type").asInt)
        assertEquals(VipActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertFalse(UserBiz.getInstance().getUserVipState())
    }

    @Test
    fun vipUserSpeedUpBuysSvipLevel() {
        // The user is already VIP and the task is VIP, so the speed-up button orders level 4, the
        // SVIP product, instead of level 1.
        saveLocalUser(1)
        insert(13, 1, vip = true)
        val f = cloud()
        waitUntil("vip offers") { f.vipOffer != null }
        row(f.binding.recycler, 0).click(R.id.tvConfirm)
        waitUntil("order") { orders().size == 1 }
        assertEquals(4, orders()[0].get("level").asInt)
    }

    @Test
    fun resumeReportsTraffic() {
        // Traffic counted locally is reported when the tab resumes, and the server stores the
        // exact figure.
        DownloadLimit.add(12345, false)
        cloud()
        waitUntil("traffic") { serverUser().get<Long>("traffic") == 12345L }
    }

    @Test
    fun hiddenReviewModeShowsNoPromotions() {
        // Setting is_show_main to 0 hides the empty-state VIP block, the hot list and the banner.
        config { addProperty("is_show_main", 0) }
        val f = cloud()
        settle()
        assertEquals(View.GONE, f.binding.clEmptyVip.visibility)
        assertEquals(0, f.binding.rvHot.adapter?.itemCount)
        assertEquals(View.GONE, f.binding.ivBanner.visibility)
    }
}

/** The VIP page lists the server's products and pays through BuyTools; nothing is paid here. */
@RunWith(RobolectricTestRunner::class)
class VipActivityTest : ScreenTestBase() {
    @Test
    fun listsProductsAndOrdersSelectedOne() {
        loginAsDevice()
        val starter = android.content.Intent(app, VipActivity::class.java).putExtra("source", "我的")
        val vip = Robolectric.buildActivity(VipActivity::class.java, starter).setup().get()
        val rv = vip.binding.rvVip
        // Waits for both products and for the second row to be bound.
        waitUntil("products") { rv.adapter?.itemCount == 2 && rv.findViewHolderForAdapterPosition(1) != null }
        val second = rv.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("SVIP会员", second.findViewById<android.widget.TextView>(R.id.tv_name)!!.text)
        // Selects the second product (SVIP, level 4), picks Alipay and pays; the payment is
        // answered as cancelled, so a toast appears and VIP stays off.
        second.performClick()
        vip.binding.tvAli.performClick()
        vip.binding.tvPay.performClick()
        waitUntil("cancelled") { ShadowToast.getTextOfLatestToast() == "支付取消" }
        val order = orders().single()
        assertEquals(4, order.get("level").asInt)
        assertEquals(1, order.get("pay_type").asInt)
        assertFalse(UserBiz.getInstance().getUserVipState())
        assertNotNull(vip.binding.tvWx)
    }
}
