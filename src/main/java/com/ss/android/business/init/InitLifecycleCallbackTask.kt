/*
 * Registers activity lifecycle callbacks that keep two activity stacks up to date and starts
 * screen-capture monitoring, timed as a cold-start task. SDK level picks the monitoring mode: from
 * 34 up, a lifecycle callback wrapping a reporter is used; below that, one content observer
 * watches both the internal and the external image tables. Everything is registered on the
 * application, so each call of registerLifecycleCallbacks adds another full set of callbacks or
 * observers.
 */
package com.ss.android.business.init

import android.os.Build
import android.os.Looper
import android.provider.MediaStore
import com.pribelor.common.business.utility.capture.ScreenCaptureContentObserver
import com.pribelor.common.business.utility.capture.ScreenCaptureLifecycleCallback
import com.pribelor.common.business.utility.capture.ScreenCaptureReporter
import com.welsato.common.track.ColdStartPerformanceTracker
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.common.utility.utils.MainThreadUtils
import app.lifecycle3.ActivityStackManager
import logging.Logger
import app.startup.ForegroundInitTask
import trace.TraceLogger

class InitLifecycleCallbackTask : ForegroundInitTask() {

    override fun run() {
        val isDebugChannel = ChannelUtils.isDebugChannel(BaseApplication.getInstance())
        if (!isDebugChannel) {
            TraceLogger.beginSection("InitTask", "InitLifecycleCallbackTask")
        }
        System.currentTimeMillis()
        val token = ColdStartPerformanceTracker.startTask("InitLifecycleCallbackTask", Looper.myLooper() == Looper.getMainLooper())
        try {
            registerLifecycleCallbacks()
        } finally {
            ColdStartPerformanceTracker.endTask(token)
            if (!isDebugChannel) {
                TraceLogger.endSection("InitTask", "InitLifecycleCallbackTask")
            } else {
                System.currentTimeMillis()
            }
        }
    }

    companion object {
        @JvmStatic
        fun registerLifecycleCallbacks() {
            BaseApplication.getInstance().registerActivityLifecycleCallbacks(ActivityStackManager.StackLifecycleCallbacks())
            BaseApplication.getInstance().registerActivityLifecycleCallbacks(ActivityStack.StackLifecycleCallbacks())
            val sdkInt = Build.VERSION.SDK_INT
            // For example, on SDK 34 or higher the callback mode is chosen and no content observer
            // is registered, while on SDK 33 the observer mode runs instead.
            if (sdkInt >= 34) {
                Logger.i("ScreenCaptureMonitor", "call back mode")
                val reporter = ScreenCaptureReporter()
                BaseApplication.getInstance().registerActivityLifecycleCallbacks(ScreenCaptureLifecycleCallback(reporter))
            } else {
                Logger.i("ScreenCaptureMonitor", "content observer mode")
                // One observer instance built on the main-thread handler serves both URIs, so its
                // change callbacks are delivered on the main thread.
                val screenCaptureContentObserver = ScreenCaptureContentObserver(MainThreadUtils.mainHandler)
                // The second argument is notifyForDescendants and is true only above SDK 28. On 29
                // and later, changes to child URIs of the image table also reach the observer,
                // while on 28 and below only the table URI itself does.
                BaseApplication.getInstance().contentResolver.registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, sdkInt > 28, screenCaptureContentObserver)
                BaseApplication.getInstance().contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, sdkInt > 28, screenCaptureContentObserver)
            }
        }
    }
}
