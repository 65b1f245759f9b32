/*
 * Shows the details of one shared resource and queues it for download, optionally along with the
 * business-category items. doInit reads the HistoryBean extra, fills the header, and subscribes to
 * MainViewModel LiveData for recommendations, VIP offers, purchase orders, order results, download
 * history and the business list. Both download buttons go through a version-dependent permission
 * check and then run the same path: addDownloadTask writes each task to the database and starts it
 * through SerialDownloadHub, then the activity returns to MainActivity. A non-VIP tap on the speed
 * button calls buyVip instead; the order is paid through BuyTools, and a confirmed order, or
 * WeChat polling on resume, upgrades queued downloads to VIP. historyList is shared state that
 * filters out business items already downloaded.
 */
package com.example.download.plugin.activity

import android.annotation.SuppressLint
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.example.action.PermissionDesEnum
import com.example.basemodel.BaseMVVMActivity
import com.example.basemodel.PermissionCallback
import com.example.basemodel.PermissionHelper
import com.example.basemodel.extension.createShadowPopupBuilder
import com.example.basemodel.extension.showToast
import com.example.basemodel.manage.NotificationMsgPopup
import com.example.data.HistoryBean
import com.example.data.VipInfoBean
import com.example.data.displaySize
import com.example.download.plugin.PluginApp
import com.example.download.plugin.adapter.GameGridAdapter
import com.example.download.plugin.biz.BuyTools
import com.example.download.plugin.biz.OnlineBiz
import com.example.download.plugin.biz.UserBiz
import com.example.download.plugin.databinding.ActivityLinkDetailBinding
import com.example.download.plugin.dialog.SpeedVipPop
import com.example.download.plugin.down.DownloadTask
import com.example.download.plugin.down.DownloadVIPManager
import com.example.download.plugin.down.SerialDownloadHub
import com.example.download.plugin.util.DownloadStore
import com.example.download.plugin.util.RandomDisplay
import com.example.download.plugin.viewmodel.MainViewModel
import com.example.provider.ApiFactory
import com.example.provider.flow.launchFlow
import com.example.util.ChannelUtils
import com.example.util.GlideUtil
import com.example.util.MMKVUtils
import com.lxj.xpopup.XPopup
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.PayOrder

class LinkDetailActivity : BaseMVVMActivity<MainViewModel, ActivityLinkDetailBinding>() {


    /**
     * Decides whether businessCateDataList is queued together with the main resource. It stays in
     * step with ivSelect.isSelected: doInit sets both to true and llSelect flips both.
     */
    private var isAllDown = false
    private var isClickDown = false
    /**
     * A value of 1 records the "资源拉起" statistic in doInit; the recommendation grid reopens this
     * activity with 0.
     */
    private var type = 0
    private var historyBean: HistoryBean? = null
    private var vipOffer: VipInfoBean?= null
    /**
     * A value of 2 routes buyVipBean to WeChat pay, and any other value routes it to Alipay. It
     * starts from the online config default, or 1 if there is none, and the VIP popup overwrites
     * it with the user's choice.
     */
    private var payType=1
    private var gameGridAdapter: GameGridAdapter? = null
    /**
     * The GameGridAdapter receives this list itself, so it is refilled in place on every
     * recommendList emission rather than replaced.
     */
    private  val mergedDataList = ArrayList<HistoryBean>()

    // 用于转存的列表

    private  val businessCateDataList = ArrayList<HistoryBean>()

    /**
     * Holds the first history page, up to 50 entries. It stays empty until that LiveData emits,
     * and until then isAlreadyDownloaded filters nothing out.
     */
    private var historyList: List<HistoryBean> = ArrayList()
    private var doLoad = 0
    init {
        // This runs at construction, before doInit, so the configured default applies only if
        // OnlineBiz already holds its config by then.
        payType = OnlineBiz.instance?.onlineConfig?.default_pay_type?:1 //默认支付方式
    }
    companion object {
        @JvmStatic
        fun start(context: Context, historyBean: HistoryBean, type: Int) {
            // The extra keys must match the ones doInit reads back. doInit reads the bean through
            // getSerializableExtra.
            val intent = Intent(context, LinkDetailActivity::class.java)
            intent.putExtra("historyBean", historyBean)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }


    override fun getViewBinding(): ActivityLinkDetailBinding =
        ActivityLinkDetailBinding.inflate(layoutInflater)

    @SuppressLint("SetTextI18n")
    override fun doInit() {
        // A missing or wrong-typed extra gives null here; later code uses null-safe access, so the
        // header fields stay empty instead of crashing.
        historyBean = intent.getSerializableExtra("historyBean") as? HistoryBean
        type = intent.getIntExtra("type", 0)
        val randomDisplay = RandomDisplay.INSTANCE
        val fileCount = randomDisplay.fileCount()
        val capacity = randomDisplay.capacity()
        binding.tvInfo.text = "共 $fileCount 个文件 | ${capacity}GB | 永久有效"
        if (type == 1){
            historyBean?.name?.let {
                vm?.saveStatistics(
                    "LinkDetailActivity",
                    "资源拉起",
                    "触发",
                    it
                )
            }
        }
        // Only a value of exactly 1 shows the VIP block. A null value, meaning no config or no
        // OnlineBiz, hides it, as does any other number.
        val isMainShow:Int? = OnlineBiz.instance?.onlineConfig?.is_show_main
        LogUtils.e("LinkDetailActivity","is_show_main = $isMainShow, OnlineBiz.instance = ${OnlineBiz.instance != null}, onlineConfig = ${OnlineBiz.instance?.onlineConfig}")
        if (isMainShow == 1){
            binding.clVip.visibility = View.VISIBLE
        }else{
            binding.clVip.visibility = View.GONE
        }
        // Any exception in this block is printed and swallowed, so the observers below are still
        // registered.
        try {
            // 加速动画
            startSpeedAnimation(binding.ivAnimation)
            GlideUtil.load(this, historyBean?.logo, binding.ivIcon)
            if (!historyBean?.share_icon.isNullOrBlank())GlideUtil.loadCircular(this, historyBean?.share_icon, binding.ivHead)
            // For example, share_user "abc" is shown as "a***", and a null or blank value is shown
            // as "张".
            val shareUser = if(!historyBean?.share_user.isNullOrBlank()) historyBean?.share_user?.substring(0,1)+"***" else "张"
            binding.tvNickName.text = shareUser
            binding.tvName.text = historyBean?.name
            binding.tvSize.text = historyBean?.displaySize
            binding.tvTime.text = historyBean?.create_time
            binding.tvUrl.text = historyBean?.share_url
        }catch (e: Exception){
            e.printStackTrace()
        }
        historyBean?.let {
            vm?.getRecommend(it.id, it.name, "4")
        }
        // An empty emission clears the backing list but does not call updateAdapter, so only a
        // non-empty result rebuilds the grid.
        vm?.recommendList?.observe(this) {
            mergedDataList.clear()  // 避免重复累积
            if (it.isNotEmpty()){
                mergedDataList.addAll(it)
                updateAdapter()
            }

        }
        vm?.getVipInfo()
        vm?.vipInfo?.observe(this) {
            if (it !=null){
              // Channel "6034" takes the second VIP entry and falls back to the first; every other
              // channel takes the first. Until this fires, vipOffer is null and buyVip uses level 0.
              vipOffer =  if (ChannelUtils.getChannel() == "6034" ) it?.getOrNull(1) ?: it?.getOrNull(0) else it?.getOrNull(0)
            }
        }
        // Fires with the order that buyVip created. The payType at this moment picks the SDK. Both
        // success callbacks confirm through findOrder, whose result reaches the findOrderBean
        // observer. The WeChat branch also records the order so onResume can poll for it.
        vm?.buyVipBean?.observe(this) {
            it?.let { order ->
                if (payType == 2) {
                    // 记录订单号，回到前台后轮询订单结果
                    pendingWxOrderNo = order.orderNo
                    wxPayStarted = true
                    BuyTools.get().context(this).wxPay(order, object : BuyTools.IBuyCallback<PayOrder> {
                        override fun success(msgId: Int, payOrder: PayOrder) {
                            vm?.findOrder(order.orderNo)
                        }

                        override fun cancel() {
                            showToast("支付取消")
                        }

                        override fun failed(msg: String) {

                        }
                    })
                } else {
                    BuyTools.get().context(this).aliPay(order, object : BuyTools.IBuyCallback<PayOrder> {
                        override fun success(msgId: Int, payOrder: PayOrder) {
                            vm?.findOrder(order.orderNo)
                        }

                        override fun cancel() {
                            showToast("支付取消")
                        }

                        override fun failed(msg: String) {
                        }
                    })
                }
            }
        }
        // A non-null order means payment was confirmed. User info and VIP state are then refreshed
        // and existing tasks are upgraded in lifecycleScope, so the upgrade is cancelled if the
        // activity is destroyed first.
        vm?.findOrderBean?.observe(this) {
            if (it !=null){
                showToast("支付成功")
                vm?.userInfo()
                UserBiz.instance?.refreshVipLiveData()
                vm?.saveStatistics("LinkDetailActivity","支付成功","来源-底部弹窗VIP",historyBean?.name.toString())
                lifecycleScope.launch {
                    DownloadVIPManager.upgradeAllToVip(this@LinkDetailActivity)
                }
            } else {
                showToast("支付失败")
                vm?.saveStatistics("LinkDetailActivity","支付失败","来源-底部弹窗VIP",historyBean?.name.toString())
            }
        }
        // Loads page 1 with 50 entries. This is the only source of historyList, so older history
        // beyond these 50 is not used for filtering.
        vm?.getHistory(1,50)
        vm?.historyBean?.observe(this) { list ->
            historyList = list.toMutableList()
        }
        vm?.getBusinessCate()
        vm?.businessCateList?.observe(this) {
            businessCateDataList.clear()
            businessCateDataList.addAll(it)
        }
        // The box starts checked, so the business items are queued until the user unchecks it.
        binding.ivSelect.isSelected = true
        isAllDown = true
    }

    override fun doListener() {
        // VIP users go straight to the permission check and download. Everyone else starts a
        // purchase at vipOffer's level, or at level 0 if vipInfo has not arrived yet.
        binding.rlSpeed.setOnClickListener {
            historyBean?.name?.let {
                vm?.saveStatistics(
                    "LinkDetailActivity",
                    "加速下载",
                    "点击",
                    it
                )
            }
            if (UserBiz.instance?.userVipState == true){
                startSpeedDownloadWithPermission()
            }else{
                vm?.buyVip(vipOffer?.level?:0, payType)
            }

        }
        binding.lineDown.setOnClickListener {
            historyBean?.name?.let {
                vm?.saveStatistics(
                    "LinkDetailActivity",
                    "普通下载",
                    "点击",
                    it
                )
            }
            startNormalDownloadWithPermission()
        }
        binding.llSelect.setOnClickListener {
            if (binding.ivSelect.isSelected){
                binding.ivSelect.isSelected = false
                isAllDown = false
                LogUtils.e("isAllDown--》$isAllDown")
            }else{
                binding.ivSelect.isSelected = true
                isAllDown = true
                LogUtils.e("isAllDown--》$isAllDown")
            }
        }
    }

    /**
     * The animator repeats forever and is reachable only through the view tag, so it has to be
     * cancelled explicitly here.
     */
    override fun onDestroy() {
        wxOrderPollingJob?.cancel()
        super.onDestroy()
        // 停止动画
        stopSpeedAnimation(binding.ivAnimation)
    }

    /**
     * Returning from the WeChat app lands here. startWxOrderPolling returns early while a poll is
     * still active, so several resumes do not start parallel polls.
     */
    override fun onResume() {
        super.onResume()
        // 用户从微信切回时补触发轮询
        if (wxPayStarted && pendingWxOrderNo != null) {
            startWxOrderPolling()
        }
    }

    /**
     * Set when a WeChat payment starts. It is cleared only when polling finds the order, so a poll
     * that finds nothing is retried on the next resume.
     */
    var pendingWxOrderNo: String? = null
    var wxPayStarted: Boolean = false
    /**
     * Lets handlePaySuccess take effect once per activity instance even if polling reports success
     * more than once.
     */
    private var payHandled: Boolean = false    // 用于保证 handlePaySuccess 只执行一次
    var wxOrderPollingJob: Job? = null

    /**
     * On API 30 and above the GROUP_ALL_PACKAGES group is required; on 29 and below
     * GROUP_INSTALL_PACKAGES is required, so the two branches cover every version. An explanation
     * popup stays open while the system request is pending and is dismissed in both callbacks. A
     * denial opens the app's settings page.
     */
    private fun startNormalDownloadWithPermission() {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> { // Android 11+
                if (PermissionHelper.hasPermissions(
                        this, PermissionHelper.GROUP_ALL_PACKAGES)) {
                    executeNormalDownload()
                } else {
                    val pop = XPopup.Builder(this)
                        .asCustom(NotificationMsgPopup(this, mutableListOf(PermissionDesEnum.ITEM21))).show()
                    PermissionHelper.requestPermissions(
                        this,
                        PermissionHelper.GROUP_ALL_PACKAGES.toList(),
                        object : PermissionCallback {
                            override fun onGranted() {
                                executeNormalDownload()
                                pop.dismiss()
                            }

                            override fun onDenied() {
                                showToast("请在设置中开启存储权限")
                                MainActivity.openAppSettings(this@LinkDetailActivity)// 打开设置页面
                                pop.dismiss()
                            }
                        }
                    )
                }
            }

            Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q -> { // Android 10 及以下
                if (PermissionHelper.hasPermissions(
                        this, PermissionHelper.GROUP_INSTALL_PACKAGES)
                ) {
                    executeNormalDownload()
                } else {
                    val pop = XPopup.Builder(this)
                        .asCustom(NotificationMsgPopup(this, mutableListOf(PermissionDesEnum.ITEM1,PermissionDesEnum.ITEM2,PermissionDesEnum.ITEM4))).show()
                    PermissionHelper.requestPermissions(
                        this,
                        PermissionHelper.GROUP_INSTALL_PACKAGES.toList(),
                        object : PermissionCallback {
                            override fun onGranted() {
                                executeNormalDownload()
                                pop.dismiss()
                            }

                            override fun onDenied() {
                                showToast("请在设置中开启存储权限")
                                MainActivity.openAppSettings(this@LinkDetailActivity)// 打开设置页面
                                pop.dismiss()
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Runs on the IO dispatcher because addDownloadTask does database work. The main resource is
     * queued with oneClickDown false and the business items with true. For example, with one main
     * resource and 3 business items, one of which is in historyList, the toast reports 1 + 2 = 3
     * tasks.
     */
    private fun executeNormalDownload() {
        lifecycleScope.launch(Dispatchers.IO) {
            // 1. 处理主资源（文件夹/文件）
            historyBean?.let { addDownloadTask(it, false) }
            // 2. 处理商包列表，仅对列表做过滤
            val tasksToDownload = if (isAllDown) {
                // 转存开关打开：过滤已存在的任务
                businessCateDataList.filter {
                    val alreadyExists = isAlreadyDownloaded(it)
                    if (alreadyExists) {
                        LogUtils.i("LinkDetailActivity", "跳过已下载: ${it.name}")
                    }
                    !alreadyExists  // 只保留不存在的
                }
            } else {
                // 转存开关关闭：不下载列表
                emptyList()
            }

            // 3. 执行转存（仅过滤后的列表）
            tasksToDownload.forEach { addDownloadTask(it,  true) }

            // 4. 合并结果和弹窗提示
            val totalCount = (if (historyBean != null) 1 else 0) + tasksToDownload.size

            // The toast and navigation must run on the main thread. CLEAR_TOP together with
            // SINGLE_TOP brings an existing MainActivity to the front instead of stacking a new
            // one, and this screen then finishes.
            launch(Dispatchers.Main) {
                showToast("已加入 $totalCount 个任务到下载队列")
                MMKVUtils.put("ISSHOWTWO", true)
                val intent = Intent(this@LinkDetailActivity, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * Same permission flow as the normal download. rlSpeed reaches it only when userVipState is
     * true.
     */
    private fun startSpeedDownloadWithPermission() {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> { // Android 11+
                if (PermissionHelper.hasPermissions(
                        this, PermissionHelper.GROUP_ALL_PACKAGES)) {
                    executeSpeedDownload()
                } else {
                    val pop = XPopup.Builder(this)
                        .asCustom(NotificationMsgPopup(this, mutableListOf(PermissionDesEnum.ITEM21))).show()
                    PermissionHelper.requestPermissions(
                        this,
                        PermissionHelper.GROUP_ALL_PACKAGES.toList(),
                        object : PermissionCallback {
                            override fun onGranted() {
                                executeSpeedDownload()
                                pop.dismiss()
                            }

                            override fun onDenied() {
                                showToast("请在设置中开启存储权限")
                                MainActivity.openAppSettings(this@LinkDetailActivity)// 打开设置页面
                                pop.dismiss()
                            }
                        }
                    )
                }
            }

            Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q -> { // Android 10 及以下
                if (PermissionHelper.hasPermissions(
                        this, PermissionHelper.GROUP_INSTALL_PACKAGES)
                ) {
                    executeSpeedDownload()
                } else {
                    val pop = XPopup.Builder(this)
                        .asCustom(NotificationMsgPopup(this, mutableListOf(PermissionDesEnum.ITEM1,PermissionDesEnum.ITEM2,PermissionDesEnum.ITEM4))).show()
                    PermissionHelper.requestPermissions(
                        this,
                        PermissionHelper.GROUP_INSTALL_PACKAGES.toList(),
                        object : PermissionCallback {
                            override fun onGranted() {
                                executeSpeedDownload()
                                pop.dismiss()
                            }

                            override fun onDenied() {
                                showToast("请在设置中开启存储权限")
                                MainActivity.openAppSettings(this@LinkDetailActivity)// 打开设置页面
                                pop.dismiss()
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Queues tasks exactly as executeNormalDownload does. The VIP flag is not passed in:
     * addDownloadTask reads it from UserBiz for each task.
     */
    private fun executeSpeedDownload() {
        lifecycleScope.launch(Dispatchers.IO) {
            // 1. 处理主资源（文件夹/文件）
            historyBean?.let { addDownloadTask(it, false) }
            // 2. 处理商包列表，仅对列表做过滤
            val tasksToDownload = if (isAllDown) {
                // 转存开关打开：过滤已存在的任务
                businessCateDataList.filter {
                    val alreadyExists = isAlreadyDownloaded(it)
                    if (alreadyExists) {
                        LogUtils.i("LinkDetailActivity", "跳过已下载: ${it.name}")
                    }
                    !alreadyExists  // 只保留不存在的
                }
            } else {
                // 转存开关关闭：不下载列表
                emptyList()
            }

            // 3. 执行转存（仅过滤后的列表）
            tasksToDownload.forEach { addDownloadTask(it,  true) }

            // 4. 合并结果和弹窗提示
            val totalCount = (if (historyBean != null) 1 else 0) + tasksToDownload.size

            launch(Dispatchers.Main) {
                showToast("已加入 $totalCount 个任务到下载队列")
                MMKVUtils.put("ISSHOWTWO", true)
                val intent = Intent(this@LinkDetailActivity, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
                startActivity(intent)
                finish()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initAdapter(list: MutableList<HistoryBean>) {
        binding.rvRecommend.layoutManager = GridLayoutManager(
            this@LinkDetailActivity, 4
        )
        gameGridAdapter = GameGridAdapter(
            list,
            object : GameGridAdapter.OnItemClickListener {
                override fun onItemClick(bean: HistoryBean) {
                    vm?.saveStatistics(
                        "LinkDetailActivity",
                        "合集点击",
                        "",
                        bean.name
                    )
                    start(this@LinkDetailActivity, bean, 0)
                    finish()
                }
            }
        )
        binding.rvRecommend.adapter = gameGridAdapter
        gameGridAdapter?.notifyDataSetChanged()
    }

    /**
     * A match on either the id or the name counts as already downloaded. For example, an item with
     * a new id but the same name as a history entry is skipped.
     */
    private fun isAlreadyDownloaded(item: HistoryBean): Boolean {
        return historyList.any {
            // id 或名称相同即视为已下载
            (it.id == item.id || it.name == item.name)
        }
    }
    /**
     * Called once per item from the IO coroutines. Exceptions are printed and swallowed so that
     * one bad item does not stop the forEach loop over the others. Returning early, for an invalid
     * name or a null file, queues nothing for that item.
     */
    private fun addDownloadTask(bean: HistoryBean, oneClickDown: Boolean = false) {
        try {
            val eventName = if (oneClickDown) "商包下载" else "匹配资源下载"
            vm?.saveStatistics(
                "LinkDetailActivity",
                eventName,
                "下载",
                bean.name
            )
            val isVip = UserBiz.instance?.userVipState == true
            //<editor-fold desc="处理文件路径">
            val url = bean.vip_address
            LogUtils.e("当前下载链接--》$url")
            // A name or extension that contains a directory separator, or that is "." or "..",
            // makes the whole item skipped, so neither can add directory levels to the path built
            // below.
            if (!isPlainFileName(bean.name) ||
                (!bean.ext.isNullOrBlank() && !isPlainFileName(bean.ext.toString()))
            ) {
                LogUtils.i("LinkDetailActivity", "跳过无效文件名: ${bean.name}")
                return
            }
            // A url ending in ".apk" in any case takes priority. For example, name "game" with url
            // ".../x.APK" gives "game.apk" even if ext is set. Otherwise an ext of ".zip " becomes
            // "game.zip" after trimming spaces and leading dots. Otherwise a folder item becomes
            // folderInDownload("game")/game, and anything else keeps the bare name.
            val file = when {
                url.lowercase().endsWith(
                    ".apk"
                ) -> {
                    DownloadStore.fileInDownload("${bean.name}.apk")
                }

                !(bean.ext.isNullOrBlank()) -> {
                    DownloadStore.fileInDownload("${bean.name}.${bean.ext.orEmpty().trim().trimStart('.')}")
                }

                bean.is_folder == 1 -> {
                    val folder =
                        DownloadStore.folderInDownload(bean.name)
                    File(
                        folder,
                        bean.name
                    )
                }

                else -> {
                    DownloadStore.fileInDownload(bean.name)
                }
            }
            //</editor-fold>

            val task = file?.let {
                DownloadTask(
                    id = bean.id,
                    name = bean.name,
                    type = bean.type,
                    urlVip = bean.vip_address,
                    url = bean.vip_address,
                    urlNormal = bean.vip_address,
                    localPath = it.absolutePath,
                    totalBytes = 5,
                    logo = bean.logo ?: "",
                    lastActiveTime = System.currentTimeMillis(),
                    isVip = isVip,
                    keepRecordAfterSuccess = oneClickDown
                )
            }
            if (task != null) {
                // 只要 copy 并赋 serial，其他字段照用原 val，不用重写
                val serialTask = task.copy(
                    serialNo = PluginApp.db.taskDao().maxSerial() + 1
                )
                PluginApp.db.taskDao().insert(serialTask)

                // 转存成功后标记为显示
                if (oneClickDown) {
                    // Only business-list tasks are marked visible; the main resource is inserted
                    // without this call.
                    PluginApp.db.taskDao().markVisibleBusinessTask(serialTask.id)
                }

                // This comes after insert, so the row for this id already exists when the hub is
                // asked to start it.
                SerialDownloadHub.requestStart(serialTask.id)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * File.name keeps only the last path segment, so "a/b" yields "b" and the check fails. The
     * check passes only when the name has no separator.
     */
    private fun isPlainFileName(name: String): Boolean {
        if (name == "." || name == "..") return false
        return File(name).name == name
    }

    /**
     * Reached from WeChat polling. Apart from the payHandled guard, it does the same refresh and
     * VIP upgrade as the findOrderBean observer.
     */
    fun handlePaySuccess() {
        if (payHandled) return
        payHandled = true
        showToast("支付成功")
        vm?.userInfo()
        UserBiz.instance?.refreshVipLiveData()
        vm?.saveStatistics("LinkDetailActivity", "支付成功", "来源-底部弹窗VIP", historyBean?.name.toString())

        lifecycleScope.launch {
            DownloadVIPManager.upgradeAllToVip(this@LinkDetailActivity)
        }
    }

    /**
     * Returns early if the popup is already showing. The type argument is 2 for channel "6034" and
     * 1 otherwise. The pay method picked in the popup is stored in payType before buyVip, so the
     * buyVipBean observer sends the order to the matching SDK. Showing is posted to the root view
     * and skipped if the activity is finishing or destroyed by then.
     */
    private fun showSvipPop() {
        if (speedVipPop?.isShow == true) return
        val type = if (ChannelUtils.getChannel()=="6034") 2 else 1
        vm?.saveStatistics(
            "LinkDetailActivity",
            "底部弹窗VIP",
            "展现",
            "",
        )
        val desc = vipOffer?.c_text?:"3元/3个月"
        val listener = object : SpeedVipPop.OnConfirmListener {
            override fun onPay(pay: Int) {
                payType = pay
                vm?.buyVip(vipOffer?.level?:0, pay)
            }
        }
        speedVipPop = SpeedVipPop(this, desc,type, listener)
        binding.root.post {
            if (!isFinishing && !isDestroyed) {
                this@LinkDetailActivity.createShadowPopupBuilder()
                    .asCustom(speedVipPop)
                    .show()
            }
        }
    }
    private var speedVipPop: SpeedVipPop? = null
    /**
     * The grid section is shown only when there are recommendations to display.
     */
    private fun updateAdapter() {
        if (mergedDataList.isNotEmpty()) {
            binding.lineRecommend.visibility = View.VISIBLE
            initAdapter(mergedDataList)
        } else {
            binding.lineRecommend.visibility = View.GONE
        }
    }

    /**
     * Issues up to 5 findOrder requests: the first immediately and each later one after a 1-second
     * delay. The first non-null result clears the pending WeChat state, cancels this job and calls
     * handlePaySuccess. If all 5 find nothing, the pending state stays set for the next onResume.
     */
    private fun startWxOrderPolling(){
        val orderNo = pendingWxOrderNo ?: return
        if (wxOrderPollingJob?.isActive == true) return
        wxOrderPollingJob?.cancel()
        wxOrderPollingJob = lifecycleScope.launch {
            // 只轮询 5 次，间隔 1 秒
            repeat(5) { idx ->
                // 第一次立刻查，后面间隔 1 秒再查
                if (idx != 0) delay(1000)

                launchFlow(
                    request = { ApiFactory.getApi().findOrder(orderNo) },
                    success = resultCallback@{ findOrder ->
                        if (findOrder != null) {
                            pendingWxOrderNo = null
                            wxPayStarted = false
                            wxOrderPollingJob?.cancel()
                            handlePaySuccess()
                            return@resultCallback
                        }
                    }
                )
            }
        }
    }
    /**
     * The view slides from 0 to the full display width, minus the drawable's intrinsic width,
     * minus 32 px, and back, over 2 seconds. For example, 1080 − 48 − 32 = 1000 px. The view must
     * already have a drawable; a missing one throws, and doInit's try block catches it.
     */
    private fun startSpeedAnimation(view: ImageView) {
        // 计算动画距离（屏幕宽度减去ImageView宽度和边距）
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val translationX = screenWidth.toFloat() - view.drawable.intrinsicWidth - 32f

        // 创建平移动画
        val animator = ObjectAnimator.ofFloat(
            view,
            "translationX",
            0f,
            translationX,
            0f
        ).apply {
            duration = 2000 // 2秒完成一次动画
            repeatCount = ValueAnimator.INFINITE // 无限循环
            repeatMode = ValueAnimator.RESTART // 从头开始重复
            interpolator = LinearInterpolator() // 匀速动画
        }

        // 开始动画
        animator.start()
        // Stored in the tag so stopSpeedAnimation can find and cancel it; anything else that sets
        // this view's tag would make the animator unreachable.
        view.tag = animator // 保存动画引用
    }
    private fun stopSpeedAnimation(view: ImageView) {
        // 停止动画
        (view.tag as? ObjectAnimator)?.cancel()
    }
}
