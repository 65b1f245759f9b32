/*
 * Checks the phone and code fields on the screen and hands them to LoginViewModel. The screen
 * closes only when the view model's user becomes non-null.
 */
package com.example.download.plugin.activity

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.example.basemodel.BaseMVVMActivity
import com.example.data.LoginRequest
import com.example.download.plugin.databinding.ActivityLoginBinding
import com.example.download.plugin.viewmodel.LoginViewModel

/**
 * SMS login: the server sends a code to the phone, and the phone with that code logs in. A
 * successful login (LoginViewModel.user) closes the screen.
 */
class LoginActivity : BaseMVVMActivity<LoginViewModel, ActivityLoginBinding>() {

    override fun getViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun doInit() {
        setTitle("手机号登录")
        // When vm is null nothing is observed, so the screen does not close on its own.
        vm?.user?.observe(this) {
            if (it != null) finish()
        }
    }

    override fun doListener() {
        binding.tvSendCode.setOnClickListener {
            // The phone is not trimmed; only an empty field is refused, so a field of spaces is
            // sent as is.
            val phone = binding.etPhone.text.toString()
            if (phone.isEmpty()) {
                ToastUtils.showShort("请输入手机号")
                return@setOnClickListener
            }
            vm?.sendCode(phone)
        }
        binding.tvLogin.setOnClickListener {
            val phone = binding.etPhone.text.toString()
            val code = binding.etCode.text.toString()
            // The phone is checked before the code, so when both are empty only the phone hint is
            // shown.
            if (phone.isEmpty()) {
                ToastUtils.showShort("请输入手机号")
                return@setOnClickListener
            }
            if (code.isEmpty()) {
                ToastUtils.showShort("请输入验证码")
                return@setOnClickListener
            }
            vm?.smsLogin(LoginRequest(phone, code))
        }
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, LoginActivity::class.java)
            context.startActivity(starter)
        }
    }
}
