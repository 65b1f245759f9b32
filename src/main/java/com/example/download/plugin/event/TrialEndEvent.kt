package com.example.download.plugin.event

import g7.c_2

/**
 * Carries only the id, and as a data class two events for one task compare equal.
 */
data class TrialEndEvent(val taskId: Int) {
    companion object {
        @JvmStatic
        fun post(taskId: Int) {
            c_2.c().l(TrialEndEvent(taskId))
        }
    }
}
