/*
 * A startup task that registers a DeviceIdCallback with AppLogDeviceInfoHelper, so the solving
 * card config is requested once a device id is reported. run times that registration and logs its
 * cost through LogHelper. Outside the main process it also wraps the work in an InitTask trace
 * section.
 */
package com.ss.android.business.init

import com.ss.android.common.utility.applog.AppLogDeviceInfoHelper
import com.ss.android.common.utility.context.BaseApplication
import lib.app.business.common.util.process.ProcessUtils
import lib.app.business.log.hook.LogHooker
import lib.common.util.log.LogHelper
import lib.infra.perf.trace.TraceUtils
import lib.infra.startup.task.base.BaseInitTask

class InitSolvingConfigLoadTask : BaseInitTask() {

    override fun run() {
        val isMainProcess = ProcessUtils.isMainProcess(BaseApplication.getApp())
        val name = javaClass.simpleName
        // The end call below tests the same flag, so every opened trace section is closed.
        if (!isMainProcess) {
            TraceUtils.beginSection("InitTask", name)
        }
        val timestamp = System.currentTimeMillis()
        registerDeviceIdListener()
        // Logs the milliseconds elapsed since timestamp, prefixed with the task's class name.
        LogHelper.logCost(timestamp, LogHelper.concat(name, ": "), LogHooker, "InitTaskLogHooker")
        if (!isMainProcess) {
            TraceUtils.endSection("InitTask", name)
        }
    }

    fun registerDeviceIdListener() {
        AppLogDeviceInfoHelper.add(DeviceIdCallback())
    }
}
