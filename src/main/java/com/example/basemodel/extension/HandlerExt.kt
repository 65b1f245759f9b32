/*
 * Main-thread scheduling helpers that share one main-looper Handler; postDelayed turns a relative
 * delay into an absolute uptime and hands it to postAtTime.
 */
package com.example.basemodel.extension

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

@JvmField
val mainHandler: Handler = Handler(Looper.getMainLooper())

/**
 * 在指定时间（uptimeMillis）于主线程执行任务
 */
fun postAtTime(runnable: Runnable, uptimeMillis: Long) =
    mainHandler.postAtTime(runnable, uptimeMillis)

/**
 * 延时任务，负数延时按 0 处理
 */
fun postDelayed(runnable: Runnable, delay: Long) =
    postAtTime(runnable, SystemClock.uptimeMillis() + if (delay < 0) 0L else delay)
