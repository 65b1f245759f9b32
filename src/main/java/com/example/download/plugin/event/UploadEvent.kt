/*
 * Carries upload progress through a conflated channel, and upload status and history-refresh
 * signals through LiveData; upload completion is shown as a toast.
 */
package com.example.download.plugin.event

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.basemodel.extension.showToast
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow

object UploadEvent {
    /**
     * CONFLATED keeps only the newest Progress, so trySend does not suspend and a slow collector
     * skips intermediate percentages.
     */
    private val channel = Channel<Progress>(Channel.CONFLATED)
    /**
     * receiveAsFlow hands each element to only one collector, so several collectors split the
     * updates between them.
     */
    val progress: Flow<Progress> = channel.receiveAsFlow()

    // ===== 兼容旧调用：上传开始/完成提示 =====
    private val _upload = MutableLiveData<Triple<Int, String, Int>>() // id, path, status
    val upload: LiveData<Triple<Int, String, Int>> get() = _upload

// ===== 兼容旧逻辑：刷新历史 =====
    private val _refreshHistory = MutableLiveData<Unit>()
val refreshHistory: LiveData<Unit> get() = _refreshHistory
    data class Progress(val id: Int, val name: String, val percent: Int, val speed: String)
    fun postProgress(id: Int, name: String, progress: Int, speed: String) {
        channel.trySend(Progress(id, name, progress, speed))
    }

    fun postRefreshHistory() { _refreshHistory.value = Unit }

    fun postUpload(taskId: Int, path: String, status: Int) {
        // Setting value directly must happen on the main thread.
        _upload.value = Triple(taskId, path, status)
    }

    fun postUploadComplete(ctx: Context, name: String) {
        showToast("上传完成：$name")
    }
}
