/*
 * Sets up process-wide services when the application starts. It stores the singleton reference,
 * initializes WorkManager with an explicit configuration and initializes the plugin layer. It runs
 * idleInit once the main looper first goes idle, and in the main process it resumes the serial
 * download pipeline after a one-second delay. A lifecycle callback keeps a running count of
 * started activities.
 */
package com.example.download

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.work.Configuration
import androidx.work.WorkManager
import com.blankj.utilcode.util.ProcessUtils
import com.example.basemodel.BaseApplication
import com.example.download.plugin.PluginApp
import com.example.download.plugin.down.SerialDownloadHub
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class MyApplication: BaseApplication(){

    private var foregroundCount = 0

    companion object{
        /**
         * Assigned at the start of onCreate, so reading it before the application has been created
         * throws UninitializedPropertyAccessException.
         */
        lateinit var instance: MyApplication
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        // Uses the package name as WorkManager's default process and keeps the JobScheduler job
        // IDs it assigns within 1000 to 2000.
        val config = Configuration.Builder().setDefaultProcessName(packageName)
            .setJobSchedulerJobIdRange(1000, 2000)
            .build()
        WorkManager.initialize(this, config)

        PluginApp.init(this)

        // Returning false removes the idle handler after its first run, so idleInit runs once,
        // when the main message queue first has nothing pending.
        Looper.myQueue().addIdleHandler {
            idleInit()
            false
        }

        if (ProcessUtils.isMainProcess()) {
            // Tied to the process lifecycle, and runCatching swallows any exception from resuming
            // the pipeline so it cannot crash startup.
            ProcessLifecycleOwner.get().lifecycleScope.launch {
                delay(1000)
                runCatching { SerialDownloadHub.resumePipeline() }
            }
        }

        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) { foregroundCount++ }
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            @SuppressLint("MissingPermission")
            override fun onActivityStopped(activity: Activity) {
                // The guard keeps the count from going negative if a stop arrives without a
                // matching start.
                if (foregroundCount > 0) foregroundCount--
            }
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
