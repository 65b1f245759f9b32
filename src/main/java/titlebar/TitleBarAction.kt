/*
 * Gives a screen default ways to read and change its TitleBar. Implementers supply getTitleBar and
 * both setTitle variants. Every other getter and setter goes through getTitleBar. The
 * OnTitleBarListener click callbacks default to doing nothing, so a screen overrides only the ones
 * it handles.
 */
package titlebar

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

/**
 * A screen with a TitleBar: finds the bar in its content and sets its parts.
 */
interface TitleBarAction : OnTitleBarListener {

    fun getTitleBar(): TitleBar?

    /** The first TitleBar in the group, searched depth first. */
    fun obtainTitleBar(group: ViewGroup?): TitleBar? {
        if (group == null) return null
        for (i in 0 until group.childCount) {
            val view = group.getChildAt(i)
            if (view is TitleBar) return view
            // A nested group is searched before the remaining siblings, and the loop returns early
            // only on a non-null result, so a group without a bar lets the search continue.
            if (view is ViewGroup) obtainTitleBar(view)?.let { return it }
        }
        return null
    }

    fun setTitle(@StringRes id: Int)
    fun setTitle(title: CharSequence?)

    /**
     * When getTitleBar finds no bar, these getters return null and the setters do nothing, so
     * screens without a bar can call them freely.
     */
    fun getLeftIcon(): Drawable? = getTitleBar()?.leftIcon
    fun setLeftIcon(@DrawableRes id: Int) { getTitleBar()?.setLeftIcon(id) }
    fun setLeftIcon(drawable: Drawable?) { getTitleBar()?.setLeftIcon(drawable) }
    fun getLeftTitle(): CharSequence? = getTitleBar()?.leftTitle
    fun setLeftTitle(@StringRes id: Int) { getTitleBar()?.setLeftTitle(id) }
    fun setLeftTitle(text: CharSequence?) { getTitleBar()?.setLeftTitle(text) }
    fun getRightIcon(): Drawable? = getTitleBar()?.rightIcon
    fun setRightIcon(@DrawableRes id: Int) { getTitleBar()?.setRightIcon(id) }
    fun setRightIcon(drawable: Drawable?) { getTitleBar()?.setRightIcon(drawable) }
    fun getRightTitle(): CharSequence? = getTitleBar()?.rightTitle
    fun setRightTitle(@StringRes id: Int) { getTitleBar()?.setRightTitle(id) }
    fun setRightTitle(text: CharSequence?) { getTitleBar()?.setRightTitle(text) }

    override fun onLeftClick(titleBar: TitleBar?) {}
    override fun onTitleClick(titleBar: TitleBar?) {}
    override fun onRightClick(titleBar: TitleBar?) {}
}
