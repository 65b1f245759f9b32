/*
 * Covers the customer-service consult and refund forms, the About page and the consent popup. Each
 * form is first tapped with a short reason and then with an empty phone, and nothing must reach
 * the server. After the one-second tap throttle passes, a complete form is sent and read back with
 * consults(). About checks its version label and a ten-tap counter; the consent popup checks its
 * links and the saved agreement.
 */
package com.example.download.plugin.screens

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.example.download.plugin.R
import com.example.download.plugin.activity.AboutActivity
import com.example.download.plugin.activity.CustomerServiceActivity
import com.example.download.plugin.activity.DeviceActivity
import com.example.download.plugin.dialog.PopRefund
import com.example.download.plugin.dialog.WelcomePop
import com.example.util.PrivacyUtils
import com.example.util.UrlConfig
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomerServiceActivityTest : ScreenTestBase() {

    /**
     * Long enough to pass the form's length check, while "太短了" is rejected.
     */
    private val reason = "下载到一半就停了，请帮忙看看"
    private val phone = "13800000000"

    private fun customerService() =
        Robolectric.buildActivity(CustomerServiceActivity::class.java).setup().get()

    /** The success popup, once the server has taken the form. */
    private fun CustomerServiceActivity.successShown() = waitUntil("success popup") {
        // tv_know belongs to the success popup, and isShown is only true once that popup is
        // attached and visible.
        window.decorView.findViewById<View>(R.id.tv_know)?.isShown == true
    }

    @Test
    fun consultFormRefusesShortReasonOrMissingPhoneAndSubmitsFullOne() {
        // The returned uid must come back as user_id in the sent form.
        val uid = loginAsDevice()
        val a = customerService()
        a.binding.etDescribe.setText("太短了")
        a.binding.etPhone.setText(phone)
        a.binding.tvSubmit.performClick()
        a.binding.etDescribe.setText(reason)
        a.binding.etPhone.setText("")
        a.binding.tvSubmit.performClick()
        // Lets pending work finish, so an empty consults() really means nothing was sent.
        settle()
        assertTrue(consults().isEmpty())

        Thread.sleep(1000) // the submit button takes one tap a second
        a.binding.etPhone.setText(phone)
        a.binding.tvSubmit.performClick()
        a.successShown()
        val sent = consults().single()
        assertEquals("1", sent["type"].asString)
        assertEquals("$uid", sent["user_id"].asString)
        assertEquals(reason, sent["content"].asString)

        a.window.decorView.findViewById<View>(R.id.tv_know)!!.performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun refundFormRefusesShortReasonOrMissingPhoneAndSubmitsFullOne() {
        loginAsDevice()
        val a = customerService()
        a.binding.tvOrder.performClick()
        // tvOrder opens PopRefund as the top layer, and each invalid tap must leave it showing.
        val pop = topLayer(a) as PopRefund
        fun field(id: Int) = pop.findViewById<EditText>(id)!!
        field(R.id.et_describe).setText("太短了")
        field(R.id.et_order).setText("202401010001")
        field(R.id.et_phone).setText(phone)
        pop.findViewById<View>(R.id.tv_submit)!!.performClick()
        assertTrue(pop.isShow)
        field(R.id.et_describe).setText(reason)
        field(R.id.et_phone).setText("")
        pop.findViewById<View>(R.id.tv_submit)!!.performClick()
        assertTrue(pop.isShow)
        settle()
        assertTrue(consults().isEmpty())

        Thread.sleep(1000)
        field(R.id.et_phone).setText(phone)
        pop.findViewById<View>(R.id.tv_submit)!!.performClick()
        // A valid submit closes the popup at once, before the success popup appears.
        assertFalse(pop.isShow)
        a.successShown()
        val sent = consults().single()
        // Refunds are sent as type "2", consults as "1", together with the entered order number.
        assertEquals("2", sent["type"].asString)
        assertEquals("202401010001", sent["order_no"].asString)
    }

    @Test
    fun aboutShowsVersionAndTenTapsOpenDevicePage() {
        val a = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertTrue(a.binding.idVersionAppname.text.endsWith(" v1.0.0"))
        // Nine taps start nothing. The tenth starts DeviceActivity, whose text begins with the
        // package-name line.
        repeat(9) { a.binding.idVersionAppname.performClick() }
        assertNull(shadowOf(a).nextStartedActivity)
        a.binding.idVersionAppname.performClick()
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(DeviceActivity::class.java.name, intent.component!!.className)

        val device = Robolectric.buildActivity(DeviceActivity::class.java, intent).setup().get()
        assertTrue(device.binding.idDevice.text.startsWith("App包名：com.example.download\n"))
    }

    @Test
    fun consentPopupLinksTheAgreementsAndSavesConsent() {
        // Consent is reset first, so saving it on confirm can be observed.
        PrivacyUtils.savePrivacy(false)
        val host = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        var agreed = false
        XPopup.Builder(host).asCustom(WelcomePop(host) { agreed = true }).show()
        val content = topLayer(host).findViewById<TextView>(R.id.content)!!
        assertTrue(content.text.startsWith(host.getString(R.string.str_confirm)))
        // Exactly two clickable spans are expected, and the first opens UrlConfig.userAgreement
        // with ACTION_VIEW.
        val links = (content.text as Spanned).getSpans(0, content.text.length, ClickableSpan::class.java)
        assertEquals(2, links.size)
        links[0].onClick(content)
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(UrlConfig.userAgreement, opened.dataString)

        // Confirm runs the callback passed to WelcomePop and stores the agreement.
        topLayer(host).findViewById<View>(R.id.tv_confirm)!!.performClick()
        assertTrue(agreed)
        assertTrue(PrivacyUtils.isAgree())
    }
}
