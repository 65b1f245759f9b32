package com.example.download.plugin.fragment

import com.example.download.plugin.dialog.MessagePop

/**
 * A confirm listener for MessagePop that runs click() once for taps less than a second apart;
 * cancel does nothing.
 */
interface NoDoubleClick : MessagePop.OnConfirmListener {

    fun click()

    override fun onConfirm() {
        val now = System.currentTimeMillis()
        if (now - lastClick >= 1000) {
            lastClick = now
            click()
        }
    }

    override fun onCancel() {}
}

private var lastClick = 0L
