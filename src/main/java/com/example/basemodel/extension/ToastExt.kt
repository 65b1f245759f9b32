/*
 * Shows a toast message by handing it straight to ToastUtils.show.
 */
package com.example.basemodel.extension

import toast.ToastUtils

fun showToast(msg: CharSequence) {
    ToastUtils.show(msg)
}
