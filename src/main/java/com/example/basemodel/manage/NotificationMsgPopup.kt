package com.example.basemodel.manage

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.example.action.PermissionDesEnum
import com.example.download.R
import com.lxj.xpopup.core.BasePopupView

/**
 * A card at the top of the screen that says why each permission of a request is needed, shown
 * while the system asks for them.
 */
class NotificationMsgPopup(context: Context, private val items: List<PermissionDesEnum>) :
    BasePopupView(context, Gravity.TOP) {

    override fun getImplLayoutId(): Int = R.layout.pop_notification_msg

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_permission_des)?.text =
            items.joinToString("\n\n") { "${it.title}\n${it.des}" }
    }
}
