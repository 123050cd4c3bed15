/*
 * Startup task that does not set up ads directly; it registers a device-id callback, and
 * AdBusiness is initialised with the app context once that callback fires. run wraps the
 * registration in a trace section unless tracing is disabled for the channel, and logs how long
 * the registration took.
 */
package com.ss.android.business.init

import app.startup.BaseInitTask
import com.ss.android.common.utility.utils.ChannelUtils
import logging.Logger
import trace.TraceHelper
import com.ss.android.common.utility.applog.AppLogDeviceInfoHelper
import com.ss.android.common.utility.context.BaseApplication
import com.ss.commonbusiness.ads.business.AdBusiness

class InitAdTask: BaseInitTask() {

    class DeviceIdCallback : AppLogDeviceInfoHelper.DeviceIdCallback {
        /**
         * The id value is ignored; its arrival is only the signal to initialise ads.
         */
        override fun onDeviceIdGet(deviceId: String) {
            AdBusiness.init(BaseApplication.getAppContext())
        }
    }

    override fun run() {
        // Read once so that the begin and end calls are both run or both skipped, which keeps
        // trace sections paired.
        val flag = ChannelUtils.isTraceDisabled(BaseApplication.getAppContext())
        val localName = InitAdTask::class.java.simpleName
        if (!flag) {
            TraceHelper.begin("InitTask", localName)
        }
        val start_time = System.currentTimeMillis()
        registerDeviceListener()
        // Logs how long the registration took
        Logger.d("InitTaskLogHooker", "$localName: ${System.currentTimeMillis() - start_time}")
        if (!flag) {
            TraceHelper.end("InitTask", localName)
        }
    }

    fun registerDeviceListener(){
        AppLogDeviceInfoHelper.add(DeviceIdCallback())
    }
}
