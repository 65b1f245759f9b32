package com.example.download.plugin.screens

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import com.example.download.plugin.activity.*
import com.example.download.plugin.fragment.MineFragment
import com.example.provider.ApiFactory
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TmpShots : ScreenTestBase() {
    private fun shot(a: Activity, name: String) {
        settle()
        val root = a.window.decorView
        val b = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(b))
        File("/tmp/shots").mkdirs()
        File("/tmp/shots/$name.png").outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
    @Test fun shots() {
        loginAsDevice()
        val bean = offMain { runBlocking { ApiFactory.api.getResourceInfo("101").data!! } }
        val ld = Robolectric.buildActivity(LinkDetailActivity::class.java, Intent(app, LinkDetailActivity::class.java).putExtra("historyBean", bean).putExtra("type", 0)).setup().get()
        waitUntil("rec") { ld.binding.lineRecommend.visibility == android.view.View.VISIBLE }
        shot(ld, "linkdetail")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.switchTab(2)
        waitUntil("mine") { main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull()?.binding?.tvNick?.text?.isNotEmpty() == true }
        shot(main, "mine")
        main.findViewById<android.view.View>(com.example.download.plugin.R.id.tvLogin)!!.performClick()
        shot(Robolectric.buildActivity(LoginActivity::class.java).setup().get(), "login")
        val cs = Robolectric.buildActivity(CustomerServiceActivity::class.java).setup().get()
        shot(cs, "customer")
        cs.binding.tvOrder.performClick(); shot(cs, "refund")
        shot(Robolectric.buildActivity(AboutActivity::class.java).setup().get(), "about")
    }
}
