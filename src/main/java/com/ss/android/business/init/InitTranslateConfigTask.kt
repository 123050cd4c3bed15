/*
 * Boot task that fetches the translate config once a device id is available. run registers a
 * TranslateConfigDeviceIdListener with AppLogDeviceInfoHelper. It logs how long the registration
 * took and traces it only outside the main process. The listener calls
 * TranslateConfigManager.getTranslateConfig when onDeviceIdGet fires and ignores the id itself.
 */
package com.ss.android.business.init

import com.ss.android.common.utility.applog.AppLogDeviceInfoHelper
import com.ss.android.common.utility.context.BaseApplication

import lib.app.base.common.utils.process.ProcessHelper
import lib.app.base.log.core.TutorLogger
import lib.app.base.service.translate.TranslateConfigManager
import lib.platform.boot.core.task.BootTask
import lib.platform.monitor.trace.LaunchTrace

class InitTranslateConfigTask : BootTask() {
    private fun registerDeviceIdCallback() {
        AppLogDeviceInfoHelper.add(TranslateConfigDeviceIdListener())
    }

    internal class TranslateConfigDeviceIdListener : AppLogDeviceInfoHelper.DeviceIdCallback {
        override fun onDeviceIdGet(deviceId: String) {
            // The return value is discarded, so this call runs only for what it does inside the
            // manager.
            TranslateConfigManager.getTranslateConfig()
        }
    }

    override fun run() {
        val applicationCtx = BaseApplication.getApp()
        val isMainProcess = ProcessHelper.isMainProcess(applicationCtx)
        val taskName = InitTranslateConfigTask::class.java.simpleName
        if (!isMainProcess) {
            LaunchTrace.beginSection("InitTask", taskName)
        }
        val start = System.currentTimeMillis()
        // The timing log covers registration alone, not the config fetch that follows in the
        // callback.
        registerDeviceIdCallback()
        TutorLogger.d("InitTaskLogHooker", "${taskName}: ${System.currentTimeMillis() - start}")
        if (!isMainProcess) {
            LaunchTrace.endSection("InitTask", taskName)
        }
    }
}
