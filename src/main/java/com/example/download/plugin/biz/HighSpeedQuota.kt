package com.example.download.plugin.biz

import com.example.data.UserInfoBean

/**
 * A member's high-speed download allowance: 1 GiB for each count the server grants, SVIP counts
 * for an SVIP (vip_level 4), VIP counts for any other level; 0 for a non-member. The same on
 * every channel.
 */
object HighSpeedQuota {
    private const val BYTES_PER_COUNT = 1024L * 1024L * 1024L

    fun totalBytes(user: UserInfoBean, channel: String): Long = when {
        user.vip_level == 4 -> user.svip_count * BYTES_PER_COUNT
        user.vip_level > 0 -> user.vip_count * BYTES_PER_COUNT
        else -> 0L
    }
}
