/*
 * Lists the app's package name, name, version name, version code and channel as lines of text, and
 * sets the title bar to the app name; it registers no listeners.
 */
package com.example.download.plugin.activity

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.AppUtils
import com.example.basemodel.BaseMVVMActivity
import com.example.basemodel.BaseViewModel
import com.example.download.plugin.databinding.ActivityDeviceBinding
import com.example.util.ChannelUtils

class DeviceActivity : BaseMVVMActivity<BaseViewModel, ActivityDeviceBinding>() {

    override fun getViewBinding(): ActivityDeviceBinding {
        return ActivityDeviceBinding.inflate(layoutInflater)
    }

    override fun doInit() {
        // Each entry ends with a newline, so the text also ends with one.
        val sb = StringBuffer()
        sb.append("App包名：" + AppUtils.getAppPackageName()+ '\n')
        sb.append("App名称：" + AppUtils.getAppName()+ '\n')
        sb.append("App版本号：" + AppUtils.getAppVersionName()+ '\n')
        sb.append("App版本码：" + AppUtils.getAppVersionCode()+ '\n')
        sb.append("App渠道号：" + ChannelUtils.getChannel()+ '\n')

        binding.idDevice.text = sb.toString()

        binding.titleBar.setTitle(AppUtils.getAppName())


    }

    override fun doListener() {

    }

    /**
     * AboutActivity calls start after ten taps on its version label.
     */
    companion object {

        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, DeviceActivity::class.java)
            context.startActivity(starter)
        }
    }
}
