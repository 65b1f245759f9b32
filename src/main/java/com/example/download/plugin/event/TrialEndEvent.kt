/*
 * Wraps a task id in an event posted to the default EventBus through a static helper.
 */
package com.example.download.plugin.event

import org.greenrobot.eventbus.EventBus

data class TrialEndEvent(val taskId: Int) {
    companion object {
        @JvmStatic
        fun post(taskId: Int) {
            EventBus.getDefault().post(TrialEndEvent(taskId))
        }
    }
}
