/*
 * Entry screen that makes sure a login token exists, then fetches the online config and opens
 * MainActivity. doInit observes the view model's user and temporary-login error and then calls
 * startLogin. With a stored token, startLogin goes straight to loadConfigAndEnter; otherwise it
 * requests a temporary login and waits for the user observer. loadConfigAndEnter saves the config
 * when one is returned, records any deep-link resource id and then replaces the task with
 * MainActivity. A login error swaps the loading view for a retry button that starts the flow
 * again.
 */
package com.example.download.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.example.basemodel.BaseMVVMActivity
import com.example.data.OnlineConfigBean
import com.example.download.databinding.ActivityFiringBinding
import com.example.download.plugin.activity.MainActivity
import com.example.download.plugin.biz.OnlineBiz
import com.example.download.plugin.biz.UserBiz
import com.example.download.plugin.viewmodel.LoginViewModel
import com.example.provider.ApiFactory
import com.example.util.MMKVUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GuideActivity: BaseMVVMActivity<LoginViewModel, ActivityFiringBinding>(){

    /**
     * Set on the first call to loadConfigAndEnter and never reset, so the user observer and
     * startLogin cannot both launch the config request and navigation.
     */
    private var loadingConfig = false

    override fun getViewBinding(): ActivityFiringBinding {
        return ActivityFiringBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        //全屏布局，内容延伸到状态栏和导航栏下方
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets the later handleScheme(intent) in loadConfigAndEnter
        // read the newest deep link instead of the launching one.
        setIntent(intent)
        handleScheme(intent)
    }

    override fun doInit() {
        vm?.user?.observe(this ){
            // The check reads the token from UserBiz rather than from the emitted value, so an
            // emission only moves on once a non-blank token is stored.
            if (!UserBiz.getInstance()?.token.isNullOrBlank()){
                loadConfigAndEnter()
            }
        }
        vm?.temporaryLoginError?.observe(this) {
            if (it!=null) {
                binding.loadingContainer.visibility = View.GONE
                binding.tvRetry.visibility = View.VISIBLE
            }
        }
        startLogin()
    }

    override fun doListener() {
        binding.tvRetry.setOnClickListener {
            startLogin()
        }
    }

    private fun loadConfigAndEnter() {
        if (loadingConfig) return
        loadingConfig = true
        lifecycleScope.launch {
            // Any exception from the request is caught, and navigation continues on either
            // outcome, so a failed config fetch is only logged.
            val result = runCatching {
                ApiFactory.getApi().getOnlineConfig()
            }
            result.onSuccess { response ->
                val bean: OnlineConfigBean? = response?.takeIf { it.isSuccess }?.data
                if (bean != null) {
                    OnlineBiz.getInstance()?.saveConfigInfo(GsonUtils.toJson(bean))
                }
            }
            if (result.isFailure) {
                LogUtils.e("GuideActivity fetchOnlineConfig failed: ${result.exceptionOrNull()?.message}")
            }
            // Runs before MainActivity starts, so any resource_id from the current intent is
            // already stored when that screen opens.
            handleScheme(intent)
            delay(300)
            goMain()
        }
    }

    private fun goMain() {
        // The coroutine can resume after the screen has started finishing; this check stops it
        // from starting MainActivity from a dead screen.
        if (isFinishing || isDestroyed) return
        hideLoading()
        startActivity(
            Intent(this, MainActivity::class.java).apply {
                // NEW_TASK together with CLEAR_TASK makes MainActivity the root of a fresh task,
                // so this screen and anything under it leave the back stack.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        )
        finish()
    }

    private fun startLogin() {
        showLoading()
        if (!UserBiz.getInstance()?.token.isNullOrBlank()) {
            loadConfigAndEnter()
            return
        }
        vm?.temporaryLogin()
    }

    private fun handleScheme(intent: Intent?) {
        if (intent?.action != Intent.ACTION_VIEW) return
        val data = intent.data ?: return
        if (data.scheme != "jinniu" || data.host != "open") return
        val resourceId = data.getQueryParameter("resource_id")
        MMKVUtils.put("resource_id", resourceId)
    }

    private fun showLoading() {
        binding.loadingContainer.visibility = View.VISIBLE
        binding.tvRetry.visibility = View.GONE
        // The bar spins with progress at 0 and the percentage hidden; hideLoading reverses this to
        // a full bar showing 100%.
        binding.progressBar.isIndeterminate = true
        binding.progressBar.progress = 0
        binding.tvProgress.visibility = View.GONE
    }

    private fun hideLoading() {
        binding.progressBar.isIndeterminate = false
        binding.progressBar.progress = 100
        binding.tvProgress.visibility = View.VISIBLE
        binding.tvProgress.text = "100%"
    }
}
