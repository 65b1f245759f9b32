package com.example.basemodel

/**
 * The outcome of PermissionHelper.requestPermissions.
 */
interface PermissionCallback {
    fun onGranted()
    fun onDenied()
}
