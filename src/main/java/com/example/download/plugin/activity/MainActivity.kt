/*
 * Drives the main screen's startup and tab pager. doInit either shows the empty page, when the
 * online config flag is "1", or runs continueIntoApp. continueIntoApp checks privacy consent
 * first, then the token, then may do a temporary login, and finally calls initUI, which builds the
 * tabs once. switchTab keeps the bottom bar and the ViewPager in step through currentPosition. The
 * activity also listens for HomeFragment's downlink requests: after a failure it waits, then
 * retries, stopping at five attempts, with the state kept in homeDownlinkAttemptCount and
 * homeDownlinkRetryJob.
 */
package com.example.download.plugin.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.provider.Settings
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import com.example.basemodel.BaseMVVMActivity
import com.example.basemodel.extension.showToast
import com.example.download.plugin.biz.OnlineBiz
import com.example.download.plugin.biz.UserBiz
import com.example.download.plugin.databinding.ActivityMainBinding
import com.example.download.plugin.dialog.WelcomePop
import com.example.download.plugin.entity.MainTab
import com.example.download.plugin.entity.TabEntity
import com.example.download.plugin.event.DownloadEvent
import com.example.download.plugin.event.UploadEvent
import com.example.download.plugin.fragment.HomeFragment
import com.example.download.plugin.viewmodel.MainViewModel
import com.example.provider.error.ApiException
import com.example.provider.error.ERROR
import com.example.util.MMKVUtils
import com.example.util.PrivacyUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.lxj.xpopup.XPopup
import event.ApiResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

class MainActivity : BaseMVVMActivity<MainViewModel, ActivityMainBinding>(),
    HomeFragment.DownlinkRetryListener {

    companion object {
        /**
         * Wait between a failed home downlink request and the next retry.
         */
        private const val HOME_DOWNLINK_RETRY_DELAY_MS = 2000L
        /**
         * Total number of attempts in one sequence, counting the first request.
         */
        private const val MAX_HOME_DOWNLINK_ATTEMPTS = 5

        fun openAppSettings(context: Context) {
            context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                // The "package" scheme with this app's package name opens the detail page for this
                // app. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
                data = Uri.fromParts("package", context.packageName, null)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
        }

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    /**
     * Time of the last first back press, used for the two-second double-press exit.
     */
    private var exitTime: Long = 0L
    private val mFragments = ArrayList<Fragment>()
    private val mTabEntities = ArrayList<CustomTabEntity>()
    /**
     * The page shown now; switchTab compares against it to decide whether the pager scrolls
     * smoothly.
     */
    private var currentPosition = 0
    /**
     * Set once by initUI so that later login callbacks, dialogs and onResume know whether the tabs
     * exist yet.
     */
    private var uiInitialized = false
    private var homeDownlinkRetryJob: Job? = null
    /**
     * Attempts made in the current downlink sequence; 0 means no sequence is being tracked.
     */
    private var homeDownlinkAttemptCount = 0

    /**
     * Returns null before initUI fills mFragments, or when the first tab is not a HomeFragment.
     */
    private fun homeFragment(): HomeFragment? = mFragments.firstOrNull() as? HomeFragment

    override fun getViewBinding(): ActivityMainBinding {
        Log.d("MainActivity", "=== getViewBinding START ===")
        // Logs each step of inflation and rethrows any failure, so a broken layout still crashes
        // after it is logged.
        return try {
            Log.d("MainActivity", "layoutInflater=$layoutInflater")
            Log.d("MainActivity", "layoutInflater.context=${layoutInflater.context}")
            Log.d("MainActivity", "layoutInflater.context.resources=${layoutInflater.context?.resources}")

            val binding = ActivityMainBinding.inflate(layoutInflater)

            Log.d("MainActivity", "binding.root=${binding.root}")
            Log.d("MainActivity", "binding.mViewPager=${binding.mViewPager}")
            Log.d("MainActivity", "binding.bottomBar=${binding.bottomBar}")
            Log.d("MainActivity", "=== getViewBinding END ===")
            binding
        } catch (e: Exception) {
            Log.e("MainActivity", "DataBinding inflate failed: ${e.message}", e)
            throw e
        }
    }


    override fun doInit() {
        // 在线配置 internet_fail 为 "1" 时显示空页面
        val internetFail = OnlineBiz.getInstance()?.onlineConfig?.internet_fail
        // When the empty page is shown, initUI never runs, so no tabs, EventBus registration or
        // event observers are set up.
        if (internetFail == "1") {
            // 显示网络不可用的提示
            binding.llEmpty.visibility = View.VISIBLE
            binding.mViewPager.visibility = View.GONE
            binding.bottomBar.visibility = View.GONE
        } else {
            // 正常初始化流程
            continueIntoApp()
        }

        Log.e("MainActivity", "=== doInit === privacyAgree=${PrivacyUtils.isAgree()}")
    }

    /**
     * Also runs again from the privacy popup's callback, so consent is checked afresh on each
     * call.
     */
    private fun continueIntoApp() {
        if (!PrivacyUtils.isAgree()) {
            showPrivacyAgreementPopup()
            return
        }

        // 已同意隐私协议，检查是否有 token
        val hasToken = !UserBiz.getInstance()?.token.isNullOrBlank()
        Log.e("MainActivity", "=== continueIntoApp === hasToken=$hasToken, privacyAgree=${PrivacyUtils.isAgree()}")

        if (!hasToken) {
            // 无 token 则临时登录
            vm?.user?.removeObservers(this)
            vm?.user?.observe(this) {
                // Success needs both a non-null user and a token stored in UserBiz; a user without
                // a stored token is ignored.
                if (it != null && !UserBiz.getInstance()?.token.isNullOrBlank()) {
                    Log.e("MainActivity", "=== temporaryLogin success, token saved ===")
                    initUI()
                    vm?.user?.removeObservers(this)
                    vm?.temporaryLoginError?.removeObservers(this)
                }
            }
            vm?.temporaryLoginError?.removeObservers(this)
            vm?.temporaryLoginError?.observe(this) { message ->
                if (message != null && !uiInitialized) {
                    AlertDialog.Builder(this)
                        .setTitle("连接失败")
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton("重试") { _, _ ->
                            vm?.temporaryLogin()
                        }
                        .setNegativeButton("退出") { _, _ ->
                            finish()
                        }
                        .show()
                }
            }

            Log.e("MainActivity", "=== no token, start temporaryLogin ===")
            vm?.temporaryLogin()
            return
        }

        // 有 token，直接初始化 UI
        initUI()
    }

    private fun showPrivacyAgreementPopup() {
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(WelcomePop(this) {
                continueIntoApp()
            })
            .show()
    }

    private fun initUI() {
        // Makes initUI run only once, even if the login observer fires again.
        if (uiInitialized) return
        uiInitialized = true

        MMKVUtils.put("NEWUSERINFO", false)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // 准备数据：清空旧列表防止重复，并装入数据
        mTabEntities.clear()
        // Clearing both lists keeps them the same length and index-aligned, so tab i and fragment
        // i belong together.
        mFragments.clear()
        MainTab.entries.forEach { tab ->
            mTabEntities.add(TabEntity(tab.title, tab.selectIds, tab.unselectIds))
            mFragments.add(tab.fragment)
        }

        // Register the retry listener only after the fragments exist, since homeFragment reads
        // mFragments.
        homeFragment()?.setDownlinkRetryListener(this)

        // 禁用 ViewPager 的状态保存
        binding.mViewPager.isSaveEnabled = false

        // The adapter returns the fragment instances from MainTab as they are. With saveState
        // returning null and isSaveEnabled false, the pager restores no page state.
        binding.mViewPager.adapter = object : FragmentPagerAdapter(
            supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int = mFragments.size
            override fun getItem(i: Int): Fragment = mFragments[i]
            // 不保存适配器状态
            override fun saveState(): Parcelable? = null
        }

        binding.mViewPager.setNoScroll(true)
        // An offscreen limit equal to the page count keeps every tab's fragment alive, so
        // switching tabs does not recreate them.
        binding.mViewPager.offscreenPageLimit = mFragments.size

        // 绑定 TabLayout
        binding.bottomBar.setTabData(mTabEntities)

        // ISSHOWTWO is a one-shot flag: it opens the second tab once and is then cleared.
        if (MMKVUtils.getBool("ISSHOWTWO", false)) {
            currentPosition = 1
            MMKVUtils.put("ISSHOWTWO", false)
        }

        // 执行第一次初始化切换
        switchTab(currentPosition)
        
        // 监听下载事件
        DownloadEvent.toast.observe(this) { (type, message) ->
            showToast(message)
        }
        
        // 监听上传事件
        UploadEvent.upload.observe(this) { (id, result, state) ->
            lifecycleScope.launch {
                // The upload state is converted to Int before it is saved, and the history refresh
                // is posted only from saveDownInfo's completion callback.
                vm?.saveDownInfo(id, state.toInt()) {
                    UploadEvent.postRefreshHistory()
                }
            }
        }
    }

    override fun doListener() {
        binding.bottomBar.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Because currentPosition is set before switchTab, the distance switchTab computes
                // is 0, so a tap jumps to the page without smooth scrolling.
                currentPosition = position
                switchTab(position)
            }
            override fun onTabReselect(position: Int) {
                // Reselecting only the first tab refreshes it; reselecting other tabs does
                // nothing.
                if (position == 0) {
                    (mFragments.getOrNull(position) as? HomeFragment)?.refreshHomeEntry()
                }
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleApiException(result: ApiResult<ApiException>?) {
        // Only results with code 10 that carry data are handled. The auth-related codes fall into
        // an empty branch, and a DOWNLOAD_START error brings the user back to the first tab.
        when (result?.code) {
            10 -> {
                result.data?.let {
                    when (it.errCode) {
                        ERROR.UNAUTHORIZED.code,
                        ERROR.ASSIGNMENT.code,
                        10004,
                        ERROR.LOSEEFFICACY.code -> {
                            // 认证相关错误不在此处理
                        }
                        ERROR.DOWNLOAD_START.code -> {
                            switchTab(0)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is cleared and any pending retry is cancelled, so no delayed refresh fires
        // after destruction.
        homeFragment()?.setDownlinkRetryListener(null)
        resetHomeDownlinkRetry()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onHomeDownlinkRequestStarted(fromRetry: Boolean) {
        // A fresh request that is not a retry cancels any pending retry and starts a new sequence
        // at attempt 1.
        if (!fromRetry) {
            resetHomeDownlinkRetry()
            homeDownlinkAttemptCount = 1
        }
    }

    override fun onHomeDownlinkRequestFinished(success: Boolean, fromRetry: Boolean) {
        if (success) {
            resetHomeDownlinkRetry()
            return
        }
        // A failure reported without a prior start is counted as the first attempt.
        if (homeDownlinkAttemptCount <= 0) {
            homeDownlinkAttemptCount = 1
        }
        // Trace: the first request fails at count 1, so a retry is scheduled and the count becomes
        // 2 after the delay. Each later failure repeats this, and when the attempt at count 5
        // fails, the sequence stops. That makes five attempts in all.
        if (homeDownlinkAttemptCount >= MAX_HOME_DOWNLINK_ATTEMPTS) {
            homeDownlinkRetryJob?.cancel()
            homeDownlinkRetryJob = null
            return
        }
        scheduleHomeDownlinkRetry()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // A second press within 2000 ms of the first exits; a later press shows the toast
            // again and restarts the window.
            if (System.currentTimeMillis() - exitTime > 2000) {
                showToast("请再点击一次，退出APP")
                exitTime = System.currentTimeMillis()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Handles ISSHOWTWO when it is set while the activity is in the background. It waits for
        // initUI so that the pager has an adapter.
        if (uiInitialized && MMKVUtils.getBool("ISSHOWTWO", false)) {
            switchTab(1)
            MMKVUtils.put("ISSHOWTWO", false)
        }
    }

    /**
     * Keeps the bottom bar and the pager on the same page. Smooth scrolling is used only for
     * adjacent pages: going from 0 to 1 scrolls smoothly, and going from 0 to 2 jumps.
     */
    fun switchTab(position: Int) {
        binding.bottomBar.currentTab = position
        // 第二个参数：只有相邻页切换时才启用平滑滚动
        binding.mViewPager.setCurrentItem(position, abs(position - currentPosition) == 1)
        currentPosition = position
    }

    private fun resetHomeDownlinkRetry() {
        homeDownlinkRetryJob?.cancel()
        homeDownlinkRetryJob = null
        homeDownlinkAttemptCount = 0
    }

    private fun scheduleHomeDownlinkRetry() {
        homeDownlinkRetryJob?.cancel()
        // The next attempt number is captured now, but the count is raised only after the delay
        // ends, so cancelling the job first leaves the count unchanged.
        val nextAttempt = homeDownlinkAttemptCount + 1
        homeDownlinkRetryJob = lifecycleScope.launch {
            delay(HOME_DOWNLINK_RETRY_DELAY_MS)
            homeDownlinkAttemptCount = nextAttempt
            // Passes true to the home fragment's refresh.
            homeFragment()?.refreshHomeEntry(true)
        }
    }


}
