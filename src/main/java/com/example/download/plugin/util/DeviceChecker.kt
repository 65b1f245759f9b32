package com.example.download.plugin.util

import android.os.Build
import java.util.Locale

object DeviceChecker {
    /** False on an emulator (generic build fingerprint, model or hardware), true on a real device. */
    fun isSafeDevice(): Boolean {
        val fingerprint = Build.FINGERPRINT.orEmpty().lowercase(Locale.ROOT)
        val model = Build.MODEL.orEmpty().lowercase(Locale.ROOT)
        val hardware = Build.HARDWARE.orEmpty().lowercase(Locale.ROOT)
        val emulator = fingerprint.startsWith("generic") || fingerprint.contains("emulator") ||
                model.contains("emulator") || model.contains("android sdk built for") ||
                hardware == "goldfish" || hardware == "ranchu"
        return !emulator
    }
}
