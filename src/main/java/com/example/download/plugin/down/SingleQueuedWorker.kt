package com.example.download.plugin.down

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.example.download.plugin.PluginApp

class SingleQueuedWorker(ctx: Context, params: WorkerParameters) :
    CoroutineWorker(ctx, params) {

    override suspend fun doWork(): Result {
        // When id is absent this is -1, and getById then finds no row unless one uses that id.
        val id = inputData.getInt("id", -1)
        val dao = PluginApp.db.taskDao()
        // Unknown ids end as failure without any status write.
        val task = dao.getById(id) ?: return Result.failure()
        return try {
            DownloadWorker.download(task, dao)
            Result.success()
        } catch (e: Exception) {
            // Any exception marks the task status 3 before failing.
            dao.updateStatus(id, 3)
            Result.failure()
        }
    }

}
