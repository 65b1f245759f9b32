package com.example.download.plugin.screens

import android.content.Intent
import android.view.View
import com.example.data.HistoryBean
import com.example.download.plugin.activity.LinkDetailActivity
import com.example.download.plugin.activity.MainActivity
import com.example.download.plugin.biz.UserBiz
import com.example.download.plugin.viewmodel.LoginViewModel
import com.example.provider.ApiFactory
import com.example.util.MMKVUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LinkDetailActivityTest : ScreenTestBase() {

    /** The resource as the server hands it out, opened the way start() opens it. */
    private fun open(id: Int): LinkDetailActivity {
        // offMain runs the blocking API call on a separate thread and joins it. The !! fails the
        // test at once if the server returns no data for that id.
        val bean: HistoryBean = offMain { runBlocking { ApiFactory.api.getResourceInfo("$id").data!! } }
        val intent = Intent(app, LinkDetailActivity::class.java)
            .putExtra("historyBean", bean)
            .putExtra("type", 0)
        // setup() takes the activity through create, start and resume, so the binding exists on
        // return, though the view model's data may still be loading.
        return Robolectric.buildActivity(LinkDetailActivity::class.java, intent).setup().get()
    }

    /**
     * Both values must be in before a download click, because a normal download also queues the
     * business apps (102 and 107 for resource 101 below).
     */
    private fun LinkDetailActivity.readyToDownload() = waitUntil("history and business apps") {
        vm!!.historyBean.value != null && vm!!.businessCateList.value != null
    }

    @Test
    fun showsResourceAndRecommendations() {
        loginAsDevice()
        val a = open(101)
        waitUntil("recommendations") { a.binding.lineRecommend.visibility == View.VISIBLE }
        assertEquals("星际跑酷", a.binding.tvName.text.toString())
        assertTrue(a.binding.tvInfo.text.endsWith("永久有效"))
        assertTrue(a.binding.rvRecommend.adapter!!.itemCount > 0)
        // The select box starts checked; the uncheck test shows that it is what adds the business
        // apps to the download.
        assertTrue(a.binding.ivSelect.isSelected)
    }

    @Test
    fun recommendationsStayHiddenWhenThereAreNone() {
        loginAsDevice()
        // Waits for the recommend answer itself rather than for visibility, because GONE can also
        // be the state before the answer arrives.
        val a = open(108)
        waitUntil("recommend answer") { a.vm!!.recommendList.value != null }
        assertEquals(View.GONE, a.binding.lineRecommend.visibility)
    }

    @Test
    fun normalDownloadQueuesResourceAndBusinessAppsThenOpensDownloadsTab() {
        loginAsDevice()
        grantStorage()
        val a = open(101)
        a.readyToDownload()
        a.binding.lineDown.performClick()
        // The screen finishes once it has queued the tasks and started MainActivity, so
        // isFinishing marks the click as handled.
        waitUntil("back to the main screen") { a.isFinishing }

        // Compared as a set, so the order in which tasks were stored does not matter.
        assertEquals(setOf(101, 102, 107), tasks().map { it.id }.toSet())
        assertFalse(tasks().single { it.id == 101 }.isVip)
        val next = shadowOf(a).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(MMKVUtils.getBool("ISSHOWTWO", false))
        // Building MainActivity from the captured intent checks the end effect: it must land on
        // tab 1, the downloads tab.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        waitUntil("downloads tab") { main.binding.bottomBar.currentTab == 1 }
    }

    @Test
    fun uncheckingTheBoxQueuesOnlyTheResource() {
        loginAsDevice()
        grantStorage()
        val a = open(101)
        a.readyToDownload()
        a.binding.llSelect.performClick()
        assertFalse(a.binding.ivSelect.isSelected)
        a.binding.lineDown.performClick()
        waitUntil("queued") { a.isFinishing }
        assertEquals(listOf(101), tasks().map { it.id })
    }

    @Test
    fun speedDownloadForFreeUserCreatesAnOrderThatStaysUnpaid() {
        val uid = loginAsDevice()
        val a = open(101)
        waitUntil("VIP products") { a.vm!!.vipInfo.value != null }
        a.binding.rlSpeed.performClick()
        waitUntil("order") { orders().isNotEmpty() }
        // After the first order appears, this lets any further answers arrive, so the checks that
        // no task, VIP state or second order exists do not pass only through timing.
        settle()

        val order = orders().single()
        assertEquals(uid, order["user_id"].asInt)
        // Status 0 is the order as created. No payment completes, so the user stays free and
        // nothing is queued.
        assertEquals(0, order["status"].asInt)
        assertFalse(UserBiz.getInstance().getUserVipState())
        assertTrue(tasks().isEmpty())
        assertFalse(a.isFinishing)
    }

    @Test
    fun speedDownloadForVipQueuesAVipTask() {
        loginAsDevice()
        makeServerVip(1)
        // makeServerVip changes only the server's record; userInfo() fetches it so the client
        // stores the VIP state before the screen opens.
        LoginViewModel().userInfo()
        waitUntil("VIP state stored") { UserBiz.getInstance().getUserVipState() }
        grantStorage()
        val a = open(101)
        a.readyToDownload()
        a.binding.rlSpeed.performClick()
        waitUntil("queued") { a.isFinishing }

        assertTrue(tasks().single { it.id == 101 }.isVip)
        // A member's speed download queues a VIP task directly and creates no order.
        assertTrue(orders().isEmpty())
    }
}
