package com.example.download.plugin.down

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface TaskDao {
    /**
     * getAll and flowAll share this order, so the snapshot and the live list agree. taskId breaks
     * ties in taskIndex.
     */
    @Query("SELECT * FROM DownloadTask ORDER BY taskIndex ASC, taskId ASC")
    fun getAll(): List<DownloadTask>

    @Query("SELECT * FROM DownloadTask ORDER BY taskIndex ASC, taskId ASC")
    fun flowAll(): Flow<List<DownloadTask>>

    @Query("UPDATE DownloadTask SET downloadPercent = :percent WHERE taskId = :id")
    fun updateProgress(id: Int, percent: Int)

    // ✅ setVip 不清零下载，VIP 状态变化时更新
    @Query("UPDATE DownloadTask SET isVipTask = 1 WHERE taskId = :id")
    fun setVip(id: Int)

    // ✅ unmarkVip 去掉 isVipTask=0，保持粘性
    @Query("UPDATE DownloadTask SET isVipTask = 1 WHERE taskId = :id")
    fun unmarkVip(id: Int)

    @Query("""
    UPDATE DownloadTask
    SET 
        pauseReason = 0,
        isWaitingPayment = 0,
        waitingPaymentAt = 0,
        status = :status
    WHERE taskId = :id
""")
    /**
     * Every status change through here also resets pauseReason and the waiting-for-payment fields,
     * so a paused or payment-blocked task loses that state.
     */
    fun updateStatus(id: Int, status: Int)

    /**
     * The old status is read before writing, so onStartTrial runs only on a 0 to 1 change inside
     * the transaction. A missing id changes nothing.
     */
    @Transaction
    fun updateStatusAndStartTrialIfNeeded(
        id: Int,
        status: Int,
        onStartTrial: (Int) -> Unit = {}
    ) {
        val old = getStatusById(id) ?: return
        updateStatus(id, status)
        if (old == 0 && status == 1) onStartTrial(id)
    }

    @Query(
        """
    UPDATE DownloadTask 
    SET downloadPercent = :percent,
        downloadedSize = :downloaded,
        fileSize = :total,
        realtimeSpeed = :speed,
        lastActiveTime = :now
    WHERE taskId = :id
"""
    )
    /**
     * Returns the rows changed, so 0 means the id no longer exists.
     */
    fun updateProgressFull(id: Int, percent: Int, downloaded: Long, total: Long, speed: Long, now: Int): Int

    /** 按 taskId 删除 */
    @Query("DELETE FROM DownloadTask WHERE taskId = :id")
    fun deleteById(id: Int)

    /** 根据 ID 查询任务 */
    @Query("SELECT * FROM DownloadTask WHERE taskId = :id")
    fun getById(id: Int): DownloadTask?

// 优先找插队任务
    @Query("SELECT * FROM DownloadTask WHERE status = :status ORDER BY priority DESC, taskIndex ASC LIMIT 1")
    fun nextWaiting(status: Int = 0): DownloadTask?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(task: DownloadTask)

// 查询第一个未完成的任务
@Query("""
    SELECT * FROM DownloadTask 
    WHERE status != 2
    ORDER BY 
        CASE 
            WHEN status = -1 THEN 0  -- 上传中优先处理
            WHEN status = 0 THEN 1   -- 等待中其次
            ELSE 2                   -- 其他状态最后
        END,
        priority DESC,
        -- 等待中的任务按创建时间/ID排序，保证插队后优先执行
        CASE WHEN status = 0 THEN taskIndex END ASC,
        -- 下载中/暂停的任务按最后活跃时间排序
        CASE WHEN status IN (1,4) THEN lastActiveTime END ASC,
        taskIndex ASC
    LIMIT 1
""")
    /**
     * LIMIT 1 gives at most one element. Status -1 comes first, then 0, then the rest, and status
     * 2 never appears. Within a group, higher priority wins. Waiting tasks are then ordered by
     * taskIndex, and status 1 or 4 by oldest lastActiveTime.
     */
    fun getUnfinished(): List<DownloadTask>

    @Query("SELECT COUNT(*) FROM DownloadTask WHERE status = :status")
    fun getDownloadingCount(status: Int = 1): Int

    @Query("SELECT * FROM DownloadTask WHERE status = :status LIMIT 1")
    fun getDownloading(status: Int = 1): DownloadTask?

    @Query("SELECT * FROM DownloadTask WHERE status = :status")
    fun getByStatus(status: Int): List<DownloadTask>

    /**
     * Moves every status 1 task to 4 in one statement, clearing the same flags updateStatus
     * clears.
     */
    @Query("UPDATE DownloadTask SET pauseReason = 0, isWaitingPayment = 0,waitingPaymentAt = 0, status = :newStatus WHERE status = :status")
    fun pauseAllRunning(newStatus: Int = 4, status: Int = 1)

// 找到已完成的最大 serial
    @Query("SELECT MAX(serial) FROM DownloadTask WHERE status = 2")
    fun maxSerial(): Long

    /**
     * Requeues as status 0. Priority falls back to 0 unless given, and the progress columns are
     * kept.
     */
    @Query("UPDATE DownloadTask SET priority = :priority,status = 0 WHERE taskId = :id")
    fun markWaiting(id: Int, priority: Int = 0)

    @Query("UPDATE DownloadTask SET priority = :priority, status = 0 WHERE taskId = :id")
    fun markWaitingById(id: Int, priority: Int = 0)

    // 兼容老逻辑
    @Query("SELECT * FROM DownloadTask WHERE status = 1")
    fun getDownloadingTasks(): List<DownloadTask>

    /** 刷新上传/下载任务的最后心跳 */
    @Query("UPDATE DownloadTask SET lastActiveTime = :now WHERE taskId = :id")
    fun updateLastActiveTime(id: Int, now: Long)

    /** 批量标记所有未完成（非成功）的任务为 VIP */
    @Query("UPDATE DownloadTask SET isVipTask = 1 WHERE status != 2")
    fun markAllUnfinishedAsVip()

    @Query("""
    UPDATE DownloadTask
    SET downloadUrl = :url
    WHERE taskId = :id
""")
    fun updateUrl(id: Int, url: String)

    @Query("""
    UPDATE DownloadTask
    SET status = 0, pauseReason = 0, fileName = :name, isVipTask = :vip
    WHERE taskId = :id
""")
    fun resetFailedTask(id: Int, name: String, vip: Boolean, s: Int)

    @Query("UPDATE DownloadTask SET downloadedSize = :size WHERE taskId = :id")
    fun updateProgress(id: Int, size: Long, total: Long)

    /**
     * There is no WHERE clause, so every row is stamped, finished ones included.
     */
    @Query("UPDATE DownloadTask SET lastActiveTime = :now")
    fun updateLastActiveTime(now: Long)

    @Query("UPDATE DownloadTask SET enablePayDialog = 0 WHERE taskId = :id")
    fun markPayDialogShown(id: Int)

    /**
     * Uploads are listed newest first by taskId.
     */
    @Query("SELECT * FROM DownloadTask WHERE isUpload = 1 ORDER BY taskId DESC")
    fun flowUploads(): Flow<List<DownloadTask>>

    @Query("SELECT status FROM DownloadTask WHERE taskId = :id")
    fun getStatus(id: Int): Int

    /**
     * Only status changes here. The pause and payment fields keep their values.
     */
    @Query("UPDATE DownloadTask SET status = :code WHERE taskId = :id")
    fun updateStatusByCode(id: Int, code: Int)

    /** 仅当未完成才更新进度 */
    @Query("UPDATE DownloadTask SET downloadedSize = :uploaded, fileSize = :total WHERE taskId = :id AND status != 2")
    fun updateUploadProgress(id: Int, uploaded: Long, total: Long): Int

    @Query("SELECT * FROM DownloadTask")
    fun getAllSync(): List<DownloadTask>

    @Query("UPDATE DownloadTask SET isVipTask = 1 WHERE taskId = :id")
    fun markVisibleBusinessTask(id: Int)

    /** 暂停中(4) → 准备安装，写入时间戳 */
    @Query("UPDATE DownloadTask SET pauseReason = 5, lastStatus = status, status = 4, isWaitingPayment = 1,waitingPaymentAt = :now WHERE taskId = :id")
    fun markReadyForInstall(id: Int, now: Long)

    /**
     * Starts a fresh run with zeroed duration and speed. downloadedSize and downloadPercent are
     * kept.
     */
    @Query("UPDATE DownloadTask SET status = 1, totalActiveDuration = 0, realtimeSpeed = 0, startTime = :startTime,waitingPaymentAt = 0,isWaitingPayment = 0 WHERE taskId = :id")
    fun resetStartTime(id: Int, startTime: Long)

    /**
     * Nullable, so a missing id reads as null.
     */
    @Query("SELECT status FROM DownloadTask WHERE taskId = :id")
    fun getStatusById(id: Int): Int?

    @Query("UPDATE DownloadTask SET pauseReason = 5, lastStatus = status, status = 4 WHERE taskId = :id")
    fun pause(id: Int)

    /**
     * Only tasks paused with reason 5 resume, as set by pause and markReadyForInstall. Other
     * pauses stay.
     */
    @Query("UPDATE DownloadTask SET status = 1 WHERE taskId = :id AND pauseReason = 5")
    fun resume(id: Int)

    /**
     * 升级 VIP 时的完整重置：写入新地址，清空进度并重新排队。
     */
    @Query("""
    UPDATE DownloadTask
    SET downloadUrl         = :url,
        isVipTask           = 1,
        status              = 0,
        downloadPercent     = 0,
        downloadedSize      = 0,
        realtimeSpeed       = 0,
        totalActiveDuration = 0,
        isWaitingPayment    = 0,
        waitingPaymentAt    = 0,
        pauseReason         = 0
    WHERE taskId = :id
""")
    /**
     * fileName, priority and taskIndex are untouched, so the task returns to its old queue
     * position.
     */
    fun upgradeToVipFullReset(id: Int, url: String)
}
