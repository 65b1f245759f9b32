/*
 * Reports whether the active network uses Wi‑Fi; with no active network, or no capabilities for
 * it, the answer is false.
 */
package com.example.download.plugin.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object Util {
    fun isWifiConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }
}
