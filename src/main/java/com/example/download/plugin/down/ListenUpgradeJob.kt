package com.example.download.plugin.down

import com.example.download.plugin.event.DownloadUpgradeEvent
import kotlinx.coroutines.flow.filter

/**
 * Records an upgrade flag for this task id only. collect suspends until the channel ends.
 */
internal class ListenUpgradeJob(private val id: Int) {
    suspend fun listen() {
        DownloadUpgradeEvent.getChannel()
            .filter { upgradeId -> upgradeId == id }
            .collect { upgradeId -> DownloadWorker.pendingVipUpgrade[upgradeId] = true }
    }
}
