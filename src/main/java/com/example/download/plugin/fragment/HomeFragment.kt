/*
 * Drives the home screen: it shows server-configured sections, a horizontal list of business
 * packages and a pager of category tabs, and it downloads, installs or opens files for them.
 * initView wires MainViewModel observers to the views and doListener wires the click handlers.
 * Downloads start with a storage or install permission check. Banner items are written as queued
 * tasks for SerialDownloadHub, while list items go through BusinessCateDownloadManager in the
 * app-wide coroutine scope. On every resume the fragment asks the view model for a down-link,
 * using a resource id stashed in MMKV or a default request, and reports the start and finish to an
 * optional DownlinkRetryListener so a failed request can be replayed.
 */
package com.example.download.plugin.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.os.Parcelable
import android.provider.DocumentsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.example.action.PermissionDesEnum
import com.example.basemodel.BaseMVVMFragment
import com.example.basemodel.PermissionCallback
import com.example.basemodel.PermissionHelper
import com.example.basemodel.extension.createShadowPopupBuilder
import com.example.basemodel.extension.showToast
import com.example.basemodel.manage.NotificationMsgPopup
import com.example.data.CateDataBean
import com.example.data.HistoryBean
import com.example.data.getDisplaySize
import com.example.download.plugin.PluginApp
import com.example.download.plugin.activity.HotGameActivity
import com.example.download.plugin.activity.LinkDetailActivity
import com.example.download.plugin.activity.MainActivity
import com.example.download.plugin.activity.SearchActivity
import com.example.download.plugin.activity.ShowVideoActivity
import com.example.download.plugin.activity.TransferActivity
import com.example.download.plugin.adapter.GameSwAdapter
import com.example.download.plugin.adapter.HomeBannerAdapter
import com.example.download.plugin.biz.OnlineBiz
import com.example.download.plugin.biz.UserBiz
import com.example.download.plugin.databinding.FragmentHomeBinding
import com.example.download.plugin.dialog.OpenPcPop
import com.example.download.plugin.down.BusinessCateDownloadManager
import com.example.download.plugin.down.DownloadTask
import com.example.download.plugin.down.SerialDownloadHub
import com.example.download.plugin.install.ApkInstallLauncher
import com.example.download.plugin.util.DeviceChecker
import com.example.download.plugin.util.DownloadStore
import com.example.download.plugin.util.UriUtil
import com.example.download.plugin.util.WeChatMiniProgramLauncher
import com.example.download.plugin.viewmodel.MainViewModel
import com.example.provider.ApiFactory
import com.example.provider.BaseResponse
import com.example.provider.flow.launchFlow
import com.example.util.ChannelUtils
import com.example.util.GlideUtil
import com.example.util.MMKVUtils
import com.lxj.xpopup.XPopup

import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps two pieces of shared state: the business list data, and id sets for silent downloads that
 * are in flight. Visibility of the transfer and recommend sections is always derived from
 * hasTransferData and businessCateDataList together by updateHomeSectionsVisibility.
 */
class HomeFragment : BaseMVVMFragment<MainViewModel, FragmentHomeBinding>() {
    /**
     * When not blank, selects the tab whose cate_name matches once the tab list arrives; if blank
     * or unmatched, the first tab is used.
     */
    private var cateName = ""
    /**
     * Set by the transferBean observer and read by updateHomeSectionsVisibility, so the
     * business-list update can hide or show the shared container without losing the transfer
     * state.
     */
    private var hasTransferData = false
    /**
     * Notified at the start and end of every down-link request, including retries; may be null, in
     * which case the request runs without reporting.
     */
    private var downlinkRetryListener: DownlinkRetryListener? = null

    /**
     * Parameters of one getDownlink call, kept so a retry can resend exactly the same values after
     * the MMKV resource id has been consumed.
     */
    data class DownlinkRequest(
        val type: String,
        val address: String,
        val name: String,
        val logo: String,
        val date: String,
        val resourceId: String,
        val sourceId: String
    )

    /**
     * fromRetry is passed straight through from refreshHomeEntry, so a listener can tell a replay
     * from a request made on resume.
     */
    interface DownlinkRetryListener {
        fun onHomeDownlinkRequestStarted(fromRetry: Boolean)
        fun onHomeDownlinkRequestFinished(success: Boolean, fromRetry: Boolean)
    }

    /**
     * Written only when a fresh request is built; a retry reads it, and if it is still null the
     * retry sends nothing.
     */
    internal var lastDownlinkRequest: DownlinkRequest? = null

    /**
     * Replaces any earlier listener; pass null to stop receiving callbacks.
     */
    fun setDownlinkRetryListener(listener: DownlinkRetryListener?) {
        downlinkRetryListener = listener
    }

    private var gameGridAdapter: GameSwAdapter? = null


    private val businessCateDataList = mutableListOf<HistoryBean>()


    /**
     * Ids of banner silent downloads in flight; concurrent sets because they are changed from the
     * app coroutine scope as well as from the main thread.
     */
    private val bannerDownloadTasks: ConcurrentHashMap.KeySetView<Int, Boolean> = ConcurrentHashMap.newKeySet()
    /**
     * Ids of business-list silent downloads in flight, cleared by clearPendingSilentDownload when
     * a download is already present, rejected or fails.
     */
    private val silentDownloadTasks: ConcurrentHashMap.KeySetView<Int, Boolean> = ConcurrentHashMap.newKeySet()
    /**
     * Bean for each id in bannerDownloadTasks, added and removed together with it.
     */
    private val bannerDownloadBeans = ConcurrentHashMap<Int, HistoryBean>()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(layoutInflater)
    }

    /**
     * Observers are registered against viewLifecycleOwner, so they stop when the view is destroyed
     * even though the fragment instance lives on.
     */
    override fun initView() {
        // Each banner click fetches the resource info by id, and HomeFragmentOnItemClickCallback
        // then starts the permission-checked banner download with the returned bean.
        val bannerAdapter = HomeBannerAdapter(object : HomeBannerAdapter.OnItemClickListener {
            override fun onItemClick(resourceId: String, position: Int) {
                launchFlow(request = {
                    getBannerResourceInfo(resourceId)
                }, success = HomeFragmentOnItemClickCallback(this@HomeFragment))
            }
        })
        binding.banner.setAdapter(bannerAdapter)
            .addBannerLifecycleObserver(viewLifecycleOwner)
            .setLoopTime(3000L)

        // Passed to getModuleCategory below; forced to false when the main content is switched off
        // by the online config.
        var isSafeDevice = DeviceChecker.isSafeDevice()


// ====================== 调试日志 ======================
        LogUtils.e("=== HomeFragment DEBUG ===")
        LogUtils.e("DeviceChecker.isSafeDevice = $isSafeDevice")
        LogUtils.e("ChannelUtils.getChannel = ${ChannelUtils.getChannel()}")
        LogUtils.e("PRODUCT_ID = 0001")
        LogUtils.e("onlineConfig = ${OnlineBiz.instance?.onlineConfig}")
        LogUtils.e("onlineConfig.is_show_main = ${OnlineBiz.instance?.onlineConfig?.is_show_main}")
        LogUtils.e("App isDebug = ${AppUtils.isAppDebug()}")
        LogUtils.e("PackageName = ${AppUtils.getAppPackageName()}")



        // A missing config or flag compares unequal to 0, so the else branch runs and the sections
        // are shown and loaded; only an explicit 0 hides them and skips the transfer and slideshow
        // requests.
        if (OnlineBiz.instance?.onlineConfig?.is_show_main == 0) {
            binding.banner.visibility = View.GONE
            binding.clZhuan.visibility = View.GONE
            binding.llSearch.visibility = View.INVISIBLE
            isSafeDevice = false
        } else {
            binding.banner.visibility = View.VISIBLE
            binding.clZhuan.visibility = View.VISIBLE
            binding.llSearch.visibility = View.VISIBLE
            vm?.getTransfer()
            vm?.getSlideShow()
        }

        // The observer sets banner visibility on each emission, so an empty or null list hides the
        // banner even though the branch above made it visible.
        if (OnlineBiz.instance?.onlineConfig?.show_home_banner == "1") {
            vm?.bannerList?.observe(viewLifecycleOwner) { banners ->
                bannerAdapter.submit(banners)
                binding.banner.visibility = if (banners.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        } else {
            binding.banner.visibility = View.GONE
        }
        // Only a bean with a positive id opens the detail page (type 1); the same id check decides
        // success in requestDownlink.
        vm?.downLinkBean?.observe(viewLifecycleOwner) {
            if (it.id > 0) {
                LinkDetailActivity.start(
                    requireContext(),
                    it,
                    type = 1
                )
            }
        }
        // Share info and mod results both open the detail page with type 0; null emissions are
        // ignored.
        vm?.shareInfo?.observe(viewLifecycleOwner) {
            it?.let { bean ->
                LinkDetailActivity.start(
                    requireContext(),
                    bean,
                    type = 0
                )
            }
        }
        vm?.modBean?.observe(viewLifecycleOwner) {
            it?.let { bean ->
                LinkDetailActivity.start(
                    requireContext(),
                    bean,
                    type = 0
                )
            }
        }

        // A null list changes nothing; an empty list clears hasTransferData and hides the transfer
        // card, and a non-empty list shows its first entry.
        vm?.transferBean?.observe(viewLifecycleOwner) {
            it?.let { list ->
                hasTransferData = list.isNotEmpty()
                if (hasTransferData) {
                    showTransfer(list.first())
                }
                updateHomeSectionsVisibility()
            }
        }
        // Requests page 1 of module categories, sending the device flag computed above.
        vm?.getModuleCategory(1,isSafeDevice)
        // Keeps only one page on each side of the current tab alive.
        binding.idTabVp.offscreenPageLimit = 1
        vm?.homeTab?.observe(viewLifecycleOwner) {
            // A new pager adapter is built for every emission, so the tab strip is rebuilt to
            // match the new list.
            binding.idTabVp.adapter = HomeFragmentCategoryAdapter(it, childFragmentManager)
            binding.tabs.setViewPager(binding.idTabVp, it.map { it.cate_name }.toTypedArray())
            // 为 Tab 中的 TextView 设置内边距
            for (i in 0 until binding.tabs.childCount) {
                val child = binding.tabs.getChildAt(i)
                if (child is TextView) {
                    child.setPadding(DownloadStore.getDp(2),DownloadStore.getDp(5),DownloadStore.getDp(2),DownloadStore.getDp(5))
                }
            }
            // Example: tabs A, B, C with cateName "B" gives index 1; with cateName "Z",
            // indexOfFirst returns -1, which is coerced to 0.
            val default = if (cateName.isNotBlank()) it.indexOfFirst { it.cate_name == cateName }.coerceAtLeast(0) else 0
            binding.idTabVp.setCurrentItem(default, false)
            // Together with the adapter's null saveState, this stops the pager from restoring old
            // page state after the tab list is replaced.
            binding.idTabVp.isSaveEnabled = false
        }

        when(OnlineBiz.instance?.onlineConfig?.is_goto_xcx){
            "1"->  binding.tvWechatGame.visibility = View.VISIBLE
            else->  binding.tvWechatGame.visibility = View.GONE
        }

        // The business list is requested and observed only when show_home_hot is "1"; otherwise it
        // stays empty and llRecommend stays hidden.
        when(OnlineBiz.instance?.onlineConfig?.show_home_hot){
            "1"-> {
                vm?.getBusinessCate()
                vm?.businessCateList?.observe(viewLifecycleOwner){
                    // Clearing and refilling keeps the same list instance that GameSwAdapter was
                    // given, so adapters read the current contents.
                    businessCateDataList.clear()
                    if(it.isNotEmpty())businessCateDataList.addAll(it)
                    updateAdapter()
                }}
        }
    }

    /**
     * Creates a new GameSwAdapter over the shared list on each call, laid out horizontally. Open
     * requests go to openFileByExt, try-play requests go to a silent download, and a finished
     * download refreshes its row.
     */
    private fun initAdapter(businessCateDataList: MutableList<HistoryBean>) {
        binding.rvRecommend.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        gameGridAdapter = GameSwAdapter(businessCateDataList, object : GameSwAdapter.GameSwAdapterListener {
            override fun onOpenClick(item: HistoryBean, position: Int) {
                vm?.saveStatistics("CloudFragment", "商务包打开点击", "", item.name)
                openFileByExt(item)
            }

            override fun onTryPlayClick(item: HistoryBean, position: Int) {
                vm?.saveStatistics("CloudFragment", "商务包试玩点击", "", item.name)
                startNormalDownloadWithPermission(item, position)
            }

            override fun onDownloadComplete(item: HistoryBean, position: Int) {
                gameGridAdapter?.refreshItem(position)
            }
        })

        binding.rvRecommend.adapter = gameGridAdapter
        gameGridAdapter?.notifyDataSetChanged()

    }

    /**
     * Chooses the permission group by API level, where R and later need GROUP_ALL_PACKAGES and Q
     * and earlier need GROUP_INSTALL_PACKAGES, so every version takes one branch. The download
     * starts at once if the group is already held, and otherwise only after the grant. On denial
     * no download starts; a toast is shown and the app settings open instead.
     */
    private fun startNormalDownloadWithPermission(bean: HistoryBean, position: Int, autoInstallAfterSuccess: Boolean = false,) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android R (API 30) 及以上，检查存储权限
            if (PermissionHelper.hasPermissions(requireContext(), PermissionHelper.GROUP_ALL_PACKAGES)) {
                // 已有权限，直接下载
                startSilentDownload(bean, position, autoInstallAfterSuccess)
            } else {
                // The description popup stays up while the system request is pending and is
                // dismissed in both the granted and the denied callback.
                val notifyPopup = XPopup.Builder(requireContext())
                    .asCustom(
                        NotificationMsgPopup(
                            requireContext(), listOf(
                                PermissionDesEnum.ITEM21,
                            )
                        )
                    )
                notifyPopup.show()
                // 申请权限
                PermissionHelper.requestPermissions(
                    requireContext(),
                    PermissionHelper.GROUP_ALL_PACKAGES.toList(),
                    object  : PermissionCallback {
                        override fun onGranted() {
                            startSilentDownload(bean, position, autoInstallAfterSuccess)
                            notifyPopup.dismiss()
                        }
                        override fun onDenied() {
                            showToast("请在设置中开启存储权限")
                            MainActivity.openAppSettings(requireContext())
                            notifyPopup.dismiss()
                        }
                    }
                )
            }
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            // Android Q 及以下，检查安装应用权限
            if (PermissionHelper.hasPermissions(requireContext(), PermissionHelper.GROUP_INSTALL_PACKAGES)) {
                // 已有权限，直接下载
                startSilentDownload(bean, position, autoInstallAfterSuccess)
            } else {
                val notifyPopup = XPopup.Builder(requireContext())
                    .asCustom(
                        NotificationMsgPopup(
                            requireContext(), listOf(
                                PermissionDesEnum.ITEM1,
                                PermissionDesEnum.ITEM2,
                                PermissionDesEnum.ITEM4
                            )
                        )
                    )
                notifyPopup.show()
                // 申请权限
                PermissionHelper.requestPermissions(
                    requireContext(),
                    PermissionHelper.GROUP_INSTALL_PACKAGES.toList(),
                    object  : PermissionCallback {
                        override fun onGranted() {
                            startSilentDownload(bean, position, autoInstallAfterSuccess)
                            notifyPopup.dismiss()
                        }
                        override fun onDenied() {
                            showToast("请在设置中开启存储权限")
                            MainActivity.openAppSettings(requireContext())
                            notifyPopup.dismiss()
                        }
                    }
                )
            }
        }
    }

    /**
     * Same permission flow as startNormalDownloadWithPermission, but a grant writes a queued
     * banner task through executeBannerBusinessDownload instead of starting a silent download.
     */
    internal fun startBannerDownloadWithPermission(bean: HistoryBean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android R (API 30) 及以上，检查存储权限
            if (PermissionHelper.hasPermissions(requireContext(), PermissionHelper.GROUP_ALL_PACKAGES)) {
                // 已有权限，直接下载
                executeBannerBusinessDownload(bean)
            } else {
                val notifyPopup = XPopup.Builder(requireContext())
                    .asCustom(
                        NotificationMsgPopup(
                            requireContext(), listOf(
                                PermissionDesEnum.ITEM21,
                            )
                        )
                    )
                notifyPopup.show()
                // 申请权限
                PermissionHelper.requestPermissions(
                    requireContext(),
                    PermissionHelper.GROUP_ALL_PACKAGES.toList(),
                    object  : PermissionCallback {
                        override fun onGranted() {
                            executeBannerBusinessDownload(bean)
                            notifyPopup.dismiss()
                        }
                        override fun onDenied() {
                            showToast("请在设置中开启存储权限")
                            MainActivity.openAppSettings(requireContext())
                            notifyPopup.dismiss()
                        }
                    }
                )
            }
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            // Android Q 及以下，检查安装应用权限
            if (PermissionHelper.hasPermissions(requireContext(), PermissionHelper.GROUP_INSTALL_PACKAGES)) {
                // 已有权限，直接下载
                executeBannerBusinessDownload(bean)
            } else {
                val notifyPopup = XPopup.Builder(requireContext())
                    .asCustom(
                        NotificationMsgPopup(
                            requireContext(), listOf(
                                PermissionDesEnum.ITEM1,
                                PermissionDesEnum.ITEM2,
                                PermissionDesEnum.ITEM4
                            )
                        )
                    )
                notifyPopup.show()
                // 申请权限
                PermissionHelper.requestPermissions(
                    requireContext(),
                    PermissionHelper.GROUP_INSTALL_PACKAGES.toList(),
                    object  : PermissionCallback {
                        override fun onGranted() {
                            executeBannerBusinessDownload(bean)
                            notifyPopup.dismiss()
                        }
                        override fun onDenied() {
                            showToast("请在设置中开启存储权限")
                            MainActivity.openAppSettings(requireContext())
                            notifyPopup.dismiss()
                        }
                    }
                )
            }
        }
    }

    /**
     * 开始静默下载
     */
    private fun startSilentDownload(bean: HistoryBean, position: Int, autoInstallAfterSuccess: Boolean = false) {
        // The id is recorded before the coroutine starts, and every exit path of the suspend
        // overload that does not enqueue calls clearPendingSilentDownload with the same flag to
        // remove it.
        if (autoInstallAfterSuccess) {
            bannerDownloadTasks.add(bean.id)
            bannerDownloadBeans[bean.id] = bean
        } else {
            silentDownloadTasks.add(bean.id)
        }

        // 在协程中启动下载
        PluginApp.appScope.launch {
            // Runs in PluginApp.appScope, so the download check is not cancelled when this
            // fragment's view goes away.
            startSilentDownload(autoInstallAfterSuccess, bean, position)
        }
    }

    /**
     * Reuses an existing target file when it is valid and otherwise enqueues a download. Rejection
     * and exceptions both clear the pending id and refresh the row on Main. Only a successful
     * enqueue leaves the id pending.
     */
    private suspend fun startSilentDownload(
        autoInstallAfterSuccess: Boolean,
        bean: HistoryBean,
        position: Int
    ) {
        try {
            val entrance = if (autoInstallAfterSuccess) "Banner静默下载" else "商务包静默下载"
            vm?.saveStatistics("CloudFragment", entrance, "开始", bean.name)
            val targetFile = BusinessCateDownloadManager.targetFile(bean)
            // A file already at the target path skips the download entirely, unless the banner
            // check below rejects it.
            if (targetFile.exists()) {
                // The header check applies only when auto-install is requested and the file is an
                // .apk. Example: autoInstallAfterSuccess false keeps any existing file. A banner
                // .apk shorter than 4 bytes fails the check and is deleted.
                val validFile = !autoInstallAfterSuccess ||
                        !targetFile.extension.equals("apk", ignoreCase = true) ||
                        hasApkSignature(targetFile)
                if (!validFile) {
                    LogUtils.w("CloudFragment", "Delete invalid banner APK before retry: ${targetFile.absolutePath}, size=${targetFile.length()}")
                    targetFile.delete()
                    // The stored task row for this id is removed with the file, so the enqueue
                    // below starts from a clean state.
                    PluginApp.db.taskDao().deleteById(bean.id)
                } else {
                    clearPendingSilentDownload(bean.id, autoInstallAfterSuccess)
                    showToast("${bean.name}已下载")
                    withContext(Dispatchers.Main) {
                        // Finishing is done on Main because it may refresh the adapter or start an
                        // install.
                        onSilentDownloadFinished(autoInstallAfterSuccess, bean, targetFile, position)
                    }
                    return
                }
            }

            // Auto-install is left off here even for banners; completion statistics are reported
            // only for banner downloads, under their own event name.
            val enqueued = BusinessCateDownloadManager.enqueue(
                data = bean,
                autoInstallOnSuccess = false,
                reportCompletionStatistics = autoInstallAfterSuccess,
                completionStatisticsEventName = if (autoInstallAfterSuccess) "Banner下载完成" else null
            )

            if (enqueued) {
                LogUtils.i("CloudFragment", "静默下载任务已添加: ${bean.name}, id=${bean.id}")
            } else {
                // A rejected enqueue drops the pending id so a later tap can try again, and the
                // row is refreshed to show its real state.
                clearPendingSilentDownload(bean.id, autoInstallAfterSuccess)
                withContext(Dispatchers.Main) {
                    onSilentDownloadRejected(position)
                }
            }
        } catch (e: Exception) {
            clearPendingSilentDownload(bean.id, autoInstallAfterSuccess)
            LogUtils.e("CloudFragment", "静默下载失败: ${e.message}", e)
            showToast("下载失败，请重试")
            withContext(Dispatchers.Main) {
                onSilentDownloadFailed(position)
            }
        }
    }

    /**
     * A banner download hands the file to installBannerApkIfAllowed; a list download refreshes its
     * row, and a negative position refreshes nothing.
     */
    private fun onSilentDownloadFinished(
        autoInstallAfterSuccess: Boolean,
        bean: HistoryBean,
        targetFile: File,
        position: Int
    ) {
        if (autoInstallAfterSuccess) {
            installBannerApkIfAllowed(bean, targetFile)
        } else if (position >= 0) {
            gameGridAdapter?.refreshItem(position)
        }
    }

    /**
     * Negative positions refresh nothing.
     */
    private fun onSilentDownloadRejected(position: Int) {
        if (position >= 0) {
            gameGridAdapter?.refreshItem(position)
        }
    }

    /**
     * Negative positions refresh nothing.
     */
    private fun onSilentDownloadFailed(position: Int) {
        if (position >= 0) {
            gameGridAdapter?.refreshItem(position)
        }
    }

    /**
     * Uses lifecycleScope on IO, so the task write is cancelled if the fragment goes away. The
     * adapter refresh, the queued toast and the switch to the download tab are posted back to Main
     * because views may only be touched there.
     */
    private fun executeBannerBusinessDownload(bean: HistoryBean) {
        // 在 IO 线程写入下载任务，完成后回到主线程
        lifecycleScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher because it makes database calls through the task DAO.
            addBannerBusinessDownloadTask(bean)
            // This Main step runs after addBannerBusinessDownloadTask returns, including when that
            // method returned early or caught an exception.
            launch(Dispatchers.Main) {
                gameGridAdapter?.notifyDataSetChanged()
                showToast("已加入下载队列")
                MMKVUtils.put("ISSHOWTWO", true)
                (activity as? MainActivity)?.switchTab(1)
            }
        }
    }

    /**
     * Builds a DownloadTask for the bean, appends it to the end of the serial queue and asks
     * SerialDownloadHub to start it. Any exception is caught and printed, so nothing is reported
     * to the caller.
     */
    private fun addBannerBusinessDownloadTask(bean: HistoryBean) {
        try {
            vm?.saveStatistics("HomeFragment", "商务包下载", "下载", bean.name)
            val userVip = UserBiz.instance?.userVipState == true
            val downloadUrl = bean.vip_address
            LogUtils.e("当前下载链接--》${downloadUrl}")

            // The name is checked against the download folder before use; a name that resolves
            // outside it, such as one containing "..", or an empty name that resolves to the
            // folder itself, stops here.
            val downloadDir = DownloadStore.folderInDownload("")
            if (!isInsideFolder(downloadDir, File(downloadDir, bean.name))) return

            // Order of choice: a URL ending in .apk (any case) gives name.apk; otherwise a
            // non-blank ext gives name.ext; otherwise is_folder 1 gives a file of the same name
            // inside a folder of that name; otherwise the bare name.
            val file = when {
                downloadUrl.lowercase().endsWith(".apk") -> {
                    DownloadStore.fileInDownload(bean.name + ".apk")
                }
                !bean.ext.isNullOrBlank() -> {
                    // Example: ext " .zip " is trimmed to ".zip", then its leading dots are
                    // removed, giving "name.zip".
                    DownloadStore.fileInDownload("${bean.name}.${bean.ext.orEmpty().trim().trimStart('.')}")
                }
                bean.is_folder == 1 ->  File(DownloadStore.folderInDownload(bean.name), bean.name)
                else -> DownloadStore.fileInDownload(bean.name)
            }
            // Checked again on the final path, because the appended extension or folder can change
            // where it resolves.
            if (!isInsideFolder(downloadDir, file)) return

            val task = DownloadTask(
                id = bean.id,
                name = bean.name,
                type = bean.type,
                url = bean.vip_address,
                urlVip = bean.vip_address,
                urlNormal = bean.vip_address,
                localPath = file.absolutePath,
                status = 5,
                logo = bean.logo.orEmpty(),
                lastActiveTime = System.currentTimeMillis(),
                isVip = userVip,
                keepRecordAfterSuccess = true
            )

            val dao = PluginApp.db.taskDao()
            // maxSerial() + 1 places the new task after every task already stored.
            val latestTask = task.copy(serialNo = dao.maxSerial() + 1)
            dao.insert(latestTask)
            // The task is marked only after the insert, so the row it refers to already exists
            // when startup is requested.
            dao.markVisibleBusinessTask(latestTask.id)
            SerialDownloadHub.requestStart(latestTask.id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Compares canonical paths with a trailing separator, so "/d/Downloads2" is not accepted for
     * base "/d/Downloads", and the base itself is never inside itself.
     */
    private fun isInsideFolder(baseDir: File, target: File): Boolean {
        val basePath = baseDir.canonicalPath
        val targetPath = target.canonicalPath
        return targetPath.startsWith(basePath + File.separator)
    }

    /**
     * Returns without action once the fragment has no context; only an existing regular file with
     * an apk extension (any case) is passed on, with a null name sent as empty.
     */
    internal fun installBannerApkIfAllowed(bean: HistoryBean, file: File) {
        val context = context ?: return
        if (file.isFile && file.extension.equals("apk", true)) {
            ApkInstallLauncher.notifyDownloaded(context, file, bean.name ?: "", bean.id)
        }
    }

    /**
     * Returns false for a missing file, a file shorter than 4 bytes, a header that differs from
     * the four expected bytes, or any read error.
     */
    internal fun hasApkSignature(file: File): Boolean {
        return try {
            if (!file.exists() || file.length() < 4) return false
            RandomAccessFile(file, "r").use { raf ->
                val buffer = ByteArray(4)
                // Reads exactly the first 4 bytes; the length check above ensures readFully has
                // enough data.
                raf.readFully(buffer)
                buffer[0] == 0x50.toByte() &&
                        buffer[1] == 0x4B.toByte() &&
                        buffer[2] == 0x03.toByte() &&
                        buffer[3] == 0x04.toByte()
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 清理静默下载任务
     */
    private fun clearPendingSilentDownload(id: Int, autoInstallAfterSuccess: Boolean) {
        // Removes the id from the set chosen by the flag, matching where startSilentDownload added
        // it.
        if (autoInstallAfterSuccess) {
            bannerDownloadTasks.remove(id)
            bannerDownloadBeans.remove(id)
        } else {
            silentDownloadTasks.remove(id)
        }
    }

    /**
     * 安装 APK
     */
    private fun installApk(file: File, context: Context) {
        ApkInstallLauncher.open(context, file)
    }

    /**
     * An archive the package manager cannot parse yields null and counts as invalid, as does any
     * exception while reading it.
     */
    private fun verifyApk(file: File, context: Context): Boolean {
        return try {
            context.packageManager.getPackageArchiveInfo(file.absolutePath, 0) != null
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Deletes this bean's history record on the server. The downloaded file is left alone, and the
     * delete result is ignored.
     */
    private fun deleteHistory(bean: HistoryBean) {
        launchFlow(request = {
            bean.deleteHistory()
        }, success = { _ ->
            // The delete result is ignored.
        })
    }

    /**
     * Sends no request and returns null when there is no user id.
     */
    private suspend fun HistoryBean.deleteHistory(): BaseResponse<Any?>? {
        val userId = UserBiz.getInstance()?.userId ?: return null
        return ApiFactory.getApi().delHistoryRecord(userId, id)
    }

    /**
     * Its result is delivered by launchFlow to HomeFragmentOnItemClickCallback.
     */
    private suspend fun getBannerResourceInfo(resourceId: String): BaseResponse<HistoryBean> {
        return ApiFactory.getApi().getResourceInfo(resourceId)
    }


    /**
     * 打开Doc文档
     */
    private fun openDoc(file: File) {
        val ext = file.extension.lowercase()
        val mimeType = when (ext) {
            "doc" -> "application/msword"
            "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            "xls" -> "application/vnd.ms-excel"
            "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            "ppt" -> "application/vnd.ms-powerpoint"
            "pptx" -> "application/vnd.openxmlformats-officedocument.presentationml.presentation"
            "pdf" -> "application/pdf"
            "txt" -> "text/plain"
            else -> "*/*"
        }
        // The URI comes from the FileProvider whose authority is the package name plus
        // ".provider", and the read grant lets the viewer open it.
        val uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".provider", file)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, mimeType)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        // Checks for a handling activity first, so a device with no viewer gets a toast instead of
        // an exception.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        } else {
            showToast("未找到可打开的应用")
        }
    }

    /**
     * 打开下载目录中的文件，APK 则安装
     */
    private fun openFileManage(context:Context,fileName:String) {
        // Looks up the file by name in a fixed subfolder of the public Downloads directory, not
        // through DownloadStore.
        val downloadDir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "JinNiu"
        )
        val file = File(downloadDir, fileName)
        if (!file.exists()) {
            showToast("当前文件不存在，请重新下载")
            return
        }
        // APKs are installed only when the package manager can parse them; otherwise the same
        // "file missing" toast is shown.
        if (file.extension.equals("apk", true)) {
            if (verifyApk(file, context)) {
                installApk(file, context)
            } else {
                showToast("当前文件不存在，请重新下载")
            }
            return
        }
        val ext = file.extension.lowercase()
        val mimeType = when (ext) {
            "doc" -> "application/msword"
            "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            "xls" -> "application/vnd.ms-excel"
            "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            "ppt" -> "application/vnd.ms-powerpoint"
            "pptx" -> "application/vnd.openxmlformats-officedocument.presentationml.presentation"
            "pdf" -> "application/pdf"
            "txt" -> "text/plain"
            else -> "*/*"
        }
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, mimeType)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            showToast("未找到可打开的应用")
        }
    }

    /**
     * Shows the OpenPcPop dialog, which offers three actions: open the file's location, fetch the
     * mod, or show the video page.
     */
    private fun showOpenPcPop(item: HistoryBean) {
        requireContext().createShadowPopupBuilder()
            .asCustom(OpenPcPop(requireContext(), object : OpenPcPop.OnConfirmListener {
                override fun onOpen() {
                    val ext = item.ext?.lowercase()
                    // Matches by suffix, so "tar.gz" also counts as an archive; archives are
                    // opened as a folder view, and other files go through the permission-checked
                    // openSystemDownloadFolder.
                    if (ext != null && (ext.endsWith("zip") || ext.endsWith("rar") || ext.endsWith("7z") || ext.endsWith("tar") || ext.endsWith("gz"))) {
                        openSystemDownloadFolderZip(requireContext(), item.name)
                    } else {
                        openSystemDownloadFolder(requireContext(), BusinessCateDownloadManager.targetFile(item).name)
                    }
                }

                override fun onDown() {
                    vm?.getMod()
                }

                override fun onShowVideo() {
                    ShowVideoActivity.start(requireContext())
                }
            })).show()
    }

    fun openFileByExt(bean: HistoryBean) {
        val ext = UriUtil.safeExt(bean)
        LogUtils.e("bean.safeExt()--->>>>$ext")
        LogUtils.e("bean.Ext()--->>>>${bean.ext}")
        // The branch is chosen from UriUtil.safeExt; a document is the file its download saved.
        // For APKs, a missing or unparsable file also deletes the history record. A missing document
        // keeps it.
        when (ext) {
            "apk" -> {
                // APKs are looked up by name plus ".apk" in the download folder, not through
                // BusinessCateDownloadManager.targetFile as documents are.
                val file = File(DownloadStore.folderInDownload(""), bean.name + ".apk")
                if (!file.exists()) {
                    showToast("当前文件不存在，请重新下载")
                    deleteHistory(bean)
                    return
                }
                if (verifyApk(file, requireContext())) {
                    installApk(file, requireContext())
                } else {
                    deleteHistory(bean)
                    showToast("当前文件不存在，请重新下载")
                }
            }

            "doc", "pdf", "ppt", "txt", "xls", "docx", "pptx", "xlsx" -> {
                val file = BusinessCateDownloadManager.targetFile(bean)
                if (!file.exists()) {
                    showToast("当前文件不存在，请重新下载")
                    return
                }
                openDoc(file)
            }

            else -> {
                showOpenPcPop(bean)
            }
        }
    }


    /**
     * Follows the same API-level permission split as the download starters; despite its parameter
     * name, folderName is passed to openFileManage as the file name to open.
     */
    fun openSystemDownloadFolder(context: Context, folderName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (PermissionHelper.hasPermissions(requireContext(), PermissionHelper.GROUP_ALL_PACKAGES)) {
                openFileManage(context,folderName)
            } else {
                val notifyPopup = XPopup.Builder(requireContext())
                    .asCustom(
                        NotificationMsgPopup(
                            requireContext(), listOf(
                                PermissionDesEnum.ITEM21,
                            )
                        )
                    )
                notifyPopup.show()
                PermissionHelper.requestPermissions(
                    requireContext(),
                    PermissionHelper.GROUP_ALL_PACKAGES.toList(),
                    object  : PermissionCallback {
                        override fun onGranted() {
                            openFileManage(context,folderName)
                            notifyPopup.dismiss()
                        }
                        override fun onDenied() {
                            showToast("请在系统设置中开启存储权限")
                            MainActivity.openAppSettings(requireContext())
                            notifyPopup.dismiss()
                        }
                    }
                )
            }
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            // Android Q 及以下，检查安装应用权限
            if (PermissionHelper.hasPermissions(requireContext(), PermissionHelper.GROUP_INSTALL_PACKAGES)) {
                openFileManage(context,folderName)
            } else {
                val notifyPopup = XPopup.Builder(requireContext())
                    .asCustom(
                        NotificationMsgPopup(
                            requireContext(), listOf(
                                PermissionDesEnum.ITEM1,
                                PermissionDesEnum.ITEM2,
                                PermissionDesEnum.ITEM4
                            )
                        )
                    )
                notifyPopup.show()
                // 申请权限
                PermissionHelper.requestPermissions(
                    requireContext(),
                    PermissionHelper.GROUP_INSTALL_PACKAGES.toList(),
                    object  : PermissionCallback {
                        override fun onGranted() {
                            openFileManage(context,folderName)
                            notifyPopup.dismiss()
                        }
                        override fun onDenied() {
                            showToast("请在系统设置中开启存储权限")
                            MainActivity.openAppSettings(requireContext())
                            notifyPopup.dismiss()
                        }
                    }
                )
            }
        }

    }



    /**
     * Builds an external-storage document URI on the primary volume for the given name under the
     * Downloads subfolder and asks for a directory view of it; if no activity takes the intent, a
     * toast is shown instead.
     */
    fun openSystemDownloadFolderZip(context: Context,folderName: String) {
        val docUri = DocumentsContract.buildDocumentUri(
            "com.android.externalstorage.documents",
            "primary:${Environment.DIRECTORY_DOWNLOADS}/JinNiu/$folderName"
        )

        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(docUri, DocumentsContract.Document.MIME_TYPE_DIR)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
        }

        runCatching { context.startActivity(intent) }
            .onFailure {
                Toast.makeText(context, "无法打开文件夹", Toast.LENGTH_SHORT).show()
            }
    }

    /**
     * Returns the first clip item as text, or null when there is no clip or it has no items. The
     * clipboard is then overwritten with an empty plain-text clip in every case, so the same
     * content is not read twice.
     */
    fun readAndClearClipboard(context: Context): String? {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = if (clipboard.hasPrimaryClip()) clipboard.primaryClip else null
        val text = if (clip != null && clip.itemCount > 0) {
            // coerceToText also turns URI or intent items into text, so non-text clips still give
            // a string.
            clip.getItemAt(0).coerceToText(context).toString()
        } else {
            null
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("", ""))
        return text
    }


    /**
     * The search click is ignored while is_show_main is 0, matching the invisible search bar set
     * in initView.
     */
    override fun doListener() {
        binding.clTransfer.setOnClickListener {
            TransferActivity.start(requireContext())
        }
        binding.tvGame.setOnClickListener {
            HotGameActivity.start(requireContext())
        }
        binding.tvMlq.setOnClickListener {
            vm?.getMod()
        }
        binding.llSearch.setOnClickListener {
            if (OnlineBiz.instance?.onlineConfig?.is_show_main == 0) {

            } else {
                vm?.saveStatistics("HomeFragment", "点击搜索框", "点击", "")
                SearchActivity.start(requireContext())
            }
        }
        binding.tvWechatGame.setOnClickListener {
            WeChatMiniProgramLauncher.openArtMiniProgram(requireContext())
            vm?.saveStatistics("HomeFragment", "小说", "点击","")
        }
    }

    /**
     * Every resume starts a fresh down-link request after the 500 ms delay in refreshHomeEntry.
     */
    override fun onResume() {
        super.onResume()
        refreshHomeEntry()
    }

    /**
     * Fills the transfer card from the first transfer entry; its download button opens the detail
     * page with type 0.
     */
    private fun showTransfer(data: HistoryBean) {
        binding.tvName.text = data.name
        GlideUtil.load(requireActivity(), data.logo, binding.ivIcon)
        binding.tvSize.text = data.getDisplaySize()
        binding.tvTime.text = data.create_time
        binding.tvDown.setOnClickListener {
            LinkDetailActivity.start(
                requireContext(),
                data,
                type = 0
            )
        }
    }

    /**
     * A stored resource id produces a type "3" request and is then overwritten with an empty
     * value, so it is used once; without one, a type "2" request with empty fields is built.
     */
    internal fun buildDownlinkRequest(): DownlinkRequest {
        val resourceId = MMKVUtils.getString("resource_id", null)
        return if (!resourceId.isNullOrBlank()) {
            MMKVUtils.put("resource_id", "")
            LogUtils.e("id is --->>>$resourceId")
            DownlinkRequest(
                type = "3",
                address = "",
                name = "",
                logo = "",
                date = "",
                resourceId = resourceId,
                sourceId = ""
            )
        } else {
            LogUtils.e("id is null")
            DownlinkRequest(
                type = "2",
                address = "",
                name = "",
                logo = "",
                date = "",
                resourceId = "",
                sourceId = ""
            )
        }
    }

    /**
     * Does nothing once detached. A fresh call waits 500 ms and builds a new request.
     */
    fun refreshHomeEntry(fromRetry: Boolean = false) {
        // The isAdded check runs before launching, so a detached fragment starts no request.
        if (!isAdded) return
        lifecycleScope.launch {
            if (!fromRetry) {
                delay(500)
            }
            // A retry reuses the saved request, because building again would no longer find the
            // resource id that was consumed.
            val request = if (fromRetry) {
                lastDownlinkRequest
            } else {
                buildDownlinkRequest().also { lastDownlinkRequest = it }
            }
            // When a retry finds no saved request, nothing is sent and the listener gets no
            // callbacks.
            request?.let { requestDownlink(it, fromRetry) }
        }
    }

    /**
     * Reports the start, then exactly one finish through onSuccess or onFailure; a null result or
     * a non-positive id counts as failure.
     */
    private fun requestDownlink(request: DownlinkRequest, fromRetry: Boolean) {
        downlinkRetryListener?.onHomeDownlinkRequestStarted(fromRetry)
        vm?.getDownlink(
            type = request.type,
            address = request.address,
            name = request.name,
            logo = request.logo,
            date = request.date,
            id = request.resourceId,
            sourceId = request.sourceId,
            onSuccess = {
                val success = it != null && it.id > 0
                downlinkRetryListener?.onHomeDownlinkRequestFinished(success, fromRetry)
            },
            onFailure = {
                downlinkRetryListener?.onHomeDownlinkRequestFinished(false, fromRetry)
            }
        )
    }

    /**
     * The adapter is rebuilt only when there is data, but visibility is always refreshed, so an
     * empty list hides llRecommend.
     */
    private fun updateAdapter() {
        if(businessCateDataList.isNotEmpty())initAdapter(businessCateDataList)
        updateHomeSectionsVisibility()
    }

    private fun updateHomeSectionsVisibility() {
        val hasBusinessData = businessCateDataList.isNotEmpty()
        // The shared container shows when either section has data, while the transfer-only views
        // follow hasTransferData alone.
        binding.clTransfer.isVisible = hasTransferData || hasBusinessData
        binding.tvZhuan.isVisible = hasTransferData
        binding.tvZhuanMore.isVisible = hasTransferData
        binding.clZhuan.isVisible = hasTransferData
        binding.viewZhuan.isVisible = hasTransferData
        binding.llRecommend.isVisible = hasBusinessData
    }
}

/**
 * Pager adapter with one GameFragment per category, built from cate_id; only the current page is
 * moved to RESUMED.
 */
internal class HomeFragmentCategoryAdapter(
    private val list: List<CateDataBean>,
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Fragment {
        // A new fragment is created whenever the pager asks for a page it does not hold.
        return GameFragment.newInstance(list[position].cate_id)
    }

    /**
     * Returning null means no page state is saved, so pages are always recreated from the list.
     */
    override fun saveState(): Parcelable? {
        return null
    }
}

/**
 * Success handler for the banner resource request; it is a function object, so it can be passed as
 * launchFlow's success callback.
 */
internal class HomeFragmentOnItemClickCallback(
    private val fragment: HomeFragment
) : (HistoryBean?) -> Unit {
    override fun invoke(bean: HistoryBean?) {
        // A null resource starts no download.
        if (bean == null) return
        fragment.startBannerDownloadWithPermission(bean)
    }
}
