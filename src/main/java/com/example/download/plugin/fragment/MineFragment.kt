/*
 * Shows the signed-in user's profile and download quota, and sends taps on its rows to other
 * screens. initView subscribes to the view model's user data, and onResume asks the view model to
 * reload it, so every return to this screen redraws the panel through setUIData. setUIData reads
 * the login flag from the default MMKV store to choose the login or logout button and whether the
 * phone is shown, then fills the quota bar by membership level. doListener wires the click
 * handlers, and logout goes through a confirmation popup first.
 */
package com.example.download.plugin.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.basemodel.BaseMVVMFragment
import com.example.basemodel.extension.createShadowPopupBuilder
import com.example.data.UserInfoBean
import com.example.download.plugin.R
import com.example.download.plugin.activity.AboutActivity
import com.example.download.plugin.activity.CustomerServiceActivity
import com.example.download.plugin.activity.LoginActivity
import com.example.download.plugin.activity.VipActivity
import com.example.download.plugin.activity.WebViewActivity
import com.example.download.plugin.biz.OnlineBiz
import com.example.download.plugin.biz.UserBiz
import com.example.download.plugin.databinding.FragmentMineBinding
import com.example.download.plugin.dialog.MessagePop
import com.example.download.plugin.down.DownloadLimit
import com.example.download.plugin.util.DownloadStore
import com.example.download.plugin.viewmodel.MainViewModel
import com.example.util.GlideUtil
import com.example.util.UrlConfig
import com.tencent.mmkv.MMKV
import kotlin.math.roundToInt

class MineFragment : BaseMVVMFragment<MainViewModel, FragmentMineBinding>() {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMineBinding {
        return FragmentMineBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val onlineConfig = OnlineBiz.instance?.getOnlineConfig()
        // Only an explicit 0 hides the banner; a missing config makes this compare null with 0, so
        // the banner stays visible.
        if (onlineConfig?.is_show_main == 0) {
            binding.ivVipBg.visibility = View.GONE
        } else {
            binding.ivVipBg.visibility = View.VISIBLE
        }

        // Null beans are skipped, so the panel keeps whatever it last showed.
        vm?.user?.observe(this) { bean ->
            if (bean != null) {
                setUIData(bean)
            }
        }
    }

    @SuppressLint("SetTextI18n", "DefaultLocale")
    private fun setUIData(bean: UserInfoBean) {
        if (MMKV.defaultMMKV().getBoolean("SPF_IS_LOGIN", false)) {
            binding.tvLogOut.visibility = View.VISIBLE
            binding.tvLogin.visibility = View.GONE
        } else {
            binding.tvLogOut.visibility = View.GONE
            binding.tvLogin.visibility = View.VISIBLE
        }
        // Masks the middle four digits of an 11-digit run, e.g. 13812345678 becomes 138****5678; a
        // null phone becomes an empty string.
        val phone = bean.phone.orEmpty().replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")
        // The masked phone is appended only while the login flag is set; a guest sees just the ID.
        binding.tvId.text =  if (MMKV.defaultMMKV().getBoolean("SPF_IS_LOGIN", false)) {
            "ID:${bean.id}  $phone"
        } else {
            "ID:${bean.id}"
        }
        binding.tvNick.text = bean.nickname
        // Levels 1 and 4 show the high-speed allowance, and every other value, including 0, falls
        // through to the sign-in quota.
        when (bean.vip_level) {
            1 -> {
                binding.llCun.visibility = View.VISIBLE
                binding.ivVipState.visibility = View.VISIBLE
                binding.tvVipState.text = "您已是VIP会员"
                binding.ivVipState.setBackgroundResource(R.drawable.icon_mine_vip)
                binding.tvVipTime.visibility = View.VISIBLE
                val totalHighSpeedBytes = UserBiz.instance?.getTotalHighSpeedBytes(bean) ?: 0L
                binding.tvZong.text = "/${DownloadStore.toHumanSize(totalHighSpeedBytes)}"

                val usedHighSpeedBytes = DownloadLimit.vipHighSpeedBytes
                binding.tvUsed.text = DownloadStore.toHumanSize(usedHighSpeedBytes)
                // A total of zero or less gives a ratio of 0, which avoids dividing by zero; e.g.
                // 512 MB used of 2 GB gives 0.25 and a progress of 25.
                val usedRatio = if (totalHighSpeedBytes <= 0L) 0.0 else usedHighSpeedBytes.toDouble() / totalHighSpeedBytes
                // coerceIn caps the bar at 100 when usage exceeds the allowance.
                val progress = (usedRatio * 100).roundToInt().coerceIn(0, 100)
                binding.progressbar.max = 100
                binding.progressbar.progress = progress
                // A null vip_end is shown as a lifetime membership.
                bean.vip_end?.let { binding.tvVipTime.text = "会员到期时间：$it" } ?: run { binding.tvVipTime.text = "会员有效期：终身" }
            }

            // Same steps as level 1, but with the SVIP icon and label.
            4 -> {
                binding.llCun.visibility = View.VISIBLE
                binding.ivVipState.visibility = View.VISIBLE
                binding.ivVipState.setBackgroundResource(R.drawable.icon_mine_svip)
                binding.progressbar.max = 100
                binding.tvVipState.text = "您已是SVIP会员"
                binding.tvVipTime.visibility = View.VISIBLE
                val usedHighSpeedBytes = DownloadLimit.vipHighSpeedBytes
                val totalHighSpeedBytes = UserBiz.instance?.getTotalHighSpeedBytes(bean) ?: 0L
                binding.tvZong.text = "/${DownloadStore.toHumanSize(totalHighSpeedBytes)}"
                binding.tvUsed.text = DownloadStore.toHumanSize(usedHighSpeedBytes)
                val usedRatio = if (totalHighSpeedBytes <= 0L) 0.0 else usedHighSpeedBytes.toDouble() / totalHighSpeedBytes
                val progress = (usedRatio * 100).roundToInt().coerceIn(0, 100)
                binding.progressbar.progress = progress
                bean.vip_end?.let { binding.tvVipTime.text = "会员到期时间：$it" } ?: run { binding.tvVipTime.text = "会员有效期：终身" }
            }

            else -> {
                binding.llCun.visibility = View.GONE
                binding.tvVipState.text = "您还不是会员"
                binding.tvVipTime.visibility = View.GONE
                binding.ivVipState.visibility = View.GONE
                // Each sign_count grants 100 MB, so a count of 3 gives a 300 MB total.
                val zongMB = bean.sign_count * 100
                // Integer division truncates to whole megabytes, so 1.5 MB of usage shows as 1MB.
                val usedMB = DownloadLimit.currencyBytes / (1024 * 1024)
                // The divisor is at least 1, so a count of 0 shows a total of 0MB, but any whole
                // megabyte used fills the bar; the ratio is capped at 1.0.
                val usedRatio = (usedMB.toDouble() / zongMB.coerceAtLeast(1)).coerceAtMost(1.0)
                binding.progressbar.max = 100
                binding.progressbar.progress = (usedRatio * 100).roundToInt()
                binding.tvUsed.text = "${usedMB}MB"
                binding.tvZong.text = "/${zongMB}MB"
            }
        }

        GlideUtil.load(requireContext(), bean.avatar, binding.ivHead)
    }

    override fun doListener() {
        binding.clCustom.setOnClickListener {
            CustomerServiceActivity.start(requireContext())
        }
        binding.tvMz.setOnClickListener {
            WebViewActivity.start(
                requireContext(),
                "https://docs.example/aliXY/jn_mianze.html",
                "免责协议"
            )
        }
        binding.tvUser.setOnClickListener {
            WebViewActivity.start(requireContext(), UrlConfig.userAgreement, "用户协议")
        }
        binding.tvPrivacy.setOnClickListener {
            WebViewActivity.start(requireContext(), UrlConfig.privacyPolicy, "隐私协议")
        }
        binding.tvAbout.setOnClickListener {
            AboutActivity.start(requireContext())
        }
        binding.ivVipBg.setOnClickListener {
            VipActivity.start(requireContext(), "我的")
        }
        binding.tvLogin.setOnClickListener {
            // Opens login only for a guest, so a logged-in user's tap does nothing.
            if (!MMKV.defaultMMKV().getBoolean("SPF_IS_LOGIN", false)) {
                LoginActivity.start(requireContext())
            }
        }
        binding.clInfo.setOnClickListener {
            if (!MMKV.defaultMMKV().getBoolean("SPF_IS_LOGIN", false)) {
                LoginActivity.start(requireContext())
            }
        }
        // Opens the same VIP screen as the banner, but passes a different origin label.
        binding.llCun.setOnClickListener {
            VipActivity.start(requireContext(), "存储区")
        }
        binding.tvLogOut.setOnClickListener {
            // Logs out only after the user confirms in the popup, then finishes the host activity
            // instead of just leaving this fragment.
            createShadowPopupBuilder(requireContext()).asCustom(
                MessagePop(requireContext(), "退出", "退出后，用户相关信息会清除哦，确定退出吗？", "确认", object : NoDoubleClick {
                    override fun click() {
                        LoginModuleBridge.logoutAccount()
                        requireActivity().finish()
                    }
                })
            ).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the user on every resume; the result comes back through the observer set up in
        // initView, which redraws the panel after a login or purchase made on another screen.
        vm?.userInfo()
    }
}
