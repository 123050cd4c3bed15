package com.ss.android.business.takephoto

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.ss.android.common.utility.context.BaseApplication

/**
 * The take-photo start-up state shared by the camera page, the pop queue and the permission
 * listeners: whether the camera permission request is on screen, and whether it is done.
 */
object TakePhotoProcess {
    @Volatile
    private var inProgress = false

    fun isInProgress(): Boolean = inProgress

    internal fun setInProgress(running: Boolean) {
        inProgress = running
    }

    /** True once the camera permission is granted, so no request is left to wait for. */
    fun isRequestPermissionFinished(): Boolean =
        ContextCompat.checkSelfPermission(BaseApplication.instance, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
}
