/*
 * Reads whether the app may post notifications and logs that at debug level. It builds params with
 * permission_granted, reports them under the event dev_notification_permission, and returns the
 * same params object.
 */
package com.ss.android.business.takephoto

import logging.Logger
import com.welsato.common.track.TrackEvent
import androidx.core.app.NotificationManagerCompat
import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import com.ss.android.common.utility.context.BaseApplication

object LogNotificationPermissionParams : () -> LogParams {
    override fun invoke(): LogParams {
        val areNotificationsEnabled = NotificationManagerCompat.from(BaseApplication.getAppContext()).areNotificationsEnabled()
        Logger.d("TakePhotoFragment", "logNotificationPermission, areNotificationsEnabled: $areNotificationsEnabled")

        val params = LogParams()
        // The value is 1 when notifications are enabled, for example, and 0 when they are
        // disabled.
        params.put("permission_granted", if (areNotificationsEnabled) 1 else 0)
        val builder = TrackEvent.create("dev_notification_permission")
        // The event is built first, then the params are merged into its own params before
        // reporting.
        builder.params.putAllIfNotExit(params)
        EventLogger.reportEvent(builder)

        return params
    }
}
