/*
 * Registers one shared screen-capture callback on each activity when it starts and unregisters it
 * when it stops, so a capture is reported only for a visible activity. Both steps happen only
 * while the DETECT_SCREEN_CAPTURE permission is granted.
 */
package com.pribelor.common.business.utility.capture

import android.app.Activity
import app.lifecycle3.EmptyActivityLifecycleCallbacks
import com.ss.android.common.utility.utils.PermissionUtils

class ScreenCaptureLifecycleCallback(screenRecordingReporter: ScreenCaptureReporter) : EmptyActivityLifecycleCallbacks() {
    /**
     * The same instance is passed to register and unregister, so the unregister call matches the
     * earlier registration on that activity.
     */
    val screenCaptureCallback: Activity.ScreenCaptureCallback = screenRecordingReporter

    override fun onActivityStarted(activity: Activity) {
        if (PermissionUtils.hasPermission("android.permission.DETECT_SCREEN_CAPTURE")) {
            // The callback is delivered on the activity's main executor, that is, on the main
            // thread.
            activity.registerScreenCaptureCallback(activity.mainExecutor, screenCaptureCallback)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (PermissionUtils.hasPermission("android.permission.DETECT_SCREEN_CAPTURE")) {
            activity.unregisterScreenCaptureCallback(screenCaptureCallback)
        }
    }
}
