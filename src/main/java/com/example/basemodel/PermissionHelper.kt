/*
 * Decides whether the app holds a set of permissions and, when it does not, asks for them through
 * a view-less fragment added to the caller's activity. requestPermissions checks with
 * hasPermissions first, so the fragment is added only when something is missing. The fragment
 * opens either the all-files settings page or the system dialog. On either result it checks again
 * with hasPermissions instead of reading the returned grant results, then removes itself and calls
 * the callback once.
 */
package com.example.basemodel

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Checks and requests the storage permissions downloads need. All-files access (Android 11+) is
 * granted on its settings page; the others through the system dialog.
 */
object PermissionHelper {
    @JvmField
    val GROUP_ALL_PACKAGES = arrayOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE)

    @JvmField
    val GROUP_INSTALL_PACKAGES =
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * True only if every entry passes. An empty array gives true, so requestPermissions with an
     * empty list calls onGranted at once.
     */
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean = permissions.all {
        val granted = ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        // Below Android 11 (R) the all-files entry is never counted as held, whatever
        // checkSelfPermission returns.
        if (it == Manifest.permission.MANAGE_EXTERNAL_STORAGE) {
            // All-files access is an app op; by default it follows the permission grant.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                when (context.getSystemService(AppOpsManager::class.java)!!.unsafeCheckOpNoThrow(
                    AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), context.packageName)) {
                    AppOpsManager.MODE_ALLOWED -> true
                    AppOpsManager.MODE_DEFAULT -> granted
                    else -> false
                }
        } else {
            granted
        }
    }

    /** Answers at once when all are held; otherwise asks from the context's activity. */
    fun requestPermissions(context: Context, permissions: List<String>, callback: PermissionCallback) {
        if (hasPermissions(context, permissions.toTypedArray())) {
            callback.onGranted()
            return
        }
        var c = context
        // Unwraps context wrappers until a FragmentActivity is reached; the context must lead to
        // one or the cast below fails.
        while (c !is FragmentActivity && c is ContextWrapper) c = c.baseContext
        // The fields are set before the fragment is added because its onCreate reads them.
        val fragment = RequestFragment()
        fragment.permissions = permissions
        fragment.callback = callback
        (c as FragmentActivity).supportFragmentManager.beginTransaction().add(fragment, null)
            .commitAllowingStateLoss()
    }

    /** A view-less fragment that makes one request and reports its outcome. */
    class RequestFragment : Fragment() {
        var permissions: List<String> = emptyList()
        var callback: PermissionCallback? = null

        @Suppress("DEPRECATION")
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (callback == null) {
                // Recreated by the system without its caller: nobody waits for an answer.
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            } else if (Manifest.permission.MANAGE_EXTERNAL_STORAGE in permissions) {
                // When all-files access is in the list, only the settings page is opened and the
                // other entries are not asked for here, though report still checks every entry.
                startActivityForResult(
                    Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + requireContext().packageName)), REQUEST_CODE
                )
            } else {
                // This is the fragment's own request, so its result arrives in
                // onRequestPermissionsResult below.
                requestPermissions(permissions.toTypedArray(), REQUEST_CODE)
            }
        }

        /**
         * Both result paths ignore the request code, the grant results and the data, and re-check
         * through report.
         */
        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) =
            report()

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = report()

        private fun report() {
            // Clearing the callback first turns any later result into a no-op, so the caller hears
            // at most once.
            val cb = callback ?: return
            callback = null
            // Read while the fragment is still attached, since requireContext throws once it is
            // not.
            val granted = hasPermissions(requireContext(), permissions.toTypedArray())
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            if (granted) cb.onGranted() else cb.onDenied()
        }
    }

    /**
     * The same code is used for both the settings page and the dialog.
     */
    private const val REQUEST_CODE = 0x5e
}
