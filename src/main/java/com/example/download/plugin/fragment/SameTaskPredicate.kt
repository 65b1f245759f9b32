package com.example.download.plugin.fragment

import com.example.download.plugin.down.DownloadTask

/**
 * 同一任务判断
 */
internal fun sameTaskPredicate(target: DownloadTask): (DownloadTask) -> Boolean = { it.id == target.id }
