package com.ss.android.common.utility.utils

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.ss.android.common.utility.context.BaseApplication

/** Whether the app holds a runtime permission. */
object PermissionUtils {
    @JvmStatic
    fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(BaseApplication.instance, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun checkPermission(permission: String): Boolean = hasPermission(permission)
}
