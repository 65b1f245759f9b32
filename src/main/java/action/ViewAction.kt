package action

import android.view.ViewGroup

/**
 * A screen with a content view.
 */
interface ViewAction {
    fun getContentView(): ViewGroup?
}
