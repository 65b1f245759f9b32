/*
 * Shows a centered welcome popup whose text links to the user and privacy agreements. Refusing
 * closes it and exits the app. Accepting saves consent, runs the SDK initialisation, closes the
 * popup and only then calls the optional onAgree callback.
 */
package com.example.download.plugin.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.AppUtils
import com.example.download.plugin.R
import com.example.util.PrivacyUtils
import com.example.util.UrlConfig
import com.lxj.xpopup.core.CenterPopupView

/**
 * Description:
 * 欢迎弹窗
 * <p>
 */
class WelcomePop(
    context: Context,
    private val onAgree: (() -> Unit)? = null
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_welcome
    }

    override fun onCreate() {
        super.onCreate()
        // The popup is dismissed before exitApp is called, so it is not left showing while the app
        // shuts down.
        findViewById<View>(R.id.tv_cancel)!!.setOnClickListener {
            dismiss()
            AppUtils.exitApp()
        }
        findViewById<View>(R.id.tv_confirm)!!.setOnClickListener {
            PrivacyUtils.savePrivacy(true)
            PrivacyUtils.initSdk()
            dismiss()
            onAgree?.invoke()
        }
        val content = findViewById<TextView>(R.id.content)!!
        initPrivacyTv(content)
    }

    private fun generateSpan(strText: String, link: String): SpannableString {
        val spanStr = SpannableString(strText)
        // The span covers the whole string, from 0 to its length. A tap opens the link through an
        // ACTION_VIEW intent started from the tapped view's context.
        spanStr.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                widget.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            }
        }, 0, strText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanStr
    }

    private fun initPrivacyTv(content: TextView) {
        content.setLineSpacing(8F, 1F)
        // Without LinkMovementMethod the ClickableSpans render but ignore taps.
        content.movementMethod = LinkMovementMethod.getInstance()
        // Clearing first lets the text be rebuilt from scratch. The plain strings and the two link
        // spans are then appended in a fixed order.
        content.text = ""
        content.append(context.getString(R.string.str_confirm))
        content.append(generateSpan("《用户协议》", UrlConfig.userAgreement))
        content.append(context.getString(R.string.str_he))
        content.append(generateSpan("《隐私协议》", UrlConfig.privacyPolicy))
        content.append(context.getString(R.string.str_content))
    }
}
