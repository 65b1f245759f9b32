package com.example.download.plugin.fragment

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.WorkManager
import com.blankj.utilcode.util.LogUtils
import com.example.action.PermissionDesEnum
import com.example.basemodel.BaseMVVMFragment
import com.example.basemodel.PermissionCallback
import com.example.basemodel.PermissionHelper
import com.example.basemodel.extension.createShadowPopupBuilder
import com.example.basemodel.extension.postDelayed
import com.example.basemodel.extension.showToast
import com.example.basemodel.manage.NotificationMsgPopup
import com.example.data.HistoryBean
import com.example.data.VipInfoBean
import com.example.download.plugin.PluginApp
import com.example.download.plugin.R
import com.example.download.plugin.activity.HotGameActivity
import com.example.download.plugin.activity.LinkDetailActivity
import com.example.download.plugin.activity.MainActivity
import com.example.download.plugin.activity.ShowVideoActivity
import com.example.download.plugin.activity.VipActivity
import com.example.download.plugin.activity.WebViewActivity
import com.example.download.plugin.adapter.DownloadTaskAdapter
import com.example.download.plugin.adapter.GameHotAdapter
import com.example.download.plugin.adapter.GameSwAdapter
import com.example.download.plugin.adapter.RankAdapter
import com.example.download.plugin.biz.BuyTools
import com.example.download.plugin.biz.OnlineBiz
import com.example.download.plugin.biz.UserBiz
import com.example.download.plugin.databinding.FragmentCloudBinding
import com.example.download.plugin.dialog.BuySvipPop
import com.example.download.plugin.dialog.DownPop
import com.example.download.plugin.dialog.MessagePop
import com.example.download.plugin.dialog.OpenPcPop
import com.example.download.plugin.dialog.SpeedVipPop
import com.example.download.plugin.dialog.VipDownPop
import com.example.download.plugin.dialog.WifiPop
import com.example.download.plugin.down.BusinessCateDownloadManager
import com.example.download.plugin.down.DownloadLimit
import com.example.download.plugin.down.DownloadTask
import com.example.download.plugin.down.DownloadVIPManager
import com.example.download.plugin.down.DownloadWorker
import com.example.download.plugin.down.SerialDownloadHub
import com.example.download.plugin.event.TrialEndEvent
import com.example.download.plugin.event.TrialHelper
import com.example.download.plugin.event.UploadEvent
import com.example.download.plugin.install.ApkInstallLauncher
import com.example.download.plugin.util.DownloadStore
import com.example.download.plugin.util.FirstLaunchDaily
import com.example.download.plugin.util.UriUtil
import com.example.download.plugin.util.Util
import com.example.download.plugin.viewmodel.MainViewModel
import com.example.provider.ApiFactory
import com.example.provider.BaseResponse
import com.example.provider.flow.launchFlow
import com.example.util.ChannelUtils
import com.example.util.GlideUtil
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.io.RandomAccessFile
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import unnamed.PayOrder

/**
 * Work runs in three scopes: view observers and the task collector use viewLifecycleOwner, most
 * one-off jobs use the fragment's lifecycleScope (cancelled in onDestroy), and silent downloads
 * use PluginApp.appScope, which is not tied to this fragment and keeps running after it is gone.
 */
class CloudFragment : BaseMVVMFragment<MainViewModel, FragmentCloudBinding>() {

    private companion object {
        /**
         * Minimum gap between two history fetches made through requestHistoryRefresh; a request
         * whose turn comes less than 1500 ms after lastHistoryRefreshAt is dropped.
         */
        const val HISTORY_REFRESH_DEBOUNCE_MS = 1500L
        /**
         * Wait before the history fetch when an upload event does not match a pending banner
         * download.
         */
        const val HISTORY_REFRESH_FALLBACK_DELAY_MS = 5000L

        /**
         * Tags passed to startDownload: the hot tag clears the hot list after queueing, and the
         * banner tag goes through the pending-start guard and keeps its task record. The history
         * popup passes 0, which takes neither path.
         */
        const val TAG_HOT_DOWNLOAD = 1
        const val TAG_BANNER_DOWNLOAD = 2
    }

    private  val bannerImageUrl="https://cdn.example/img/ic_banner.webp"
    /**
     * Each popup instance is kept so its show method can return early while the previous one still
     * reports isShow.
     */
    private var vipDownPop: VipDownPop? = null
    private var speedVipPop: SpeedVipPop? = null
    private var wifiPop: WifiPop? = null
    private var buySvipPop: BuySvipPop? = null
    /**
     * State for checkSvipTrafficExhausted: the first popup is posted once per exhaustion period,
     * the second is scheduled at most once, and firstPopTime anchors the 20-second wait;
     * resetSvipPopupState clears all of these.
     */
    private var isFirstPopupShown = false
    private var isSecondPopupScheduled = false
    private var firstPopTime = 0L

    /**
     * Non-null while the second SVIP popup coroutine is pending; the coroutine sets it back to
     * null when it ends.
     */
    private var secondPopJob: kotlinx.coroutines.Job? = null
    /**
     * Set by the task collector from whether the filtered list is empty; the second SVIP popup is
     * scheduled only while it is true.
     */
    var hasDownloadingTasks: Boolean = false
    /**
     * Filled by the vipInfo observer, index 1 here and index 0 in vipOffer; each stays null when
     * the list is shorter, and then the popups fall back to their built-in price text and level 0.
     */
    private var svipOffer: VipInfoBean? = null
    var vipOffer: VipInfoBean? = null
    private var hisAdapter: RankAdapter? = null
    var gameGridAdapter: GameSwAdapter? = null
    private var hotAdapter: GameHotAdapter? = null

    /**
     * Only the latest requestHistoryRefresh coroutine is kept; each new request cancels the
     * previous one, including one still waiting out its delay.
     */
    private var historyRefreshJob: kotlinx.coroutines.Job? = null
    /**
     * Read by resumePendingInstallIfNeeded on every resume, which does nothing while it is null;
     * launchTaskInstaller clears it before opening the installer.
     */
    private var pendingInstallTaskId: Int? = null
    /**
     * Keeps loadPage from starting a second request while one is running; the banner loaders'
     * error blocks also reset it.
     */
    private var isLoading = false
    private var payHandled: Boolean = false
    /**
     * Time of the last fetch made through requestHistoryRefresh. Direct getHistory calls in
     * onResume and deleteHistory do not update it.
     */
    var lastHistoryRefreshAt: Long = 0L

    /**
     * Passed unchanged to every getHistory call; nothing in this class changes them.
     */
    var page: Int = 1
    var limit: Int = 20
    /**
     * Resource name sent with payment statistics and VipActivity sources. The trial, mid-popup,
     * banner and download paths each overwrite it, so it holds whichever ran last.
     */
    private var gameName: String = ""
    private var isShowVIP = true
    private var isShowVIPTWO = true
    /**
     * Statistics label; payEventContent falls back to it when no pending pay label is set.
     */
    private var eventContent = ""

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCloudBinding {
        // Inflates with the fragment's own layoutInflater and without the container, so the root
        // is not attached to a parent here.
        return FragmentCloudBinding.inflate(layoutInflater)
    }

    /**
     * Order matters: EventBus registration comes first so a TrialEndEvent can reach onTrialEnd.
     * The observers that every config needs come next. The early return on is_show_main 0 then
     * skips business categories, the hot list and the banner.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        // greenrobot EventBus throws when a subscriber registers twice, so the check lets initView
        // run again for a new view of the same fragment.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        binding.rvHot.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // The adapter reads hotGameList itself and clicks index into that same list, so every
        // change to the list must be followed by a notify call, as loadPage and startDownload do.
        hotAdapter = GameHotAdapter(hotGameList,1,object : GameHotAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                vm?.saveStatistics(
                    "CloudFragment",
                    "热区下载",
                    hotGameList[position].name,
                    ""
                )
                startDownloadWithPermission(hotGameList[position], TAG_HOT_DOWNLOAD)
            }
        })
        binding.rvHot.adapter = hotAdapter
        hotAdapter?.notifyDataSetChanged()

        GlideUtil.loadGif(
            requireActivity(),
            R.drawable.gif_cloud,
            binding.ivGif
        )

        // With is_show_main 0 the empty-VIP panel is hidden and getVipInfo is never called, so
        // vipOffer and svipOffer stay null and purchases send level 0.
        if(OnlineBiz.instance?.onlineConfig?.is_show_main==0){
            binding.clEmptyVip.visibility = View.GONE
        }else{
            binding.clEmptyVip.visibility = View.VISIBLE
            vm?.getVipInfo()
        }

        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = downloadTaskAdapter
        // One collector for the view's lifetime; it pauses while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeDownloadTasks()
            }
        }

        // getOrNull keeps a short or null list from throwing; missing entries leave the offer
        // null.
        vm?.vipInfo?.observe(viewLifecycleOwner) {
            vipOffer = it?.getOrNull(0)
            svipOffer = it?.getOrNull(1)
        }

        // Only ids above 0 open the detail page; a bean with id 0 or less is ignored.
        vm?.downLinkBean?.observe(viewLifecycleOwner) {
            if (it.id > 0) {
                LinkDetailActivity.start(requireContext(), it, 1)
            }
        }

        vm?.shareInfo?.observe(viewLifecycleOwner) {
            if (it != null) {
                LinkDetailActivity.start(requireContext(), it, 0)
            }
        }

        // payType holds the type chosen in the last onPay (or the config default): 2 goes to the
        // wxPay path with order polling, and any other value goes to aliPay.
        vm?.buyVipBean?.observe(viewLifecycleOwner) {
            if (it != null) {
                if (payType == 2) {
                    activity?.let { hostActivity ->
                        // 记录订单号，回到前台后轮询订单结果
                        pendingWxOrderNo = it.orderNo
                        wxPayStarted = true
                        BuyTools.get().context(hostActivity)
                            .wxPay(it, PayCallback(it))
                        // startWxOrderPolling returns early while a poll job is active, so the
                        // later call from onResume does not start a second loop.
                        startWxOrderPolling()
                    }
                } else {
                    activity?.let { hostActivity ->
                        // BuyTools reports Alipay's client result ("9000" is success); a success
                        // is then checked with the server through findOrder.
                        BuyTools.get().context(hostActivity)
                            .aliPay(it, PayCallback(it))
                    }
                }

            }
        }

        // A non-null order result is treated as paid and triggers the VIP upgrade, user refresh
        // and success statistics; a null result only records a failure statistic.
        vm?.findOrderBean?.observe(viewLifecycleOwner) {
            if (it != null) {
                showToast("支付成功")
                // Without a context the observer returns before the upgrade, the refresh and the
                // statistics, so none of them run for this result.
                val safeContext = context ?: return@observe
                // The upgrade runs in the fragment's lifecycleScope and is cancelled with it if
                // the fragment is destroyed first.
                lifecycleScope.launch { upgradeAfterPaySuccess(safeContext) }
                vm?.userInfo()
                UserBiz.instance?.refreshVipLiveData()
                vm?.saveStatistics(
                    "CloudFragment",
                    "支付成功",
                    "来源-"+payEventContent(),
                    payResourceName()
                )
            } else {
                vm?.saveStatistics(
                    "CloudFragment",
                    "支付失败",
                    "来源-"+payEventContent(),
                    payResourceName()
                )
            }
        }

        // Null or empty history shows the empty view. Otherwise initRecyclerView builds a new
        // adapter over a mutable copy on each emission, so positions always refer to the latest
        // list.
        vm?.historyBean?.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                binding.clHisNull.visibility = View.VISIBLE
                binding.rvHis.visibility = View.GONE
            } else {
                binding.clHisNull.visibility = View.GONE
                binding.rvHis.visibility = View.VISIBLE
                initRecyclerView(it.toMutableList())
            }
        }

        vm?.modBean?.observe(viewLifecycleOwner) {
            if (it != null) {
                LinkDetailActivity.start(requireContext(), it, 0)
            }
        }

        // Goes through the debounced path with no delay, so it is dropped if a fetch ran within
        // the last 1500 ms.
        UploadEvent.refreshHistory.observe(viewLifecycleOwner) {
            requestHistoryRefresh()
        }
        // Each upload event reaches both this observer and the one in
        // observeSilentDownloadComplete. Here a banner id leaves both banner collections and, when
        // a bean was stored, its file goes to installBannerApkIfAllowed. Every other id, silent
        // business ids included, schedules a history refresh after 5000 ms.
        UploadEvent.upload.observe(viewLifecycleOwner) { (gameId, path) ->
            if (bannerDownloadTasks.remove(gameId)) {
                val bean = bannerDownloadBeans.remove(gameId)
                lifecycleScope.launch(Dispatchers.Main) {
                    if (bean != null) {
                        installBannerApkIfAllowed(bean, File(path))
                    }
                }
                return@observe
            }
            requestHistoryRefresh(HISTORY_REFRESH_FALLBACK_DELAY_MS)
        }

        // VIP状态变化后刷新列表
        UserBiz.instance?.liveVipState?.observe(viewLifecycleOwner) {
            // Rebinds every row without changing the list.
            downloadTaskAdapter.notifyDataSetChanged()
        }

        // Registered before the early return below, so silent downloads complete even when
        // is_show_main is 0.
        observeSilentDownloadComplete()

        // With is_show_main 0 the recommendations, hot list and banner are never requested, so
        // those views keep their layout defaults.
        if(OnlineBiz.instance?.onlineConfig?.is_show_main==0){
            return
        }

        // The request is made before the observer is attached; LiveData still delivers the result,
        // because an observer receives the latest value when it becomes active.
        vm?.getBusinessCate()

        vm?.businessCateList?.observe(viewLifecycleOwner) {
            // The list is refilled in place because the grid adapter and onSilentDownloadComplete
            // both read businessCateDataList; an empty result hides the recommend row through
            // updateAdapter.
            businessCateDataList.clear()
            if (it.isNotEmpty()) {
                businessCateDataList.addAll(it)
            }

            updateAdapter()
        }

        // The hot list loads only when the config value is exactly the string "1".
        if(OnlineBiz.instance?.onlineConfig?.show_down_hot=="1"){
            loadPage()
        }

       // Only the string "1" picks the web banner; any other value, null included, picks the APK
       // banner.
       if("1"==OnlineBiz.instance?.onlineConfig?.banner_is_web){
            loadBanner()
        }else{
            loadBannerApk()
        }
    }

    // 试用结束后弹出付费弹窗
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrialEnd(event: TrialEndEvent) = onTrialEnd(event.taskId)

    /**
     * The task is looked up in the adapter's current list, so a task hidden by the forceNoLimit
     * filter or already removed is ignored. Channel "6031" gets the SVIP popup and every other
     * channel the VIP popup.
     */
    fun onTrialEnd(taskId: Int) {
        val task = downloadTaskAdapter.currentList.find { it.id == taskId } ?: return
        gameName = task.name
        eventContent = "试用结束弹窗"
        if (ChannelUtils.getChannel() == "6031") {
            showSVIPPop(task.name)
        } else {
            showPayPop(task.name)
        }
    }

    override fun doListener() {
        // The source string joins eventContent and whatever gameName last held, which may still be
        // empty.
        binding.clEmptyVip.setOnClickListener {
            eventContent = "无下载任务"
            VipActivity.start(requireContext(),eventContent+"-"+gameName)
        }

        binding.ivGif.setOnClickListener {
            vm?.saveStatistics(
                "CloudFragment",
                "中部Banner",
                "点击",
                ""
            )
            gameName = "SVIP_BANNER"
            // vipOffer now points at the SVIP offer so showSvipPop uses the SVIP text and level. It
            // keeps that value until getVipInfo emits again.
            vipOffer = svipOffer
            showSvipPop()
        }

    }

    /**
     * A failure hides the banner and resets isLoading. On success a tap on the banner starts a
     * tracked banner download of the first item through the permission gate.
     */
    private fun loadBannerApk() {
        launchFlow(errorBlock =  {
            binding.ivBanner.visibility = View.GONE
            isLoading=false
        },request =  {
            fetchBannerApkCateHot()
        }, success = {
            if (it != null) {
                // Only the first banner is used. The image comes from the fixed bannerImageUrl, not
                // from the bean.
                if (it.size > 0) {
                    // A null first item returns without changing the banner's visibility.
                    val bean =  it.get(0) ?: return@launchFlow
                    binding.ivBanner.visibility = View.VISIBLE
                    GlideUtil.load(requireContext(),bannerImageUrl,binding.ivBanner)
                    binding.ivBanner.setOnClickListener {
                        vm?.saveStatistics(
                            "CloudFragment",
                            "banner点击",
                            "点击",
                            bean.name
                        )
                        startDownloadWithPermission(bean, TAG_BANNER_DOWNLOAD)
                    }
                }
            }
        } )


    }

    /**
     * Same fetch and failure handling as loadBannerApk but from a different category; a tap opens
     * the bean's address in WebViewActivity instead of downloading.
     */
    private fun loadBanner() {
        launchFlow(errorBlock =  {
            binding.ivBanner.visibility = View.GONE
            isLoading=false
        },request =  {
            fetchBannerCateHot()
        }, success = {
            if (it != null) {
                if (it.size > 0) {
                    val bean =  it.get(0) ?: return@launchFlow
                    binding.ivBanner.visibility = View.VISIBLE

                    GlideUtil.load(requireContext(),bannerImageUrl,binding.ivBanner)
                    binding.ivBanner.setOnClickListener {
                        vm?.saveStatistics(
                            "CloudFragment",
                            "banner点击",
                            "点击",
                            bean.name
                        )
                        WebViewActivity.start(requireContext(),bean.address,bean.name)
                    }
                }
            }
        } )
    }

    /**
     * Replaces the hot list with the server result. isLoading is cleared on both success and error
     * so the next call can run.
     */
    private fun loadPage() {
        if (isLoading) return
        isLoading = true
        launchFlow(errorBlock =  {
            isLoading=false
        },request =  {
            fetchPageCateHot()
        }, success = {
            isLoading = false
            if (it != null) {
                // The list is cleared and announced before the new items are added, so the adapter
                // never sees old and new rows together.
                hotGameList . clear ()
                hotAdapter?.notifyDataSetChanged()
                val total = it . size

                hotGameList. addAll(it.filterNotNull())
                hotAdapter?.notifyItemRangeInserted(hotGameList.size - total, total)
            }
        } )

    }

    /**
     * Shared by the grid adapter and the silent-completion lookup; it is cleared and refilled in
     * place, never replaced.
     */
    private val businessCateDataList = ArrayList<HistoryBean>()
    private val hotGameList = ArrayList<HistoryBean>()
    /**
     * Builds a new layout manager and RankAdapter on each call. Both callbacks capture the list
     * passed in, so a position always indexes that snapshot. A row tap opens DownPop with its
     * actions, and a start tap opens the file directly.
     */
    private fun initRecyclerView(list: MutableList<HistoryBean>) {
        binding.rvHis.layoutManager = LinearLayoutManager(requireContext())
        hisAdapter = RankAdapter(list, object : RankAdapter.OnItemClickListener {
            override fun onItemClick(
                positionOld: Int,
                position: Int
            ) {
                requireContext().createShadowPopupBuilder().
                    asCustom(DownPop(requireContext(), true, list[position], ItemClickConfirmListener(list, position)))
                    .show()
            }

            override fun onStart(positionOld: Int, position: Int) {
                openFileByExt(list[position])
            }
        })
        binding.rvHis.adapter = hisAdapter
    }

    /**
     * An empty list only hides the recommend row; the old grid adapter stays attached.
     */
    private fun updateAdapter() {
        if (businessCateDataList.isNotEmpty()) {
            binding.llRecommend.visibility = View.VISIBLE
            initAdapter(businessCateDataList)
        } else {
            binding.llRecommend.visibility = View.GONE
        }
    }

    /**
     * The grid adapter is built over businessCateDataList itself, and a new adapter replaces the
     * old one on every category emission.
     */
    private fun initAdapter(list: List<HistoryBean>) {
        binding.rvRecommend.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        gameGridAdapter = GameSwAdapter(list, object :
            GameSwAdapter.GameSwAdapterListener {
            // The adapter position is passed along so the silent download can refresh this one
            // cell when it ends; isInstall stays false, so the id goes to silentDownloadTasks.
            override fun onTryPlayClick(gameBean: HistoryBean, position: Int) {
                vm?.saveStatistics("CloudFragment","商务包试玩点击","",gameBean.name)
                startNormalDownloadWithPermission(gameBean,position)
            }

            override fun onOpenClick(gameBean: HistoryBean, position: Int) {
                vm?.saveStatistics("CloudFragment","商务包打开点击","",gameBean.name)
                openFileByExt(gameBean)
            }

            override fun onDownloadComplete(gameBean: HistoryBean, position: Int) {
                gameGridAdapter?.refreshItem(position)
            }
        })
        binding.rvRecommend.adapter = gameGridAdapter
        gameGridAdapter?.notifyDataSetChanged()
    }

    /**
     * Reads the first clip item as text (coerceToText also turns URI and intent clips into text)
     * and returns null when the clip is absent or empty. The clipboard is then always replaced
     * with a new plain-text clip, whether or not anything was read.
     */
    fun readAndClearClipboard(context: Context): String? {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        var clipboardText: String? = null

        if (clipboard.hasPrimaryClip() && clipboard.primaryClip != null && clipboard.primaryClip!!.itemCount > 0) {
            val item = clipboard.primaryClip!!.getItemAt(0)
            clipboardText = item.coerceToText(context).toString()
        }

        // 清空剪贴板
        clipboard.setPrimaryClip(ClipData.newPlainText("", ""))

        return clipboardText
    }

    /**
     * Written on the main thread and from appScope and IO coroutines, so concurrent sets are used.
     * silentDownloadTasks holds business ids awaiting their upload event, the banner set and map
     * hold banner ids and the bean needed for install, and pendingBannerStartTasks holds banner
     * ids between the tap and the end of startDownloadTask.
     */
    private val silentDownloadTasks = ConcurrentHashMap.newKeySet<Int>()
    private val bannerDownloadTasks = ConcurrentHashMap.newKeySet<Int>()
    private val bannerDownloadBeans = ConcurrentHashMap<Int, HistoryBean>()
    private val pendingBannerStartTasks = ConcurrentHashMap.newKeySet<Int>()

    /**
     * Only ids in silentDownloadTasks are handled, and each id is removed first, so a repeated
     * event is ignored. The toast and grid refresh run first, then a file whose header passes
     * hasApkSignature goes to the installer, then history is refreshed.
     */
    private fun observeSilentDownloadComplete() {
        UploadEvent.upload.observe(viewLifecycleOwner) { (gameId, path) ->
            if (silentDownloadTasks.contains(gameId)) {
                silentDownloadTasks.remove(gameId)
                lifecycleScope.launch(Dispatchers.Main) {
                    onSilentDownloadComplete(businessCateDataList.find { it.id == gameId }?.name, gameId)
                    val file = File(path)
                    if (hasApkSignature(file)) {
                        installApk(file, requireContext())
                    }
                    requestHistoryRefresh()
                }
            }
        }
    }

    /**
     * Banner ids live in two collections and silent ids in one; each path removes the id so a
     * later upload event for it is no longer claimed.
     */
    fun clearPendingSilentDownload(taskId: Int, isBanner: Boolean) {
        if (isBanner) {
            bannerDownloadTasks.remove(taskId)
            bannerDownloadBeans.remove(taskId)
        } else {
            silentDownloadTasks.remove(taskId)
        }
    }

    // 帮助函数，处理下载历史
    private fun requestHistoryRefresh(delayMs: Long = 0L) {
        // Example: a fetch at 0 ms runs. An immediate request at 1000 ms is dropped, since 1000 -
        // 0 < 1500. A request at 1000 ms with a 5000 ms delay runs at 6000 ms and fetches. Because
        // each request cancels the previous one, a delayed refresh can be replaced by an immediate
        // one that the debounce then drops.
        historyRefreshJob?.cancel()
        historyRefreshJob = lifecycleScope.launch {
            if (delayMs > 0) delay(delayMs)
            val now = System.currentTimeMillis()
            if (now - lastHistoryRefreshAt < HISTORY_REFRESH_DEBOUNCE_MS) return@launch
            lastHistoryRefreshAt = now
            vm?.getHistory(page, limit)
        }
    }

    /**
     * From API 30 (R) the GROUP_ALL_PACKAGES group is required; API 29 and lower need
     * GROUP_INSTALL_PACKAGES, so every SDK level takes one branch. The explanation popup stays up
     * during the request and is dismissed on either result, and a denial sends the user to app
     * settings.
     */
    private fun startNormalDownloadWithPermission(bean: HistoryBean, position: Int,isInstall: Boolean = false) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (PermissionHelper.hasPermissions(requireContext(), PermissionHelper.GROUP_ALL_PACKAGES)) {
                startSilentDownload(bean, position,isInstall)
            } else {
                val permissionPop =
                    XPopup.Builder(requireContext()).asCustom(
                        NotificationMsgPopup(
                            requireContext(),
                            listOf(
                                PermissionDesEnum.ITEM21,
                            )
                        )
                    ).show()
                PermissionHelper.requestPermissions(requireContext(), PermissionHelper.GROUP_ALL_PACKAGES.toList(), object : PermissionCallback {
                    override fun onGranted() {
                        startSilentDownload(bean, position,isInstall)
                        permissionPop.dismiss()
                    }

                    override fun onDenied() {
                        showToast("请在设置中开启存储权限")
                        MainActivity.openAppSettings(requireContext())
                        permissionPop.dismiss()
                    }
                })
            }
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (PermissionHelper.hasPermissions(requireContext(), PermissionHelper.GROUP_INSTALL_PACKAGES)) {
                startSilentDownload(bean, position,isInstall)
            } else {
                val permissionPop =
                    XPopup.Builder(requireContext()).asCustom(
                        NotificationMsgPopup(
                            requireContext(),
                            listOf(
                                PermissionDesEnum.ITEM1,
                                PermissionDesEnum.ITEM2,
                                PermissionDesEnum.ITEM4,
                            )
                        )
                    ).show()
                PermissionHelper.requestPermissions(requireContext(), PermissionHelper.GROUP_INSTALL_PACKAGES.toList(), object : PermissionCallback {
                    override fun onGranted() {
                        startSilentDownload(bean, position,isInstall)
                        permissionPop.dismiss()
                    }

                    override fun onDenied() {
                        showToast("请在设置中开启存储权限")
                        MainActivity.openAppSettings(requireContext())
                        permissionPop.dismiss()
                    }
                })
            }
        }
    }

    /**
     * Same permission gate as startNormalDownloadWithPermission, but a grant leads to the serial
     * download path through onDownloadPermissionGranted.
     */
    private fun startDownloadWithPermission(bean: HistoryBean, tag: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (PermissionHelper.hasPermissions(requireContext(), PermissionHelper.GROUP_ALL_PACKAGES)) {
                onDownloadPermissionGranted(bean, tag)
            } else {
                val permissionPop =
                    XPopup.Builder(requireContext()).asCustom(
                        NotificationMsgPopup(
                            requireContext(),
                            listOf(
                                PermissionDesEnum.ITEM21,
                            )
                        )
                    ).show()
                PermissionHelper.requestPermissions(requireContext(), PermissionHelper.GROUP_ALL_PACKAGES.toList(), object : PermissionCallback {
                    override fun onGranted() {
                        onDownloadPermissionGranted(bean, tag)
                        permissionPop.dismiss()
                    }

                    override fun onDenied() {
                        showToast("请在设置中开启存储权限")
                        MainActivity.openAppSettings(requireContext())
                        permissionPop.dismiss()
                    }
                })
            }
        } else {
            if (PermissionHelper.hasPermissions(requireContext(), PermissionHelper.GROUP_INSTALL_PACKAGES)) {
                onDownloadPermissionGranted(bean, tag)
            } else {
                val permissionPop =
                    XPopup.Builder(requireContext()).asCustom(
                        NotificationMsgPopup(
                            requireContext(),
                            listOf(
                                PermissionDesEnum.ITEM1,
                                PermissionDesEnum.ITEM2,
                                PermissionDesEnum.ITEM4,
                            )
                        )
                    ).show()
                PermissionHelper.requestPermissions(requireContext(), PermissionHelper.GROUP_INSTALL_PACKAGES.toList(), object : PermissionCallback {
                    override fun onGranted() {
                        onDownloadPermissionGranted(bean, tag)
                        permissionPop.dismiss()
                    }

                    override fun onDenied() {
                        showToast("请在设置中开启存储权限")
                        MainActivity.openAppSettings(requireContext())
                        permissionPop.dismiss()
                    }
                })
            }
        }
    }

    private fun onDownloadPermissionGranted(bean: HistoryBean, tag: Int) {
        startDownload(bean, tag)
    }

    /**
     * The id is recorded before the coroutine starts, so an upload event that arrives during the
     * download is matched. The work runs in PluginApp.appScope and outlives this fragment. Any
     * exception removes the id, so a later event is not treated as a silent completion.
     */
    private fun startSilentDownload(bean: HistoryBean, position: Int, isInstall: Boolean = false) {
        if(isInstall){
            bannerDownloadTasks.add(bean.id)
            bannerDownloadBeans[bean.id] = bean
        }else{
            silentDownloadTasks.add(bean.id)
        }

        PluginApp.appScope.launch {
            try {
                startSilentDownloadTask(isInstall, bean, position)
            } catch (e: Exception) {
                clearPendingSilentDownload(bean.id, isInstall)
            }
        }
    }

    /**
     * Order on resume: a waiting install is retried, order polling restarts if a wxPay order is
     * still open, history is fetched directly (bypassing the debounce), the grid is rebound, and
     * used traffic above zero is reported.
     */
    @SuppressLint("RepeatOnLifecycleWrongUsage")
    override fun onResume() {
        super.onResume()
        // 处理安装权限返回后的待安装任务
        resumePendingInstallIfNeeded()
        if (wxPayStarted && pendingWxOrderNo != null) {
            startWxOrderPolling()
        }

        vm?.getHistory(page, limit)
        gameGridAdapter?.notifyDataSetChanged()

        // 上报已使用的流量
        if (DownloadLimit.currencyBytes > 0) {
            val saveBytes = DownloadLimit.currencyBytes
            vm?.saveTraffic(saveBytes)
        }
    }

    /**
     * 根据VIP状态和剩余高速流量显示或隐藏 ivGif
     */
    fun checkShowVipPromo() {
        // Allowance is sign_count times 104857600 bytes, so a sign_count of 3 gives 314572800; a
        // missing user or sign_count gives 0. When the VIP state is null (no UserBiz), neither
        // branch runs and ivGif keeps its current visibility.
        val maxTraffic: Long =
            UserBiz.instance?.userInfoFromMMKV?.sign_count?.times(104857600L) ?: 0
        val usedBytes = DownloadLimit.currencyBytes

        if (UserBiz.instance?.getUserVipState() == false) {
            if (usedBytes >= maxTraffic && maxTraffic > 0) {
            binding.ivGif.visibility = View.VISIBLE
            } else {
            binding.ivGif.visibility = View.VISIBLE
            }
        } else if (UserBiz.instance?.getUserVipState() == true) {
            val totalHighSpeedBytes: Long = UserBiz.instance?.getTotalHighSpeedBytes() ?: 0
            // For a VIP user the promo hides for SVIP or while used high-speed bytes are still
            // below the total; otherwise it shows and the gif is loaded again.
            if (UserBiz.instance?.getUserSVIP() == true || DownloadLimit.vipHighSpeedBytes < totalHighSpeedBytes) {
                binding.ivGif.visibility = View.GONE
            } else {
                binding.ivGif.visibility = View.VISIBLE
                GlideUtil.loadGif(
                    requireActivity(),
                    R.drawable.gif_cloud,
                    binding.ivGif
                )
            }
        }
    }

    /**
     * 检查SVIP高速流量是否用完，用完时弹出SVIP弹窗
     */
    fun checkSvipTrafficExhausted() {
    // A missing UserBiz gives a total of 0, so any usage counts as exhausted; the state check
    // below also treats a missing UserBiz as not SVIP.
    val totalHighSpeedBytes: Long =
            UserBiz.instance?.getTotalHighSpeedBytes() ?: 0
        val isNotSvip = UserBiz.instance?.getUserSVIP() != true
    val outTp: Boolean = DownloadLimit.vipHighSpeedBytes >= totalHighSpeedBytes

        val canShowPop = isNotSvip && outTp

        // Leaving the exhausted state resets every popup flag, so the next exhaustion starts again
        // from the first popup. The reset also clears hasDownloadingTasks until the task collector
        // sets it again on its next emission.
        if (!canShowPop) {
            resetSvipPopupState()
            return
        }

        // The first popup is posted 3000 ms later. At that point it runs only while the fragment
        // is resumed and the same condition still holds, using the total captured now.
        if (!isFirstPopupShown) {
            isFirstPopupShown = true
            firstPopTime = System.currentTimeMillis()
            postDelayed( {
                if (!isResumed) return@postDelayed
               val stillNeed = UserBiz.instance?.getUserSVIP() != true
                    && DownloadLimit.vipHighSpeedBytes >= totalHighSpeedBytes
                if (stillNeed) {
                    showSvipTrafficExhaustedPop()
                }
            }, 3000)
        }

        // 只有进行中的任务才建议升级
        if (hasDownloadingTasks && !isSecondPopupScheduled && secondPopJob == null && ChannelUtils.getChannel() != "6202") {
            isSecondPopupScheduled = true

            // 距第一次弹窗满20秒后再次检查
            secondPopJob = lifecycleScope.launch {
                val elapsed = System.currentTimeMillis() - firstPopTime
                // Example: called 8000 ms after the first popup, the wait is 12000 ms; called
                // 25000 ms after, the wait is 0 and the check runs at once.
                val remaining = if (elapsed < 20000) 20000 - elapsed else 0
                delay(remaining)

                if (isResumed) {
                    val finalCheck = UserBiz.instance?.getUserSVIP() != true
                        && DownloadLimit.vipHighSpeedBytes >= totalHighSpeedBytes

                    if (finalCheck) {
                        withContext(Dispatchers.Main) {
                            showSVIPPop()
                        }
                    }
                }
                // isSecondPopupScheduled stays true until resetSvipPopupState, so clearing the job
                // does not allow another second popup in the same exhaustion period.
                secondPopJob = null
            }
        }
    }

    /**
     * Cancels the pending second popup; a first popup already posted with postDelayed still runs
     * but checks its condition again before showing.
     */
    private fun resetSvipPopupState() {
        isFirstPopupShown = false
        isSecondPopupScheduled = false
        hasDownloadingTasks = false
        firstPopTime = 0L
        secondPopJob?.cancel(); secondPopJob = null
    }

    /**
     * Labels kept for the outcome of the current purchase; payEventContent and payResourceName
     * prefer them over eventContent and gameName.
     */
    private var pendingPayEventContent = ""
    private var pendingPayResourceName = ""
    /**
     * Set in the buyVipBean observer on the wxPay path; onResume uses them to restart polling when
     * the app returns from the payment app.
     */
    internal var wxPayStarted = false
    internal var pendingWxOrderNo: String? = null
    internal var wxOrderPollingJob: kotlinx.coroutines.Job? = null
    /**
     * Starts at the online config's default_pay_type, or 1 when that is missing; every popup's
     * onPay overwrites it, and buyVip(task) sends whatever value it holds.
     */
    var payType = OnlineBiz.instance?.onlineConfig?.default_pay_type ?: 1

    /**
     * Polls every 2000 ms for up to 120000 ms, about 60 rounds. Rounds while the fragment is not
     * resumed only wait, but their time still counts toward the timeout. Each active round
     * refreshes VIP data and stops once the user is VIP; otherwise findOrder asks the server, and
     * its answer reaches the findOrderBean observer.
     */
    private fun startWxOrderPolling() {
        val orderNo = pendingWxOrderNo ?: return
        // A finished job still referenced here is not active, so it is cancelled and replaced; an
        // active one is left alone.
        if (wxOrderPollingJob?.isActive == true) return
        wxOrderPollingJob?.cancel()
        wxOrderPollingJob = lifecycleScope.launch {
            val startTime = System.currentTimeMillis()
            val loopTime = 2000L
            val timeout = 1000 * 60 * 2L
            while (true) {
                // On timeout pendingWxOrderNo keeps its value, so a later onResume starts a fresh
                // two-minute loop for the same order.
                if (System.currentTimeMillis() - startTime >= timeout) {
                    wxOrderPollingJob = null
                    break
                }
                if (!isResumed) {
                    delay(loopTime)
                    continue
                }
                UserBiz.instance?.refreshVipLiveData()
                if (UserBiz.instance?.getUserVipState() == true) {
                    pendingWxOrderNo = null
                    wxOrderPollingJob = null
                    break
                }
                vm?.findOrder(orderNo)
                delay(loopTime)
            }
        }
    }

    // WiFi弹窗
    fun wifiPopShow() {
        // Returns while the previous WiFi popup is still showing; confirming does nothing beyond
        // closing it.
        if (wifiPop?.isShow == true) return
            wifiPop =   WifiPop(
                    requireContext(),
                    object : WifiPop.OnConfirmListener {
                        override fun onConfirm() { }
                    }
            )
            requireContext()
                .createShadowPopupBuilder()
                .asCustom(wifiPop).show()


    }

    private fun safeText(value: String?): String {
        return value ?: ""
    }

    // 下载文件名只保留单层名称，不含目录分隔符
    private fun localFileName(value: String): String {
        // Example: "a/b" becomes "a_b", "." becomes "_" and ".." becomes "__", so the result can
        // never step into or out of a directory.
        val name = value.replace('/', '_').replace('\\', '_')
        return if (name == "." || name == "..") name.replace('.', '_') else name
    }

    /**
     * Tasks qualify when they are running, have not shown the pay dialog, and the user is not VIP
     * (a missing UserBiz counts as not VIP). The check runs only on task-table emissions, so a
     * task started at t shows nothing at t+6500 ms and triggers on the first emission after t+7000
     * ms.
     */
    private fun processMidPopupLogic(currentList: List<DownloadTask>) {
        val pendingTasks = currentList.filter {
            !it.payDialogShown && it.status == 1 && UserBiz.instance?.getUserVipState() != true
        }

        pendingTasks.forEach { task ->
            val startTime = DownloadWorker.getRealStartTime(task.id)
            if (startTime == 0L) return@forEach
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed < 7000L) return@forEach

            gameName = task.name

            // The popup shows only when is_show_main is 1, but the task is marked as shown either
            // way, so each task passes here at most once. When several tasks qualify together, the
            // show methods return early while a popup is already up.
            if (OnlineBiz.instance?.onlineConfig?.is_show_main == 1) {
                when (ChannelUtils.getChannel()) {
                    "6031" -> showSVIPPop(task.name)
                    else -> showPayPop(task.name)  // 其他渠道走普通VIP弹窗
                }
            }
            // The flag is written to the database off the main thread; until the table emits the
            // updated row, the same task can qualify again on another emission.
            lifecycleScope.launch(Dispatchers.IO) {
                saveMidPopupPayShown(task)
            }
        }

    }

    /**
     * Only running tasks without a VIP URL whose trial has been written and not yet ended are
     * timed. Duration is whole seconds by integer division, so 6999 ms counts as 6 and only
     * refreshes the row with the "trial_ui" payload.
     */
    private fun processTrialLogic(currentList: List<DownloadTask>) {
        currentList.filter { it.status == 1 && !it.isVip }.forEach { adapterTask ->
            val taskId = adapterTask.id
            if (!TrialHelper.hasWritten(taskId) || TrialHelper.hasTrialEnd(taskId)) return@forEach

            val startTime = DownloadWorker.getRealStartTime(taskId)
            // The trial counts from the worker's real start; until it is recorded there is nothing to time.
            if (startTime == 0L) return@forEach
            val duration = (System.currentTimeMillis() - startTime) / 1000
            val currentBefore = adapterTask.currentBytes
            val totalBefore = adapterTask.totalBytes

            val durationReached = duration >= 7

            if (durationReached || TrialHelper.hasTrialEnd(taskId)) {
                // The trial ends once per task. Marking end and popup-shown before posting keeps
                // later emissions from posting the event again, and the TrialEndEvent reaches
                // onTrialEnd, which opens the payment popup.
                if (!TrialHelper.hasTrialPopShown(taskId)) {
                    TrialHelper.markTrialEnd(taskId)
                    TrialHelper.markTrialPopShown(taskId)
                    notifyTaskChanged(taskId, "trial_end")
                    lifecycleScope.launch(Dispatchers.Main) {
                        postTrialEnd(adapterTask)
                    }
                }
            } else {
                notifyTaskChanged(taskId, "trial_ui")
            }
        }
    }

    /**
     * Returns while the previous VIP popup is still showing. onPay records the chosen pay type and
     * labels, then buys at vipOffer's level (0 when missing). onCancel opens VipActivity only when
     * FirstLaunchDaily reports the first time today.
     */
    private fun showPayPop(resourceName: String = gameName) {
        if (vipDownPop?.isShow == true) return
        vm?.saveStatistics("CloudFragment", "中部弹窗VIP", "展示", "")

        vipDownPop = VipDownPop(
            requireContext(),vipOffer?.c_text ?: "0.1元/天",
            object : VipDownPop.OnConfirmListener {
                override fun onPay(type: Int) {
                    payType = type
                    setPendingPayStatistics("中部弹窗VIP", resourceName)
                    vm?.buyVip(vipOffer?.level ?: 0, type)
                    vipDownPop?.dismiss()
                }
                override fun onCancel() {
                    //启动VIP页
                    if (FirstLaunchDaily.isFirstToday()) {
                        VipActivity.start(requireContext(), "中部弹窗VIP-$resourceName")
                    }
                    vipDownPop?.dismiss()
                }
            }
        )

        requireContext()
            .createShadowPopupBuilder()
            .asCustom(vipDownPop)
            .show()
    }

    /**
     * Same flow as showPayPop but with svipOffer's text and level, and the popup cannot be closed
     * by touching outside it.
     */
    fun showSVIPPop(resourceName: String = gameName) {
        if (buySvipPop?.isShow == true) return
        vm?.saveStatistics("CloudFragment", "SVIP弹窗", "主动-展示", "")

        buySvipPop = BuySvipPop(
            requireContext(),svipOffer?.c_text ?: "0.3元/天",
            object : BuySvipPop.OnConfirmListener {
                override fun onPay(type: Int) {
                    payType = type
                    setPendingPayStatistics("SVIP弹窗-主动", resourceName)
                    vm?.buyVip(svipOffer?.level ?: 0, type)
                    buySvipPop?.dismiss()
                }
                override fun onCancel() {
                    //启动VIP页
                    if (FirstLaunchDaily.isFirstToday()) {
                        VipActivity.start(requireContext(), "中部弹窗VIP-$resourceName")
                    }
                    buySvipPop?.dismiss()
                }
            }
        )

        requireContext()
            .createShadowPopupBuilder()
            .dismissOnTouchOutside(false)
            .asCustom(buySvipPop)
            .show()
    }

    /**
     * A blank pending label, including the initial empty one, falls back to the current
     * eventContent.
     */
    fun payEventContent(): String = pendingPayEventContent.ifBlank { eventContent }

    fun payResourceName(): String = pendingPayResourceName.ifBlank { gameName }

    /**
     * Sets both the current and the pending labels, so later changes to eventContent or gameName
     * by other paths do not change the labels reported for this purchase.
     */
    fun setPendingPayStatistics(eventContent: String, resourceName: String) {
        this.eventContent = eventContent
        gameName = resourceName
        pendingPayEventContent = eventContent
        pendingPayResourceName = resourceName
    }

    internal fun handlePaySuccess() {
        // payHandled is set once and never reset in this class. Later successes on the same
        // fragment instance therefore skip this block.
        if (payHandled) return
        // A missing context returns before payHandled is set, so a later call can still handle the
        // success.
        val safeContext = context ?: return
        payHandled = true
        showToast("支付成功")
        lifecycleScope.launch { upgradeAfterPaySuccess(safeContext) }
        vm?.userInfo()
        UserBiz.instance?.refreshVipLiveData()
        vm?.saveStatistics(
            "CloudFragment",
            "支付成功",
            "来源-${payEventContent()}",
            payResourceName()
        )
    }



    /**
     * The isShow check runs at once, but creating and showing the popup is posted to the root
     * view's queue. It uses vipOffer, which the ivGif tap has just pointed at the SVIP offer.
     */
    private fun showSvipPop(resourceName: String = gameName) {
            if (speedVipPop?.isShow == true) return
        binding.root.post {

        vm?.saveStatistics("CloudFragment", "底部弹窗VIP", "展现", "")
            speedVipPop = SpeedVipPop(
            requireContext(),
            vipOffer?.c_text ?: "5元/3个月",  // 弹窗文案使用vipList第一项
            2,   // 固定 2
            object : SpeedVipPop.OnConfirmListener {
                override fun onPay(type: Int) {
                    payType = type
                    setPendingPayStatistics("底部弹窗VIP", resourceName)
                    vm?.buyVip(vipOffer?.level ?: 0, type)
                    speedVipPop?.dismiss()
                }
                override fun onCancel() {
                    speedVipPop?.dismiss()
                }
            }
            )

        requireContext().createShadowPopupBuilder().asCustom(speedVipPop).show()
        }
    }

    /**
     * The name is trimmed and made a single path segment, then falls back to "download_<id>" when
     * blank, so "  a/b " becomes "a_b" and a blank name with id 42 becomes "download_42". The VIP
     * address wins over the normal one, and a blank result aborts before the banner guard is
     * touched.
     */
    private fun startDownload(bean: HistoryBean, tag: Int) {
        val isBanner = tag == TAG_BANNER_DOWNLOAD
        val safeName = localFileName(safeText(bean.name).trim())
        val fileName = if (safeName.isBlank()) "download_${bean.id}" else safeName
        val vipAddressSafe = safeText(bean.vip_address).trim()
        val addressSafe = safeText(bean.address).trim()
        val pickedAddress = if (vipAddressSafe.isNotBlank()) vipAddressSafe else addressSafe

        if (pickedAddress.isBlank()) {
            LogUtils.e(
                "CloudFragment",
                "download url is empty, id=${bean.id}, banner=$isBanner"
            )
            showToast("下载链接为空")
            return
        }

        // HashSet.add returns false when the id is already present, so a second tap on the same
        // banner is refused until the first start is cleared. The id leaves the set when
        // startDownloadTask ends, in the catch below or in onDestroy.
        if (isBanner && !pendingBannerStartTasks.add(bean.id)) {
            showToast("已在下载队列中")
            return
        }

        if (!isBanner) {
        vm?.saveStatistics("CloudFragment", "历史记录下载", "下载", fileName)
        }

        val vip = UserBiz.instance?.getUserVipState() ?: false
        val ext = localFileName(safeText(bean.ext).trim().trimStart('.'))
        // The query is dropped and case is ignored, so an address ending in "/Game.APK?t=1" still
        // counts as an APK.
        val urlPath = pickedAddress.substringBefore('?').lowercase(Locale.ROOT)
        // 根据链接后缀、扩展名和是否为文件夹确定保存位置
        val file = if (urlPath.endsWith(".apk")) {
            DownloadStore.fileInDownload("$fileName.apk")
        } else if (ext.isNotBlank()) {
            DownloadStore.fileInDownload("$fileName.$ext")
        } else if (bean.is_folder == 1) {
            File(DownloadStore.folderInDownload(fileName), fileName)
        } else {
            DownloadStore.fileInDownload(fileName)
        }

        try {
            // The same picked address fills all three URL fields, so the task does not switch
            // address between VIP and normal modes.
            val downloadTask = DownloadTask(
                id = bean.id,
                name = fileName,
                type = bean.type,
                url = pickedAddress,
                urlVip = pickedAddress,
                urlNormal = pickedAddress,
                localPath = file.absolutePath,
                logo = safeText(bean.logo),
                lastActiveTime = System.currentTimeMillis(),
                isVip = vip,
                keepRecordAfterSuccess = isBanner,
                downloadSource = if (isBanner) DownloadTask.SOURCE_BANNER else ""
            )

            // The old row with this id is deleted before the new task is saved, so a repeated
            // download replaces its record instead of adding a second one; a banner row is kept so
            // that startDownloadTask can refuse a banner that is still queued. TrialHelper.clear
            // resets the trial state tied to the reused id before the hub starts the row.
            lifecycleScope.launch(Dispatchers.IO) {
                if (!isBanner) PluginApp.db.taskDao().deleteById(bean.id)
                TrialHelper.clear(bean.id)
                gameName = fileName
                startDownloadTask(isBanner, bean, downloadTask, fileName)
            }
        } catch (e: Exception) {
            if (isBanner) {
                pendingBannerStartTasks.remove(bean.id)
            }
            e.printStackTrace()
        }
        // A hot-list tap empties the whole hot list once the task is queued; it fills again only
        // when loadPage runs.
        if (tag == TAG_HOT_DOWNLOAD) {
            hotGameList.clear()
            hotAdapter?.notifyDataSetChanged()
        }
        // Non-banner downloads are announced here at once; the banner toast comes from
        // startDownloadTask after the insert succeeds.
        if (!isBanner) {
            showToast("已加入下载队列")
        }
    }


    /**
     * Clearing pendingBannerStartTasks here lets the guard work for banner starts made later;
     * silent downloads in appScope keep running after this.
     */
    override fun onDestroy() {
        wxOrderPollingJob?.cancel()
        historyRefreshJob?.cancel()
        pendingBannerStartTasks.clear()
        super.onDestroy()
        secondPopJob?.cancel()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }


    private fun verifyApk(file: File, context: Context): Boolean {
        // True when PackageManager can parse the file as a package archive; any exception counts
        // as not valid.
        return try {
            val packageInfo = context.packageManager.getPackageArchiveInfo(file.absolutePath, 0)
            packageInfo != null
        } catch (e: Exception) {
            false
        }
    }

    // 通过文件头 "PK\u0003\u0004" 判断是否为 zip/apk 文件
    fun hasApkSignature(file: File): Boolean {
        return try {
            // A missing file or one shorter than 4 bytes fails before it is opened, and any read
            // error also returns false.
            if (!file.exists() || file.length() < 4L) return false
            RandomAccessFile(file, "r").use { raf ->
                val header = ByteArray(4)
                raf.readFully(header)
                header[0].toInt() == 80 && header[1].toInt() == 75 &&
                    header[2].toInt() == 3 && header[3].toInt() == 4
            }
        } catch (e: Exception) {
            false
        }
    }

    private fun installApk(file: File, context: Context) {
        ApkInstallLauncher.open(context, file)
    }

    /**
     * Returns quietly when the fragment is detached, the path is not a regular file, or its
     * extension is not apk in any case; otherwise the file, display name and id go to
     * ApkInstallLauncher.notifyDownloaded.
     */
    fun installBannerApkIfAllowed(bean: HistoryBean, file: File) {
        val context = this.context ?: return
        if (!file.isFile || !file.extension.equals("apk", ignoreCase = true)) return
        ApkInstallLauncher.notifyDownloaded(
            context,
            file,
            bean.name.orEmpty(),
            bean.id
        )
    }

    /**
     * 安装已下载完成的任务
     */
    fun installDownloadedTask(task: DownloadTask) {
        // A missing file or one PackageManager cannot parse removes the task record from both the
        // database and the list instead of installing.
        val context = context ?: return
        val file = File(task.localPath)
        if (!file.exists()) {
            showToast("\u8930\u64b3\u58a0\u7039\u590e\ue5ca\u9356\u546c\u7b09\u701b\u6a3a\u6e6a\u951b\u5c83\ue1ec\u95b2\u5d86\u67ca\u6d93\u5b2d\u6d47")
            removeTaskRecord(task.id)
            return
        }
        if (!verifyApk(file, context)) {
            showToast("\u7039\u590e\ue5ca\u9356\u546e\u724e\u6960\u5c7d\u3051\u7490\u30ef\u7d1d\u7487\u70fd\u5678\u93c2\u9881\u7b05\u675e?")
            removeTaskRecord(task.id)
            return
        }

        launchTaskInstaller(task.id, file, context)
    }

    /**
     * The database row is deleted on IO first, then the row leaves the adapter on the main thread.
     */
    private fun removeTaskRecord(taskId: Int) {
        lifecycleScope.launch(Dispatchers.IO) {
            deleteTaskRecord(taskId)
            withContext(Dispatchers.Main) {
                downloadTaskAdapter.removeTask(taskId)
            }
        }
    }

    private fun launchTaskInstaller(taskId: Int, file: File, context: Context) {
        // The pending id is cleared first so the next resume does not try to install the same task
        // again.
        pendingInstallTaskId = null
        ApkInstallLauncher.open(context, file, taskId)
    }

    private fun resumePendingInstallIfNeeded() {
        // Runs only when an install is pending, the fragment is attached and install permission is
        // now granted. The id is cleared before the lookup, and a task no longer in the database
        // ends the attempt quietly.
        val taskId = pendingInstallTaskId ?: return
        val context = context ?: return
        if (!context.packageManager.canRequestPackageInstalls()) return
        pendingInstallTaskId = null
        lifecycleScope.launch {
            val task = withContext(Dispatchers.IO) {
                getDownloadTask(taskId)
            } ?: return@launch
            installDownloadedTask(task)
        }
    }

    /**
     * Confirming cancels the work, deletes the record and clears the trial state tied to the id,
     * so a later task that reuses the id starts with a fresh trial.
     */
    private fun showDeleteDialog(task: DownloadTask) {
        requireContext().createShadowPopupBuilder().asCustom(
            MessagePop(
                requireContext(),
                "删除",
                "确定要删除 ${task.name} ？",
                "删除",
                object : MessagePop.OnConfirmListener {
                    override fun onConfirm() {
                        deleteTask(task)
                        TrialHelper.clear(task.id)
                    }
                    override fun onCancel() { }
                }
            )).show()
    }

    private fun deleteTask(task: DownloadTask) {
        lifecycleScope.launch {
            // A new list copy is submitted because ListAdapter ignores a submit of the same list
            // instance. It goes before the delete, so the list the task table emits afterwards
            // (whose commit updates the empty view) is never superseded by this one.
            val current = downloadTaskAdapter.currentList.toMutableList()
            current.removeIf(sameTaskPredicate(task))
            downloadTaskAdapter.submitList(current)
            withContext(Dispatchers.IO) {
                cancelAndDeleteTask(task)
            }
        }
    }

    private fun handleTaskClick(task: DownloadTask) {
        // Only finished tasks (status 2) with a kept record install on tap; every other tap does
        // nothing.
        if (task.status == 2 && task.keepRecordAfterSuccess) {
            installDownloadedTask(task)
        }
    }

    private fun togglePause(task: DownloadTask) {
        lifecycleScope.launch {
            togglePauseTask(task)
        }
    }

    /**
     * Created with the fragment, not the view, so the same adapter and its list survive view
     * recreation. The open button of a row starts a purchase through buyVip.
     */
    private val downloadTaskAdapter = DownloadTaskAdapter(
        onPauseClick = { task, _ -> togglePause(task) },
        onItemClick = { task, _ -> handleTaskClick(task) },
        onDeleteClick = { task, _ -> showDeleteDialog(task) },
        onOpenClick = { task, _ -> buyVip(task) },
    )

    /**
     * A user who is already VIP is sent to the SVIP level and others to the VIP level. A level of
     * 0, which happens when vipInfo never arrived, is logged but still sent along with the current
     * payType.
     */
    private fun buyVip(task: DownloadTask) {
        //购买VIP
        setPendingPayStatistics("加速-${task.name}", task.name)
        vm?.saveStatistics(
            "CloudFragment",
            "下载任务-加速",
            "点击",
            pendingPayEventContent
        )
        // 已是VIP时使用SVIP等级购买
        val targetLevel = if (UserBiz.instance?.getUserVipState() == true) {
            svipOffer?.level ?: 0
        } else {
            vipOffer?.level ?: 0
        }
        if (targetLevel == 0) {
            LogUtils.e("CloudFragment", "buyVip: targetLevel is 0, please check vipInfo data")
        }
        vm?.buyVip(targetLevel, payType)
    }


    private fun openDoc(file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        val type = when (file.extension.lowercase(Locale.ROOT)) {
            "pdf" -> "application/pdf"
            "doc" -> "application/msword"
            "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            "xls" -> "application/vnd.ms-excel"
            "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            "txt" -> "text/plain"
            "ppt" -> "application/vnd.ms-powerpoint"
            "pptx" -> "application/vnd.openxmlformats-officedocument.presentationml.presentation"
            else -> "*/*"
        }

        // The authority must match the FileProvider declared in the manifest as
        // "<packageName>.provider", or getUriForFile throws.
        val uri = FileProvider.getUriForFile(
            /* context = */ requireContext(),
            /* authority = */ "${requireContext().packageName}.provider",
            /* file = */ file
        )
        intent.setDataAndType(uri, type)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
        // Without a matching app the user gets a toast instead of an ActivityNotFoundException
        // from startActivity.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        } else {
            showToast("未找到可打开的应用")
        }
    }

    private fun openFileManage(context: Context,fileName: String) {
        // Looks for the file directly in the public Downloads directory's JinNiu folder, not
        // through DownloadStore.
        val dir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "JinNiu")
        val file = File(
            dir,
            fileName)
        if (file.exists().not()) {
            showToast("当前文件不存在，请重新下载")
            return
        }
        // An APK is installed only when PackageManager can parse it; otherwise the user gets the
        // same message as for a missing file.
        if(file.extension.equals("apk", ignoreCase = true)){
            if(verifyApk(file,context))
            installApk(file,context)
            else showToast("当前文件不存在，请重新下载")
            return
        }
        val type = when (file.extension.lowercase(Locale.ROOT)) {
            "pdf" -> "application/pdf"
            "doc" -> "application/msword"
            "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            "xls" -> "application/vnd.ms-excel"
            "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            "txt" -> "text/plain"
            "ppt" -> "application/vnd.ms-powerpoint"
            "pptx" -> "application/vnd.openxmlformats-officedocument.presentationml.presentation"
            else -> "*/*"
        }
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, type)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            showToast("未找到可打开的应用")
        }
    }

    fun openSystemDownloadFolder(context: Context,folderName: String) {

        // Uses the same permission gate as the download paths, then opens the file through
        // openFileManage with the caller's context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (PermissionHelper.hasPermissions(requireContext(), PermissionHelper.GROUP_ALL_PACKAGES)) {
                openFileManage(context, folderName)
            } else {
                val permissionPop =
                    XPopup.Builder(requireContext()).asCustom(
                        NotificationMsgPopup(
                            requireContext(),
                            listOf(
                                PermissionDesEnum.ITEM21,
                            )
                        )
                    ).show()
                PermissionHelper.requestPermissions(requireContext(), PermissionHelper.GROUP_ALL_PACKAGES.toList(), object : PermissionCallback {
                    override fun onGranted() {
                        openFileManage(context, folderName)
                        permissionPop.dismiss()
                    }

                    override fun onDenied() {
                        showToast("请在系统设置中开启存储权限")
                        MainActivity.openAppSettings(requireContext())
                        permissionPop.dismiss()
                    }
                })
            }
        } else {
            if (PermissionHelper.hasPermissions(requireContext(), PermissionHelper.GROUP_INSTALL_PACKAGES)) {
                openFileManage(context, folderName)
            } else {
                val permissionPop =
                    XPopup.Builder(requireContext()).asCustom(
                        NotificationMsgPopup(
                            requireContext(),
                            listOf(
                                PermissionDesEnum.ITEM1,
                                PermissionDesEnum.ITEM2,
                                PermissionDesEnum.ITEM4,
                            )
                        )
                    ).show()
                PermissionHelper.requestPermissions(requireContext(), PermissionHelper.GROUP_INSTALL_PACKAGES.toList(), object : PermissionCallback {
                    override fun onGranted() {
                        openFileManage(context, folderName)
                        permissionPop.dismiss()
                    }

                    override fun onDenied() {
                        showToast("请在系统设置中开启存储权限")
                        MainActivity.openAppSettings(requireContext())
                        permissionPop.dismiss()
                    }
                })
            }
        }

    }

    fun openSystemDownloadFolderZip(context: Context,folderName: String,) {
        // 使用 SAF (Storage Access Framework) 打开文件夹
        val treeUri = DocumentsContract.buildDocumentUri(
            "com.android.externalstorage.documents",
            "primary:${Environment.DIRECTORY_DOWNLOADS}/JinNiu/$folderName"
        )
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(treeUri, DocumentsContract.Document.MIME_TYPE_DIR)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        // Any Throwable from startActivity, for example no app handling a directory document, ends
        // in a short toast.
        try {
            context.startActivity(intent)
        } catch (e: Throwable) {
            Toast.makeText(context, "无法打开文件夹", Toast.LENGTH_SHORT).show()
        }

    }

    fun openFileByExt(bean:HistoryBean){
        // Branches on UriUtil.safeExt. Documents are looked up at BusinessCateDownloadManager's
        // target path. APKs are looked up in the download folder as the sanitized "<name>.apk",
        // and everything else opens OpenPcPop.
        val safeExt = UriUtil.safeExt(bean)
        LogUtils.e("bean.safeExt()--->>>>$safeExt")
        LogUtils.e( "bean.Ext()--->>>>${bean.ext}")
        when (safeExt) {
            "doc","pdf","ppt" ,"txt","xls","docx","pptx","xlsx"->{
                val file = BusinessCateDownloadManager.targetFile(bean)
                if (!file.exists()) {
                    showToast("当前文件不存在，请重新下载")
                    return
                }
                openDoc(file)
            }
            "apk"->{
                // The sanitized name here is not trimmed, whereas startDownload trims the name
                // before saving.
                val file = File(DownloadStore.folderInDownload(""), localFileName("${bean.name}.apk"))
                if (!file.exists()) {
                    showToast("当前文件不存在，请重新下载")
                    // A missing or unparsable APK also deletes the history entry on the server,
                    // and the list is fetched again once that succeeds.
                    deleteHistory(bean)
                    return
                }
                if(verifyApk(file,requireContext())){
                    installApk(file,requireContext())
                }else{
                    deleteHistory(bean)
                    showToast("当前文件不存在，请重新下载")
                }
            }
            else -> {
                showOpenPcPop(bean)
            }
        }
    }

    fun deleteHistory(bean: HistoryBean) {
        // On success history is fetched directly, bypassing requestHistoryRefresh and its
        // debounce.
        launchFlow(request = {requestDeleteHistory(bean)}, success = {vm?.getHistory(page, limit)})
    }

    private fun showOpenPcPop(bean: HistoryBean) {
        requireContext().createShadowPopupBuilder().asCustom(
                OpenPcPop(requireContext(),object : OpenPcPop.OnConfirmListener {
                    override fun onDown() {
                        // getMod's result arrives in the modBean observer, which opens
                        // LinkDetailActivity.
                        vm?.getMod()
                    }
                    override fun onOpen() {

                        // Archive extensions (stored without a dot) open through the document URI;
                        // everything else goes through the permission-checked folder path.
                        if (bean.ext?.lowercase(Locale.ROOT)?.let {
                                it.endsWith("zip") || it.endsWith("rar") || it.endsWith("7z") ||
                                        it.endsWith("tar") || it.endsWith("gz")
                            } == true) {
                            openSystemDownloadFolderZip(requireContext(),bean.name)
                        }else{
                            openSystemDownloadFolder(requireContext(), BusinessCateDownloadManager.targetFile(bean).name)
                        }
                    }
                    override fun onShowVideo() {
                        ShowVideoActivity.start(requireContext())
                    }
                })).show()
    }

    /** 订阅下载任务列表 Room Flow，过滤掉 forceNoLimit 的任务后刷新 UI。 */
    private suspend fun observeDownloadTasks() {
        // Each emission of the task table is handled in full, and the collection is suspended
        // while the view is below STARTED.
        PluginApp.db.taskDao().flowAll().collect { tasks ->
            val filteredTasks = tasks?.filterNot { it.forceNoLimit }
            // The callback runs after the diff is committed, so currentList already holds the
            // filtered tasks when notifyTaskChanged runs from the trial logic. The trial and popup
            // checks receive the unfiltered list, including hidden tasks.
            downloadTaskAdapter.submitList(filteredTasks) {
                if (filteredTasks.isNullOrEmpty()) {
                    // With no visible task the screen may sleep again, and the empty-VIP panel
                    // shows for non-VIP users unless a loaded config has is_show_main 0; a null
                    // config still shows it.
                    hasDownloadingTasks = false
                    binding.clNull.visibility = View.VISIBLE
                    binding.ivGif.visibility = View.GONE

                    val userBiz = UserBiz.getInstance()
                    val isVip = userBiz?.userVipState ?: false

                    if (isVip) {
                        binding.clEmptyVip.visibility = View.GONE
                    } else {
                        val onlineConfig = OnlineBiz.getInstance()?.onlineConfig
                        if (onlineConfig == null || onlineConfig.is_show_main != 0) {
                            binding.clEmptyVip.visibility = View.VISIBLE
                        }
                    }
                    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                } else {
                    // Any visible task, paused or finished included, keeps the screen on and hides
                    // both empty panels.
                    hasDownloadingTasks = true
                    binding.clNull.visibility = View.GONE
                    binding.clEmptyVip.visibility = View.GONE
                    checkShowVipPromo()
                    activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
                processTrialLogic(tasks)
                processMidPopupLogic(tasks)
                checkSvipTrafficExhausted()
            }
        }
    }

    /** The adapter is told the list position of the task, not its id. Hidden tasks have none. */
    private fun notifyTaskChanged(taskId: Int, payload: String) {
        val position = downloadTaskAdapter.currentList.indexOfFirst { it.id == taskId }
        if (position >= 0) downloadTaskAdapter.notifyItemChanged(position, payload)
    }

    private suspend fun postTrialEnd(task: DownloadTask) {
        // EventBus delivers the event to onTrialEnd on the main thread.
        TrialEndEvent.post(task.id)
    }

    private suspend fun saveMidPopupPayShown(task: DownloadTask) {
        // Persisting the flag makes the next emission of this task fail the payDialogShown filter
        // in processMidPopupLogic.
        PluginApp.db.taskDao().markPayDialogShown(task.id)
    }

    /**
     * SVIP 流量耗尽弹窗
     */
    private fun showSvipTrafficExhaustedPop() {
        // The resource name is passed as empty, so statistics and the VipActivity source carry no
        // game name for this popup.
        showSVIPPop("")
    }

    /**
     * 支付成功后升级（suspend）
     */
    private suspend fun upgradeAfterPaySuccess(context: Context) {
        // Called after a confirmed payment so existing tasks move to VIP download.
        DownloadVIPManager.upgradeAllToVip(context)
    }

    /**
     * 支付结果回调，微信和支付宝共用
     */
    private inner class PayCallback(
        private val order: PayOrder
    ) : BuyTools.IBuyCallback<PayOrder> {
        /**
         * Serves both payment paths. A success is not trusted alone: findOrder asks the server and
         * the findOrderBean observer reports the outcome. A cancel opens VipActivity with the
         * resource name as its source and logs the cancel, and a failure does nothing here.
         */
        override fun success(msgId: Int, data: PayOrder) {
            vm?.findOrder(order.orderId())
        }

        override fun cancel() {
            context?.let { VipActivity.start(it, payResourceName()) }
            vm?.saveStatistics("CloudFragment","支付取消", "来源-${payEventContent()}",payResourceName())
        }

        override fun failed(msg: String) {
        }
    }

    /**
     * 获取 APK 广告热门分类数据
     */
    private suspend fun fetchBannerApkCateHot(): BaseResponse<List<HistoryBean?>?> {
        // The two banner loaders differ only in the category id sent to getCateHot.
        return ApiFactory.api.getCateHot(22)
    }

    /**
     * 获取广告栏分类热门数据
     */
    private suspend fun fetchBannerCateHot(): BaseResponse<List<HistoryBean?>?> {
        return ApiFactory.api.getCateHot(23)
    }

    /**
     * 获取页面热门数据
     */
    private suspend fun fetchPageCateHot(): BaseResponse<List<HistoryBean?>?> {
        // Uses the same hot-area id as HotGameActivity.
        return ApiFactory.api.getCateHot(HotGameActivity.HOT_AREA_ID)
    }

    /**
     * 下载记录弹窗的监听器
     */
    private inner class ItemClickConfirmListener(
        private val list: MutableList<HistoryBean>,
        private val position: Int
    ) : DownPop.OnConfirmListener {

        /**
         * The action id argument is ignored; every action uses the list and position captured when
         * the row was tapped. Download passes tag 0, so it is neither a hot nor a banner download.
         */
        override fun onDown(id: Int) {
            startDownloadWithPermission(list[position], 0)
        }

        override fun onCollect(id: Int) {
        }

        override fun onOpen(id: Int) {
            openFileByExt(list[position])
        }

        override fun onDelete(id: Int) {
            deleteHistory(list[position])
        }

        override fun onShare(id: Int) {
        }
    }

    /**
     * 删除历史记录
     */
    private suspend fun requestDeleteHistory(bean: HistoryBean): BaseResponse<Any?>? {
        // Without a user id no request is made and null is returned.
        return UserBiz.instance?.userId?.let {
            ApiFactory.api.delHistoryRecord(
                it,
                bean.id
            )
        }
    }

    /** 静默下载完成：提示下载成功、上报统计并刷新对应 item */
    private suspend fun onSilentDownloadComplete(name: String?, taskId: Int) {
        // The name comes from businessCateDataList, so it is null when the item is no longer in
        // that list. A cell found by id is refreshed alone, and if the id is missing the whole
        // grid rebinds.
        showToast("${name}已下载成功")
        vm?.saveStatistics("CloudFragment", "商务包下载完成", "", name.toString())
        // 刷新网格列表中对应的 item，找不到时整体刷新
        gameGridAdapter?.let { adapter ->
            val idx = businessCateDataList.indexOfFirst { it.id == taskId }
            if (idx != -1) adapter.refreshItem(idx) else adapter.notifyDataSetChanged()
        }
    }

    /**
     * 同一任务判断
     */
    private fun sameTaskPredicate(target: DownloadTask): (DownloadTask) -> Boolean = { it.id == target.id }

    /** 删除下载任务记录。 */
    private suspend fun deleteTaskRecord(taskId: Int) {
        PluginApp.db.taskDao().deleteById(taskId)
    }

    /** 按 id 查询一条下载记录。 */
    private suspend fun getDownloadTask(taskId: Int): DownloadTask? {
        return PluginApp.db.taskDao().getById(taskId)
    }

    /**
     * 取消任务并删除。A running task also gives its hub slot back, so the next waiting one starts.
     */
    private fun cancelAndDeleteTask(task: DownloadTask) {
        // The unique work name "download_<id>" must match the name the download worker was
        // enqueued under, or the running work is not cancelled. markFinished then frees the hub
        // slot for the next task.
        WorkManager.getInstance(requireContext()).cancelUniqueWork("download_" + task.id)
        PluginApp.db.taskDao().deleteById(task.id)
        SerialDownloadHub.markFinished(task.id)
    }

    private suspend fun togglePauseTask(task: DownloadTask) {
        // Status 1 is a running download (paused by setting 4), 2 is finished; 0, 3 and 4 can be started
        when (task.status) {
            1 -> {
                withContext(Dispatchers.IO) { SerialDownloadHub.pause(task) }
            }

            0, 3, 4 -> {
                // Example: with maxConcurrent 1 and one task downloading, the start is refused
                // with a toast, and non-VIP users also see the VIP hint.
                val max = SerialDownloadHub.maxConcurrent()
                val active = withContext(Dispatchers.IO) { PluginApp.db.taskDao().getDownloadingCount() }
                if (active >= max) {
                    val vipHint =
                        if (UserBiz.getInstance()?.userVipState == true) "" else "，开通会员可下载多条"
                    showToast("同时最多下载 $max 个资源$vipHint")
                    return
                }
                // Without WiFi the warning popup only informs; the start request still goes out.
                if (!Util.isWifiConnected(requireContext())) {
                    wifiPopShow()
                }
                // The hub decides when the task actually runs.
                SerialDownloadHub.requestStart(task.id)
            }

            2 -> {
                // A finished task installs only when its record was kept after success, as banner
                // tasks are.
                if (task.keepRecordAfterSuccess) {
                    installDownloadedTask(task)
                }
            }
        }
    }

    private suspend fun showDownloadQueued() {
        showToast("已在下载队列中")
    }

    /**
     * Inserts [task] with the next serial number and asks the serial hub to start it.
     */
    private suspend fun startDownloadTask(
        isBannerDownload: Boolean,
        bean: HistoryBean,
        task: DownloadTask,
        name: String
    ) {
        // The outer finally releases the banner guard on every exit, including the early return
        // for an already queued banner.
        try {
            try {
                val taskDao = PluginApp.db.taskDao()
                // Only banner starts look for an existing row; a non-banner row with this id was
                // already deleted by startDownload.
                val existingTask = if (isBannerDownload) taskDao.getById(bean.id) else null
                // A banner task that is not in status 3 or 4 is already queued
                if (existingTask != null && existingTask.status != 3 && existingTask.status != 4) {
                    withContext(Dispatchers.Main) {
                        showDownloadQueued()
                    }
                    return
                }

                // The new task gets the next serial after the current maximum, so with a maximum
                // of 7 it gets 8.
                val serial = taskDao.maxSerial() + 1
                val serialTask = task.copy(serialNo = serial)

                taskDao.insert(serialTask)
                if (isBannerDownload) {
                    // Banner tasks are marked visible after the insert so they appear in the task
                    // list.
                    taskDao.markVisibleBusinessTask(serialTask.id)
                }
                SerialDownloadHub.requestStart(serialTask.id)

                if (isBannerDownload) {
                    withContext(Dispatchers.Main) {
                        vm?.saveStatistics(
                            "CloudFragment",
                            "Banner下载",
                            "下载",
                            name
                        )

                        showToast("已加入下载队列")
                    }
                }
            } catch (e: Exception) {
                LogUtils.e("CloudFragment", "start download failed: ${e.message}", e)
                withContext(Dispatchers.Main) {
                    showToast("下载失败，请重试")
                }
            }
        } finally {
            if (isBannerDownload) {
                // Release the pending banner start marker on every exit path
                pendingBannerStartTasks.remove(bean.id)
            }
        }
    }

    /**
     * Starts a silent download of [bean], or reuses an already downloaded valid file.
     */
    private suspend fun startSilentDownloadTask(
        autoInstallAfterSuccess: Boolean,
        bean: HistoryBean,
        position: Int
    ) {
        // Failures of any step, enqueue included, remove the id from its tracking set and refresh
        // the grid cell when a position was given.
        try {
            val clickName = if (autoInstallAfterSuccess) "Banner静默下载" else "商务包静默下载"
            vm?.saveStatistics("CloudFragment", clickName, "开始", bean.name)
            val targetFile = BusinessCateDownloadManager.targetFile(bean)
            // An existing target file is reused, except that a banner APK must pass
            // hasApkSignature: a non-banner file or a banner file of another type is always
            // accepted, and only a banner APK with a bad header is deleted together with its task
            // row, then downloaded again.
            if (targetFile.exists()) {
                // Banner APKs must carry a signature, otherwise the file is discarded and downloaded again
                val isValidApk = !autoInstallAfterSuccess ||
                    !targetFile.extension.equals("apk", ignoreCase = true) ||
                    hasApkSignature(targetFile)
                if (isValidApk) {
                    // The id leaves its tracking set first, because no upload event will follow
                    // for a file that already exists.
                    clearPendingSilentDownload(bean.id, autoInstallAfterSuccess)
                    showToast("${bean.name}已下载")
                    withContext(Dispatchers.Main) {
                        if (autoInstallAfterSuccess) {
                            installBannerApkIfAllowed(bean, targetFile)
                        } else if (position >= 0) {
                            gameGridAdapter?.refreshItem(position)
                        }
                    }
                    return
                }
                LogUtils.w("CloudFragment", "Delete invalid banner APK before retry: ${targetFile.absolutePath}, size=${targetFile.length()}")
                targetFile.delete()
                PluginApp.db.taskDao().deleteById(bean.id)
            }

            // The third argument asks for install after success on the banner path, which also
            // passes its completion label.
            val enqueued = BusinessCateDownloadManager.enqueue(
                bean,
                false,
                autoInstallAfterSuccess,
                if (autoInstallAfterSuccess) "Banner下载完成" else null
            )
            if (enqueued) {
                LogUtils.i("CloudFragment", "静默下载任务已添加: ${bean.name}, id=${bean.id}")
            } else {
                // When the enqueue is refused the id is released so it is not waiting for an
                // event, and the cell is refreshed so it leaves its downloading state.
                clearPendingSilentDownload(bean.id, autoInstallAfterSuccess)
                withContext(Dispatchers.Main) {
                    if (position >= 0) {
                        gameGridAdapter?.refreshItem(position)
                    }
                }
            }
        } catch (e: Exception) {
            clearPendingSilentDownload(bean.id, autoInstallAfterSuccess)
            LogUtils.e("CloudFragment", "静默下载失败: ${e.message}", e)
            showToast("下载失败，请重试")
            withContext(Dispatchers.Main) {
                if (position >= 0) {
                    gameGridAdapter?.refreshItem(position)
                }
            }
        }
    }
}
