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
     * getAll and flowAll share this order, so the snapshot and the live list agree. id breaks
     * ties in serialNo.
     */
    @Query("SELECT * FROM task ORDER BY serialNo ASC, id ASC")
    fun getAll(): List<DownloadTask>

    @Query("SELECT * FROM task ORDER BY serialNo ASC, id ASC")
    fun flowAll(): Flow<List<DownloadTask>>

    @Query("UPDATE task SET progress = :percent WHERE id = :id")
    fun updateProgress(id: Int, percent: Int)

    // ✅ setVip 不清零下载，VIP 状态变化时更新
    @Query("UPDATE task SET isVip = 1 WHERE id = :id")
    fun setVip(id: Int)

    // ✅ unmarkVip 去掉 isVip=0，保持粘性
    @Query("UPDATE task SET isVip = 1 WHERE id = :id")
    fun unmarkVip(id: Int)

    @Query("""
    UPDATE task
    SET 
        status = :status
    WHERE id = :id
""")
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
    UPDATE task 
    SET progress = :percent,
        currentBytes = :downloaded,
        totalBytes = :total,
        speedBps = :speed,
        lastActiveTime = :now
    WHERE id = :id
"""
    )
    /**
     * Returns the rows changed, so 0 means the id no longer exists.
     */
    fun updateProgressFull(id: Int, percent: Int, downloaded: Long, total: Long, speed: Long, now: Long): Int

    /** 按 id 删除 */
    @Query("DELETE FROM task WHERE id = :id")
    fun deleteById(id: Int)

    /** 根据 ID 查询任务 */
    @Query("SELECT * FROM task WHERE id = :id")
    fun getById(id: Int): DownloadTask?

// 优先找插队任务
    @Query("SELECT * FROM task WHERE status = :status ORDER BY serialNo ASC LIMIT 1")
    fun nextWaiting(status: Int = 0): DownloadTask?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(task: DownloadTask)

// 查询第一个未完成的任务
@Query("""
    SELECT * FROM task 
    WHERE status != 2
    ORDER BY 
        CASE 
            WHEN status = -1 THEN 0  -- 上传中优先处理
            WHEN status = 0 THEN 1   -- 等待中其次
            ELSE 2                   -- 其他状态最后
        END,
        -- 等待中的任务按创建时间/ID排序，保证插队后优先执行
        CASE WHEN status = 0 THEN serialNo END ASC,
        -- 下载中/暂停的任务按最后活跃时间排序
        CASE WHEN status IN (1,4) THEN lastActiveTime END ASC,
        serialNo ASC
    LIMIT 1
""")
    /**
     * LIMIT 1 gives at most one element. Status -1 comes first, then 0, then the rest, and status
     * 2 never appears. Within a group, waiting tasks are ordered by serialNo, and status 1 or 4
     * by oldest lastActiveTime.
     */
    fun getUnfinished(): List<DownloadTask>

    @Query("SELECT COUNT(*) FROM task WHERE status = :status")
    fun getDownloadingCount(status: Int = 1): Int

    @Query("SELECT * FROM task WHERE status = :status LIMIT 1")
    fun getDownloading(status: Int = 1): DownloadTask?

    @Query("SELECT * FROM task WHERE status = :status")
    fun getByStatus(status: Int): List<DownloadTask>

    /**
     * Moves every status 1 task to 4 in one statement.
     */
    @Query("UPDATE task SET status = :newStatus WHERE status = :status")
    fun pauseAllRunning(newStatus: Int = 4, status: Int = 1)

// 找到已完成的最大 serial
    @Query("SELECT MAX(serialNo) FROM task WHERE status = 2")
    fun maxSerial(): Long

    /**
     * Requeues as status 0; the progress columns are kept.
     */
    @Query("UPDATE task SET status = 0 WHERE id = :id")
    fun markWaiting(id: Int)

    @Query("UPDATE task SET status = 0 WHERE id = :id")
    fun markWaitingById(id: Int)

    // 兼容老逻辑
    @Query("SELECT * FROM task WHERE status = 1")
    fun getDownloadingTasks(): List<DownloadTask>

    /** 刷新上传/下载任务的最后心跳 */
    @Query("UPDATE task SET lastActiveTime = :now WHERE id = :id")
    fun updateLastActiveTime(id: Int, now: Long)

    /** 批量标记所有未完成（非成功）的任务为 VIP */
    @Query("UPDATE task SET isVip = 1 WHERE status != 2")
    fun markAllUnfinishedAsVip()

    @Query("""
    UPDATE task
    SET url = :url
    WHERE id = :id
""")
    fun updateUrl(id: Int, url: String)

    @Query("""
    UPDATE task
    SET status = 0, name = :name, isVip = :vip
    WHERE id = :id
""")
    fun resetFailedTask(id: Int, name: String, vip: Boolean)

    @Query("UPDATE task SET currentBytes = :size, totalBytes = :total WHERE id = :id")
    fun updateProgress(id: Int, size: Long, total: Long)

    /**
     * There is no WHERE clause, so every row is stamped, finished ones included.
     */
    @Query("UPDATE task SET lastActiveTime = :now")
    fun updateLastActiveTime(now: Long)

    @Query("UPDATE task SET payDialogShown = 1 WHERE id = :id")
    fun markPayDialogShown(id: Int)

    /**
     * Uploads (status -1) are listed newest first by id.
     */
    @Query("SELECT * FROM task WHERE status = -1 ORDER BY id DESC")
    fun flowUploads(): Flow<List<DownloadTask>>

    @Query("SELECT status FROM task WHERE id = :id")
    fun getStatus(id: Int): Int

    /**
     * Only status changes here.
     */
    @Query("UPDATE task SET status = :code WHERE id = :id")
    fun updateStatusByCode(id: Int, code: Int)

    /** 仅当未完成才更新进度 */
    @Query("UPDATE task SET currentBytes = :uploaded, totalBytes = :total WHERE id = :id AND status != 2")
    fun updateUploadProgress(id: Int, uploaded: Long, total: Long): Int

    @Query("SELECT * FROM task")
    fun getAllSync(): List<DownloadTask>

    @Query("UPDATE task SET isVip = 1 WHERE id = :id")
    fun markVisibleBusinessTask(id: Int)

    /** 暂停中(4) → 准备安装，写入时间戳 */
    @Query("UPDATE task SET status = 4, lastActiveTime = :now WHERE id = :id")
    fun markReadyForInstall(id: Int, now: Long)

    /**
     * Starts a fresh run with zeroed speed. currentBytes and progress are kept.
     */
    @Query("UPDATE task SET status = 1, speedBps = 0, startTime = :startTime WHERE id = :id")
    fun resetStartTime(id: Int, startTime: Long)

    /**
     * Nullable, so a missing id reads as null.
     */
    @Query("SELECT status FROM task WHERE id = :id")
    fun getStatusById(id: Int): Int?

    @Query("UPDATE task SET status = 4 WHERE id = :id")
    fun pause(id: Int)

    /**
     * Only paused tasks resume.
     */
    @Query("UPDATE task SET status = 1 WHERE id = :id AND status = 4")
    fun resume(id: Int)

    /**
     * 升级 VIP 时的完整重置：写入新地址，清空进度并重新排队。
     */
    @Query("""
    UPDATE task
    SET url         = :url,
        isVip           = 1,
        status              = 0,
        progress     = 0,
        currentBytes      = 0,
        speedBps       = 0
    WHERE id = :id
""")
    /**
     * name and serialNo are untouched, so the task returns to its old queue
     * position.
     */
    fun upgradeToVipFullReset(id: Int, url: String)
}
