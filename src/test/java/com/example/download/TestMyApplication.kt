package com.example.download

import androidx.work.impl.WorkManagerImpl

/**
 * Robolectric starts this in place of MyApplication (the "Test" prefix is its convention). Every
 * test gets a new application in the same JVM, while WorkManager keeps its process-wide instance:
 * that instance is dropped first, so MyApplication initializes WorkManager once per application
 * as on a device.
 */
class TestMyApplication : MyApplication() {
    override fun onCreate() {
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        super.onCreate()
    }
}
