/*
 * Registers a device-id listener whose callback loads the plus-share membership config through
 * ServiceCenter. A tracing section wraps the registration only in non-main processes, and in the
 * main process no section is opened or closed.
 */
package com.ss.android.business.init

import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ProcessUtils
import com.ss.android.infrastructure.utils.AppLogDeviceInfoHelper
import inittask.BaseInitTask
import logging.Logger
import membership.IMembershipService
import service.ServiceCenter
import tracing.TraceUtils

class InitPlusShareTask : BaseInitTask() {

    override fun run() {
        val context = BaseApplication.getInstance()
        val isMainProcess = ProcessUtils.isMainProcess(context)
        if (isMainProcess.not()) {
            TraceUtils.beginSection("InitTask", "InitPlusShareTask")
        }
        System.currentTimeMillis()
        Logger.i("InitPlusShareTask", "init begin")
        // Config loading is deferred until a device id reaches this listener, so run itself
        // returns without loading anything.
        AppLogDeviceInfoHelper.addOnDeviceIdListener(DeviceIdListener())
        if (isMainProcess.not()) {
            TraceUtils.endSection("InitTask", "InitPlusShareTask")
        } else {
            System.currentTimeMillis()
        }
    }

    class DeviceIdListener : AppLogDeviceInfoHelper.OnDeviceIdListener {

        override fun onDeviceId(deviceId: String) {
            // Load plus share config
            ServiceCenter.getService(
                IMembershipService::class.java,
                "com/ss/android/service/membership/IMembershipService"
            ).loadPlusShareConfig()
            // "init finish" is logged from the callback after the load call, not when run returns.
            Logger.i("InitPlusShareTask", "init finish")
        }
    }
}
