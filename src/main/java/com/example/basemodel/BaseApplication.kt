/*
 * Application setup that runs only in the main process. In order, it initializes MMKV, the
 * Retrofit factory with header, cache and timeout interceptors, SDKs through PrivacyUtils,
 * AppInitializer, the WebView and refresh-layout defaults in idleInit, logging, and AppManager.
 */
package com.example.basemodel

import android.app.Application
import android.os.Build
import android.webkit.WebView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ProcessUtils
import com.example.util.PrivacyUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import initializer.AppInitializer
import manager.AppManager

open class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // When isMainProcess() is false, none of the setup below runs in this process, including MMKV and
        // Retrofit.
        if (ProcessUtils.isMainProcess()){
            MMKV.initialize(this)
            com.example.provider.RetrofitFactory.init(
                AppUtils.isAppDebug(),
                com.example.provider.interceptor.HeaderInterceptor(),
                com.example.provider.interceptor.CacheInterceptor(),
                com.example.provider.interceptor.TimeOutInterceptor(),
            )
            PrivacyUtils.initSdk()
            AppInitializer.init(this)
            idleInit()
            // Logging is on only in debug builds, and the log head is turned off.
            LogUtils.getConfig().setGlobalTag("LOGTAG:::").setLogHeadSwitch(false).setLogSwitch(
                AppUtils.isAppDebug()
            )
            AppManager.getInstance().init(this, 2)
        }

    }

    fun idleInit() {
        // 非主进程的 WebView 使用独立的数据目录
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName: String = getProcessName()
            // On API 28 and above, a process whose name differs from the package name gets its own
            // WebView data directory suffix. WebView can't share one data directory across
            // processes.
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        // These are static defaults, used by every SmartRefreshLayout created afterwards that has
        // no header or footer of its own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            ClassicsFooter(
                context
            ).setDrawableSize(20f)
        }
    }
}
