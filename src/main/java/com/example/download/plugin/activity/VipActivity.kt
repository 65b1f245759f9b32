/*
 * Runs the purchase through the view model's LiveData. getVipInfo fills vipList, and the pay
 * button calls buyVip with the selected plan's level and payType. The resulting order arrives on
 * buyVipBean and goes to pay. A success from the SDK then calls findOrder, and a non-null
 * findOrderBean counts as paid. A confirmed payment refreshes user info and VIP state, records
 * statistics and upgrades existing downloads to VIP. selected and payType are shared by the list
 * adapter, the pay-type buttons and the statistics calls.
 */
package com.example.download.plugin.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.basemodel.BaseMVVMActivity
import com.example.basemodel.extension.showToast
import com.example.data.VipInfoBean
import com.example.download.plugin.biz.BuyTools
import com.example.download.plugin.biz.OnlineBiz
import com.example.download.plugin.biz.UserBiz
import com.example.download.plugin.databinding.ActivityVipBinding
import com.example.download.plugin.databinding.ItemVipBinding
import com.example.download.plugin.down.DownloadVIPManager
import com.example.download.plugin.viewmodel.MainViewModel
import kotlinx.coroutines.launch
import unnamed.PayOrder

/**
 * 会员开通页：列出服务端的会员商品，选择商品和支付方式后下单，经 BuyTools 支付，
 * 再以服务端订单查询确认。source 是统计用的来源标签。
 */
class VipActivity : BaseMVVMActivity<MainViewModel, ActivityVipBinding>() {

    /**
     * Filled only by the vipInfo observer; the adapter reads it directly.
     */
    private val vipList = ArrayList<VipInfoBean>()
    /**
     * Index into vipList, defaulting to the first plan; getOrNull guards it while the list is
     * still empty.
     */
    private var selected = 0
    /**
     * Falls back to 1 when no online config has been saved; 2 picks WeChat Pay, and showPayType
     * and pay treat any other value as Alipay.
     */
    private var payType = OnlineBiz.instance?.onlineConfig?.default_pay_type ?: 1
    private var source = ""

    override fun getViewBinding(): ActivityVipBinding = ActivityVipBinding.inflate(layoutInflater)

    @SuppressLint("NotifyDataSetChanged")
    override fun doInit() {
        setTitle("开通会员")
        source = intent.getStringExtra(EXTRA_SOURCE).orEmpty()
        binding.rvVip.layoutManager = LinearLayoutManager(this)
        binding.rvVip.adapter = adapter
        vm?.vipInfo?.observe(this) {
            vipList.clear()
            it?.let(vipList::addAll)
            adapter.notifyDataSetChanged()
        }
        // A null order is ignored, so no payment starts.
        vm?.buyVipBean?.observe(this) { order -> order?.let { pay(it) } }
        // A null result means the server did not confirm the order, and only a failure statistic
        // is recorded.
        vm?.findOrderBean?.observe(this) {
            if (it != null) {
                showToast("支付成功")
                vm?.userInfo()
                UserBiz.instance?.refreshVipLiveData()
                vm?.saveStatistics("VipActivity", "支付成功", "来源-$source", vipList.getOrNull(selected)?.name.orEmpty())
                // Launched in lifecycleScope, so the upgrade is cancelled if this activity is
                // destroyed.
                lifecycleScope.launch { DownloadVIPManager.upgradeAllToVip(this@VipActivity) }
            } else {
                vm?.saveStatistics("VipActivity", "支付失败", "来源-$source", vipList.getOrNull(selected)?.name.orEmpty())
            }
        }
        vm?.getVipInfo()
        showPayType()
    }

    override fun doListener() {
        binding.tvWx.setOnClickListener { payType = 2; showPayType() }
        binding.tvAli.setOnClickListener { payType = 1; showPayType() }
        binding.tvPay.setOnClickListener {
            // Until vipInfo arrives the list is empty, so the tap only shows a loading toast.
            val item = vipList.getOrNull(selected) ?: return@setOnClickListener showToast("会员信息加载中，请稍后")
            vm?.buyVip(item.level, payType)
        }
    }

    /**
     * Keeps the two buttons exclusive: exactly one is selected and fully opaque, and the other is
     * dimmed to half.
     */
    private fun showPayType() {
        binding.tvWx.isSelected = payType == 2
        binding.tvAli.isSelected = payType != 2
        binding.tvWx.alpha = if (payType == 2) 1f else 0.5f
        binding.tvAli.alpha = if (payType != 2) 1f else 0.5f
    }

    private fun pay(order: PayOrder) {
        val callback = object : BuyTools.IBuyCallback<PayOrder> {
            override fun success(msgId: Int, data: PayOrder) {
                // The server's order query, not the SDK result, decides the outcome; BuyTools
                // hands back this same order as data.
                vm?.findOrder(order.orderNo)
            }

            override fun cancel() {
                showToast("支付取消")
                vm?.saveStatistics("VipActivity", "支付取消", "来源-$source", vipList.getOrNull(selected)?.name.orEmpty())
            }

            override fun failed(msg: String) {
                showToast(msg)
            }
        }
        if (payType == 2) BuyTools.get().context(this).wxPay(order, callback)
        else BuyTools.get().context(this).aliPay(order, callback)
    }

    /**
     * Reads vipList and selected directly; a row tap moves the highlight by rebinding every row.
     */
    private val adapter = object : RecyclerView.Adapter<VipHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            VipHolder(ItemVipBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = vipList.size

        @SuppressLint("NotifyDataSetChanged")
        override fun onBindViewHolder(holder: VipHolder, position: Int) {
            val item = vipList[position]
            holder.binding.tvName.text = item.name
            holder.binding.tvPrice.text = item.c_text
            holder.binding.tvDesc.text = item.desc
            holder.binding.root.setBackgroundColor(Color.parseColor(if (position == selected) "#FFE7B8" else "#FFFFFF"))
            holder.binding.root.setOnClickListener {
                // Uses the holder's current position rather than the bound one, which may be stale
                // after the list changed.
                selected = holder.bindingAdapterPosition
                notifyDataSetChanged()
            }
        }
    }

    class VipHolder(val binding: ItemVipBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val EXTRA_SOURCE = "source"

        @JvmStatic
        fun start(context: Context, source: String) {
            // source ends up in the "来源-" label of each statistics call.
            val starter = Intent(context, VipActivity::class.java).putExtra(EXTRA_SOURCE, source)
            context.startActivity(starter)
        }
    }
}
