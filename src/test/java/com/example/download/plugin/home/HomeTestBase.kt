package com.example.download.plugin.home

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import com.example.download.plugin.activity.MainActivity
import com.example.download.plugin.biz.OnlineBiz
import com.example.download.plugin.fragment.HomeFragment
import com.example.download.plugin.screens.ScreenTestBase
import com.google.gson.JsonParser
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration

/** Drives MainActivity and its Home tab against the stand-in server. */
abstract class HomeTestBase : ScreenTestBase() {

    /** The server's online config with [overrides], stored as the splash stores it. */
    fun config(vararg overrides: Pair<String, Any>) {
        val json = JsonParser.parseString(File("stubs/server/data.json").readText())
            .asJsonObject["online_config"].asJsonObject
        overrides.forEach { (k, v) -> json.addProperty(k, v.toString()) }
        OnlineBiz.getInstance()!!.saveConfigInfo(json.toString())
    }

    /**
     * Storage as on a device: the public Download folder lies under the external storage root
     * (Robolectric keeps them apart), a primary volume exists, and FileProvider forgets roots an
     * earlier test's folders gave it.
     */
    @Before
    fun deviceStorage() {
        val root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!
        ShadowEnvironment.setExternalStorageDirectory(root.toPath())
        ShadowEnvironment.addExternalDir("primary")
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Like waitUntil, but the main looper's clock runs too, so posted delays come due. */
    fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!cond()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    fun launchMain(login: Boolean = true): MainActivity {
        if (login) loginAsDevice()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    fun home(main: MainActivity): HomeFragment {
        waitFor("home page") { main.supportFragmentManager.fragments.any { it is HomeFragment && it.view != null } }
        return main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    }

    /** The next activity started and not yet read. */
    fun started(): Intent? = shadowOf(app).nextStartedActivity

    fun waitStarted(what: String): Intent {
        var intent: Intent? = null
        waitFor(what) { intent = started(); intent != null }
        return intent!!
    }

    fun text(v: View): List<String> = when (v) {
        is android.widget.TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { text(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun latestToast(): String? = org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
}
