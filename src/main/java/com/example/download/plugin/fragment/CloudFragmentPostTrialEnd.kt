package com.example.download.plugin.fragment

import com.example.download.plugin.down.DownloadTask
import com.example.download.plugin.event.TrialEndEvent

/**
 * The event carries only the task id, not the task itself.
 */
internal suspend fun postTrialEnd(task: DownloadTask) {
    TrialEndEvent.post(task.id)
}
