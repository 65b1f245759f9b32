package com.example.download.plugin.fragment

import com.example.download.plugin.dialog.MessagePop
import com.example.download.plugin.util.ButtonDelayUtil

/**
 * A confirm listener for MessagePop that runs click() once for taps less than a second apart
 * (ButtonDelayUtil's throttle); cancel does nothing.
 */
interface NoDoubleClick : MessagePop.OnConfirmListener {

    fun click()

    override fun onConfirm() {
        if (ButtonDelayUtil.isFastClick()) click()
    }

    override fun onCancel() {}
}
