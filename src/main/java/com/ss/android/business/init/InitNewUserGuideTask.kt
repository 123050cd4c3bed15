/*
 * Defers a membership page-config refresh until the device id is known. run only registers a
 * listener, timed as a cold-start task, and the actual work happens later in
 * UserGuideDeviceIdListener. The begin log is written inside the timed section, and the finish log
 * only once the id arrives.
 */
package com.ss.android.business.init

import android.os.Looper
import com.welsato.common.track.ColdStartPerformanceTracker
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.infrastructure.utils.AppLogDeviceInfoHelper
import logging.Logger
import app.membership.PlusMembershipService
import app.servicelocator.ServiceLocator
import app.startup.ForegroundInitTask
import trace.TraceLogger

class InitNewUserGuideTask : ForegroundInitTask() {

    override fun run() {
        val isDebugChannel = ChannelUtils.isDebugChannel(BaseApplication.getInstance())
        if (!isDebugChannel) {
            TraceLogger.beginSection("InitTask", "InitNewUserGuideTask")
        }
        System.currentTimeMillis()
        val token = ColdStartPerformanceTracker.startTask("InitNewUserGuideTask", Looper.myLooper() == Looper.getMainLooper())
        try {
            Logger.i("InitUserGuideTask", "init begin")
            AppLogDeviceInfoHelper.addListener(UserGuideDeviceIdListener())
        } finally {
            ColdStartPerformanceTracker.endTask(token)
            if (!isDebugChannel) {
                TraceLogger.endSection("InitTask", "InitNewUserGuideTask")
            } else {
                System.currentTimeMillis()
            }
        }
    }

    /**
     * The deviceId argument is never read; the callback serves only as the signal that an id is
     * available.
     */
    class UserGuideDeviceIdListener : AppLogDeviceInfoHelper.DeviceIdListener {
        override fun onDeviceIdAvailable(deviceId: String) {
            // refreshOpenPageConf(false) is called on the first implementation the service locator
            // returns for the IMembershipService path.
            ServiceLocator.loadFirst(PlusMembershipService::class.java, "com/ss/android/service/membership/IMembershipService").refreshOpenPageConf(false)
            Logger.i("InitUserGuideTask", "init finish")
        }
    }
}
