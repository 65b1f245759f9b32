/*
 * Shows the app name and version, lets the user pick a local APK to install, and opens the device
 * info page after ten taps on the version label.
 */
package com.example.download.plugin.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.AppUtils
import com.example.basemodel.BaseMVVMActivity
import com.example.basemodel.BaseViewModel
import com.example.download.plugin.databinding.ActivityAboutBinding
import com.example.download.plugin.install.ApkInstallLauncher

class AboutActivity : BaseMVVMActivity<BaseViewModel, ActivityAboutBinding>() {

    /**
     * Taps on the version label since the screen last resumed.
     */
    private var clickNumber = 0

    override fun getViewBinding(): ActivityAboutBinding {
        return ActivityAboutBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    override fun doInit() {
        binding.idVersionAppname.text =
            AppUtils.getAppName() + "\n" + " v" + AppUtils.getAppVersionName()
    }

    override fun doListener() {
        binding.installLocalButton.setOnClickListener {
            ApkInstallLauncher.chooseLocalApk(this)
        }
        // Ten taps on the version label open the device info page
        binding.idVersionAppname.setOnClickListener {
            clickNumber++;
            // Equality means only the tenth tap opens the page; taps past ten do nothing until
            // onResume resets the count.
            if (clickNumber == 10) {
                DeviceActivity.start(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the device page starts the count again, so another ten taps are needed.
        clickNumber = 0
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, AboutActivity::class.java)
            context.startActivity(starter)
        }
    }

}
