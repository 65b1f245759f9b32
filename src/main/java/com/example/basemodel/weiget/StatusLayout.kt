/*
 * FrameLayout that holds a status container with a Lottie animation view, a hint text and a retry
 * view. setHint, setIcon and setAnimResource change those child views through safe calls, so each
 * does nothing while its view reference is null. The resource-id overloads resolve the string or
 * drawable first and then delegate to the object overloads. isContainerVisible returns false when
 * the container is null. setOnRetryListener only reads that visibility state.
 */
package com.example.basemodel.weiget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView

class StatusLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var container: ViewGroup? = null
    private var animationView: LottieAnimationView? = null
    private var hintView: TextView? = null
    private var retryView: TextView? = null

    // 根布局点击，不做处理
    private val clickListener = View.OnClickListener { }

    /**
     * Empty interface that declares no methods.
     */
    interface OnRetryListener

    fun setHint(@StringRes stringId: Int) {
        setHint(resources.getString(stringId))
    }

    fun setHint(hint: CharSequence?) {
        // A null hint is shown as empty text.
        hintView?.text = hint ?: ""
    }

    fun setIcon(@DrawableRes drawableId: Int) {
        setIcon(ContextCompat.getDrawable(context, drawableId))
    }

    /**
     * 设置加载中的icon
     */
    fun setIcon(iconDrawable: Drawable?) {
        // A running animation is cancelled first, so the static drawable replaces it.
        animationView?.let {
            if (it.isAnimating) {
                it.cancelAnimation()
            }
            it.setImageDrawable(iconDrawable)
        }
    }

    /**
     * 是否显示的加载中的界面
     */
    fun isContainerVisible() = container?.visibility == VISIBLE

    /**
     * 设置加载icon
     * @param resourceId Int
     *
     */
    fun setAnimResource(resourceId: Int) {
        animationView?.apply {
            setAnimation(resourceId)
            // Playback starts only when it is not already running, so repeated calls do not
            // restart it.
            if (!isAnimating) {
                playAnimation()
            }
        }
    }

    /**
     * 重试
     * @param listener
     */
    fun setOnRetryListener(listener: OnRetryListener?) {
        if (isContainerVisible()) {
            // INVISIBLE hides the retry view but keeps its layout space.
            retryView!!.visibility = INVISIBLE
        }
    }
}
