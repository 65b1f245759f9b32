package com.example.download.plugin.event;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public final class DownloadUpgradeEvent {

    public static final DownloadUpgradeEvent INSTANCE = new DownloadUpgradeEvent();

    private static final Channel<Integer> _channel =
            ChannelKt.b(-2, null, null, 6, null);

    private DownloadUpgradeEvent() {}

    /** 对外只读通道 */
    public final kotlinx.coroutines.flow.Flow<Integer> getChannel() {
        return kotlinx.coroutines.flow.FlowKt.C(_channel);
    }

    /** 发消息 */
    public final Object post_JP2dKIU(int value) {
        return _channel.t(value);
    }
}
