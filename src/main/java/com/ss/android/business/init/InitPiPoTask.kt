/*
 * Waits for the device id before initialising the pay service proxy. run only registers a
 * listener, timed as a cold-start task, and PiPoDeviceIdListener calls PayServiceProxy.init with
 * the application once the id is available.
 */
package com.ss.android.business.init

import android.os.Looper
import app.billing3.PayServiceProxy
import com.welsato.common.track.ColdStartPerformanceTracker
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.infrastructure.utils.AppLogDeviceInfoHelper
import logging.Logger
import app.startup.ForegroundInitTask
import trace.TraceLogger

class InitPiPoTask : ForegroundInitTask() {

    override fun run() {
        val isDebugChannel = ChannelUtils.isDebugChannel(BaseApplication.getInstance())
        if (!isDebugChannel) {
            TraceLogger.beginSection("InitTask", "InitPiPoTask")
        }
        System.currentTimeMillis()
        val token = ColdStartPerformanceTracker.startTask("InitPiPoTask", Looper.myLooper() == Looper.getMainLooper())
        try {
            Logger.i("InitPiPoTask", "init begin")
            AppLogDeviceInfoHelper.addListener(PiPoDeviceIdListener())
        } finally {
            ColdStartPerformanceTracker.endTask(token)
            if (!isDebugChannel) {
                TraceLogger.endSection("InitTask", "InitPiPoTask")
            } else {
                System.currentTimeMillis()
            }
        }
    }

    class PiPoDeviceIdListener : AppLogDeviceInfoHelper.DeviceIdListener {
        /**
         * The deviceId value is ignored, since only the arrival of the callback matters. The
         * finish log comes after init, so it is not written if init throws.
         */
        override fun onDeviceIdAvailable(deviceId: String) {
            PayServiceProxy.init(BaseApplication.getInstance())
            Logger.i("InitPiPoTask", "init finish")
        }
    }
}
