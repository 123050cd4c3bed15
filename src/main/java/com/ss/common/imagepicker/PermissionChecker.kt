/*
 * Answers permission queries for a picker using its current activity, and returns false when that
 * activity is null. Requests are forwarded to the picker's startAskPermission.
 */
package com.ss.common.imagepicker

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class PermissionChecker(private val picker: BaseResourcePicker) :
    ImagePickerDelegate.PermissionRequester {

    // True when the app's manifest declares the camera permission.
    override fun needsPermissionRequest(): Boolean {
        val activity = picker.activity ?: return false
        var granted = false
        try {
            val packageInfo = activity.packageManager.getPackageInfo(
                activity.packageName,
                PackageManager.GET_PERMISSIONS
            )
            // requestedPermissions holds the permissions the manifest declares, not the ones
            // granted; on NameNotFoundException granted stays false.
            granted = listOf(*packageInfo.requestedPermissions).contains(Manifest.permission.CAMERA)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return granted
    }

    override fun requestPermission(
        requestCode: Int, permissionName: String
    ) {
        // What happens next depends on the picker; DocumentPickerDelegate ignores both arguments.
        picker.startAskPermission(
            requestCode,
            permissionName
        )
    }

    override fun hasPermission(permissionName: String): Boolean {
        val activity = picker.activity ?: return false
        // This checks the runtime grant state, whereas needsPermissionRequest only reads the
        // manifest.
        return ContextCompat.checkSelfPermission(
            activity,
            permissionName
        ) == PackageManager.PERMISSION_GRANTED
    }
}
