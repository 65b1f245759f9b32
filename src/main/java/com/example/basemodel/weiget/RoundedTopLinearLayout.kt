/*
 * LinearLayout that paints its canvas white, then clips its own drawing to a rounded rectangle
 * with a 16dp radius over the full view bounds, so all four corners are rounded.
 */
package com.example.basemodel.weiget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout
import com.example.basemodel.extension.dp2px

class RoundedTopLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Reused across draws so onDraw allocates nothing; reset() clears the previous shape before
     * each rebuild.
     */
    private val path = Path()
    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        // Filled before the clip is set, so the white covers the whole canvas, corners included.
        canvas.drawColor(Color.WHITE)
        val radius = 16.dp2px().toFloat()
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.apply {
            reset()
            addRoundRect(rect, radius, radius, Path.Direction.CW)
        }
        // The clip only limits what super.onDraw draws after this point.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
