package com.example.download.plugin.down

import com.example.download.plugin.event.TrialEndEvent

/**
 * Posts only the task id and changes no other state.
 */
internal class TrialEndPoster(private val task: DownloadTask) {
    suspend fun run() {
        TrialEndEvent.post(task.id)
    }
}
