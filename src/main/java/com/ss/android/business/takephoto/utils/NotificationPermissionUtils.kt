/*
 * Requests the notification permission from an activity where the platform needs it, then records
 * whether notifications are enabled. On Android 13 and later, a missing permission makes the
 * suspend function await the request, mark it as asked in TakePhotoSP, and log the state. Older
 * versions only log the state.
 */
package com.ss.android.business.takephoto.utils

import android.Manifest
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.welsato.common.track.LogParams
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.safeRun
import com.ss.android.common.utility.utils.PermissionUtils
import com.ss.android.common.utility.utils.requestPermissionsSuspend
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.track.logEventWithParams
import logging.Logger

suspend fun BaseActivity.requestNotificationPermissionIfNeeded(tag: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // If the permission is already granted, the function returns here, before any logging, so
        // no event is sent in this case.
        if (PermissionUtils.hasPermission(Manifest.permission.POST_NOTIFICATIONS)) {
            return
        }
        Logger.logger.d(tag, "requestNotificationPermission")
        try {
            val reqRes =
                requestPermissionsSuspend(this, listOf(Manifest.permission.POST_NOTIFICATIONS), requestCode = 0, request = true)
            if (reqRes.isGranted) {
                Logger.logger.d(tag, "get notification permission")
            } else {
                Logger.logger.d(tag, "decline notification permission")
            }
        } finally {
            // This runs in finally, so the request is marked as asked even if the suspended
            // request throws or is cancelled.
            TakePhotoSP.setHasRequestedNotificationPermission()
        }
        logNotificationPermissionState(tag)
    } else {
        logNotificationPermissionState(tag)
    }
}

fun logNotificationPermissionState(tag: String) {
    safeRun({
        val context = BaseApplication.instance
        val granted = NotificationManagerCompat.from(context).areNotificationsEnabled()
        Logger.logger.d(tag, "logNotificationPermission, areNotificationsEnabled: $granted")
        LogParams().apply {
            // A true enabled flag is sent as 1, and anything else as 0.
            put("permission_granted", if (granted == true) 1 else 0)
            logEventWithParams("dev_notification_permission", this, false)
        }
    }, null)
}
