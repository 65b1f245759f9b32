/*
 * Room row for one download in the task table, holding the source URLs, the local path, the
 * status, byte progress and speed, and flags for VIP, the pay dialog and speed limits. The other
 * shown code treats status 1 as downloading and 2 as finished.
 */
package com.example.download.plugin.down

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "task")
data class DownloadTask(
    @PrimaryKey val id: Int,
    val name: String,
    val type: Int,
    val url: String,
    val urlVip: String,
    val urlNormal: String,
    val localPath: String,
    val status: Int = 0,
    var progress: Int = 0,
    /** 已下载字节数 */
    var currentBytes: Long = 0L,
    /** 总字节数，用于通知栏显示 */
    val totalBytes: Long = 0L,
    /** 下载速度 bps（字节/秒） */
    val speedBps: Long = 0L,
    /** 展示用图标url,任务创建时赋值,不会变 */
    val logo: String = "",
    /** 最后活跃时间戳 */
    val lastActiveTime: Long = 0L,
    val startTime: Long = 0L,
    /** 是否已弹出过付费弹窗 */
    val payDialogShown: Boolean = false,
    /** 任务的 VIP 状态 */
    val isVip: Boolean = false,
    /** 全局任务序号 */
    val serialNo: Long = 0L,
    @ColumnInfo(defaultValue = "0") val forceNoLimit: Boolean = false,
    @ColumnInfo(defaultValue = "0") val skipSpeedLimit: Boolean = false,
    /** 下载完成后是否保留下载记录 */
    @ColumnInfo(defaultValue = "0") val keepRecordAfterSuccess: Boolean = false,

    @ColumnInfo(defaultValue = "''") val downloadSource: String = "",
) {
    /**
     * Used as a value for downloadSource, whose default is an empty string.
     */
    companion object {
        const val SOURCE_BANNER = "banner"
    }

}
