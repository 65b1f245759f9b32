/*
 * View visibility helpers, plus a factory for XPopup builders with a dimmed shadow background; the
 * Context extension only forwards to the plain function.
 */
package com.example.basemodel.extension

import android.content.Context
import android.graphics.Color
import android.view.View
import com.lxj.xpopup.XPopup

/**
 * 设置View的隐藏
 * @param gone Boolean
 */
fun View.setInvisible(gone: Boolean = true) {
    // The default argument true gives GONE; only an explicit false gives INVISIBLE, which keeps
    // the view's layout space.
    visibility = if (gone) {
        View.GONE
    } else {
        View.INVISIBLE
    }
}

fun View.setGone() {
    visibility = View.GONE
}

/**
 * 设置View的显示
 */
fun View.setVisible() {
    visibility = View.VISIBLE
}

/**
 * The colour #cc000000 is ARGB: black with alpha 0xCC, so content behind the popup stays partly
 * visible.
 */
fun createShadowPopupBuilder(context: Context): XPopup.Builder {
    return XPopup.Builder(context)
        .hasShadowBg(true)
        .shadowBgColor(Color.parseColor("#cc000000"))
}

/**
 * Both functions compile to a static method that takes a Context, so a distinct JVM name avoids a
 * signature clash.
 */
@JvmName("createShadowPopupBuilderOf")
fun Context.createShadowPopupBuilder(): XPopup.Builder = createShadowPopupBuilder(this)
