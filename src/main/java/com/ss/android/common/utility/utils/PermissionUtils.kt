package com.ss.android.common.utility.utils

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.ss.android.common.utility.context.BaseApplication

/** Whether the app holds a runtime permission. */
object PermissionUtils {
    @JvmStatic
    fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(BaseApplication.instance, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun checkPermission(permission: String): Boolean = hasPermission(permission)

    /** The permissions of the list that the app does not hold yet. */
    @JvmStatic
    fun filterPermissionsWanted(activity: Activity, permissions: List<String>): List<String> =
        permissions.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }

    /** Opens the system settings page of this app, where its permissions are switched. */
    @JvmStatic
    fun openAppDetail(activity: Activity) {
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }
}
