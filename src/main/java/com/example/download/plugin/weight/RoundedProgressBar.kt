/*
 * Draws a 0 to max progress value as a full-width rounded track with a rounded fill over its left
 * part; setting progress redraws it.
 */
package com.example.download.plugin.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** 圆角进度条：灰色底轨，蓝色进度，两端都是半圆。 */
class RoundedProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val max = 100

    var progress: Int = 0
        set(value) {
            // Out-of-range values are clamped, e.g. 150 becomes 100 and -5 becomes 0.
            field = value.coerceIn(0, max)
            invalidate()
        }

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E3E6EE") }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#3D7BF7") }
    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        if (progress <= 0) return
        // Fill width is proportional, so progress 40 on a 300px view ends at 120px; the radius
        // stays half the height, so the fill's ends stay round.
        rect.right = width * progress.toFloat() / max
        canvas.drawRoundRect(rect, radius, radius, progressPaint)
    }
}
