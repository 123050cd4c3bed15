package com.ss.android.business.main

import com.pribelor.common.business.utility.capture.ScreenCaptureMonitor
import com.pribelor.common.business.utility.capture.ScreenshotUtil
import com.ss.android.common.utility.extension.tryCatchWithHandler

/**
 * Registers the screenshot listener before queuing the activity's idle-time work, so the listener
 * is already in place.
 */
internal class ScreenshotRegisterTask(private val activity: MainActivity) : Runnable {
    override fun run() {
        ScreenCaptureMonitor.captureListeners.add(ScreenshotUtil.screenshotListener)
        tryCatchWithHandler(activity.doWhileIdleBlock(), null)
    }
}
