/*
 * Passes Int values from post to a collector of getChannel through one buffered channel; each
 * value is received once, and post drops it when the buffer is full.
 */
package com.example.download.plugin.event

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

object DownloadUpgradeEvent {

    private val _channel = Channel<Int>(Channel.BUFFERED)

    /** 对外只读通道 */
    fun getChannel(): Flow<Int> = _channel.receiveAsFlow()

    /** 发消息 */
    fun post(value: Int) = _channel.trySend(value)
}
