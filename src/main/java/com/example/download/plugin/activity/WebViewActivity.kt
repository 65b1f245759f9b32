/*
 * Loads the url extra in a WebView with JavaScript and DOM storage enabled, under the title extra.
 * The WebViewClient keeps http and https navigation inside the WebView and sends every other
 * scheme to an ACTION_VIEW intent. If no app can handle that intent, the exception is logged and
 * the navigation is still consumed. start is the entry point that puts both extras.
 */
package com.example.download.plugin.activity

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.example.basemodel.BaseMVVMActivity
import com.example.basemodel.BaseViewModel
import com.example.download.plugin.databinding.ActivityWebviewBinding

/**
 * Shows one web page under a title. Links with a scheme other than http(s), such as weixin://,
 * are handed to the system.
 */
class WebViewActivity : BaseMVVMActivity<BaseViewModel, ActivityWebviewBinding>() {

    override fun getViewBinding(): ActivityWebviewBinding {
        return ActivityWebviewBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun doInit() {
        // A missing title extra passes null to setTitle.
        setTitle(intent.getStringExtra("title"))
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val scheme = request.url.scheme
                // Returning false lets the WebView load the page itself.
                if (scheme == "http" || scheme == "https") return false
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, request.url))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
                // Returning true stops the WebView from loading a scheme it cannot render, whether
                // or not another app opened it.
                return true
            }
        }
        // A missing url extra loads an empty string.
        binding.webView.loadUrl(intent.getStringExtra("url").orEmpty())
    }

    override fun doListener() {

    }

    companion object {

        @JvmStatic
        fun start(context: Context, url: String, title: String) {
            val starter = Intent(context, WebViewActivity::class.java)
            starter.putExtra("url", url)
            starter.putExtra("title", title)
            context.startActivity(starter)
        }
    }
}
