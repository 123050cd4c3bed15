/*
 * Defers Gecko setup until a device id is available. run only registers a GeckoInitCallback with
 * AppLogDeviceInfoHelper, then ends cold-start tracking and, outside local test channels, the
 * trace in finally. The callback later calls GeckoDelegate.init and logs the finish, so the
 * tracked time covers registration only, not Gecko init itself.
 */
package com.ss.android.business.init

import android.os.Looper
import app.startup.ForegroundInitTask
import com.welsato.common.track.ColdStartPerformanceTracker
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.components_api.gecko_api.GeckoDelegate
import com.ss.android.infrastructure.utils.AppLogDeviceInfoHelper
import logging.Logger
import tracing.InitTaskTrace

class InitGeckoTask : ForegroundInitTask() {

    override fun run() {
        val isLocalTest = ChannelUtils.isLocalTestOrUpdate(BaseApplication.getAppContext())
        if (!isLocalTest) {
            InitTaskTrace.begin("InitTask", "InitGeckoTask")
        }

        val startTime = System.currentTimeMillis()
        val task = ColdStartPerformanceTracker.startTask(
            "InitGeckoTask",
            Looper.myLooper() == Looper.getMainLooper()
        )
        try {
            Logger.i("InitGeckoTask", "init begin")
            // Gecko is initialized once the device id is available
            AppLogDeviceInfoHelper.addListener(GeckoInitCallback())
        } finally {
            ColdStartPerformanceTracker.endTask(task)
            if (!isLocalTest) {
                InitTaskTrace.end("InitTask", "InitGeckoTask")
            } else {
                val endTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * The deviceId value is not used; its arrival is only the trigger. Each run registers a new
     * instance.
     */
    class GeckoInitCallback : AppLogDeviceInfoHelper.DeviceIdListener {

        override fun onDeviceIdAvailable(deviceId: String) {
            GeckoDelegate.init()
            Logger.i("InitGeckoTask", "init finish")
        }
    }
}
