package com.example.download.plugin.down

import com.example.download.plugin.event.DownloadUpgradeEvent
/**
 * Records the upgrade flag for each id it receives. The channel hands each id to one listener
 * only, and every running task has one, so it records other tasks' ids too. collect suspends
 * until the channel ends.
 */
internal class ListenUpgradeJob(private val id: Int) {
    suspend fun listen() {
        DownloadUpgradeEvent.getChannel()
            .collect { upgradeId -> DownloadWorker.pendingVipUpgrade[upgradeId] = true }
    }
}
