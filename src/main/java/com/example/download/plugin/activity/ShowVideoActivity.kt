/*
 * Shows a fixed tutorial screen with no interactive controls. start opens it from a given context,
 * getViewBinding supplies the inflated layout, doInit sets the title bar text, and doListener
 * registers nothing.
 */
package com.example.download.plugin.activity

import android.content.Context
import android.content.Intent
import com.example.basemodel.BaseMVVMActivity
import com.example.download.plugin.databinding.ActivityShowVideoBinding
import com.example.download.plugin.viewmodel.MainViewModel

/**
 * The tutorial on opening a downloaded file with the helper tool or on a computer.
 */
class ShowVideoActivity : BaseMVVMActivity<MainViewModel, ActivityShowVideoBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ShowVideoActivity::class.java))
        }
    }

    override fun getViewBinding(): ActivityShowVideoBinding = ActivityShowVideoBinding.inflate(layoutInflater)

    override fun doInit() {
        binding.titleBar.title = "使用教程"
    }

    override fun doListener() {}
}
