/*
 * Boot task that schedules a music-list refresh for when the device id becomes available. run
 * registers a MusicConfigDeviceIdListener with AppLogDeviceInfoHelper and logs how long that took.
 * It adds a LaunchTrace section only outside the main process. The listener then calls
 * refreshMusicList(false) on MusicStateHolder.configManager.
 */
package com.ss.android.business.init

import com.ss.android.common.utility.applog.AppLogDeviceInfoHelper
import com.ss.android.common.utility.context.BaseApplication

import lib.app.base.common.utils.process.ProcessHelper
import lib.app.base.log.core.TutorLogger
import lib.app.base.service.music.MusicStateHolder
import lib.platform.boot.core.task.BootTask
import lib.platform.monitor.trace.LaunchTrace

class InitMusicConfigLoadTask : BootTask() {
    private fun registerDeviceIdCallback() {
        AppLogDeviceInfoHelper.add(MusicConfigDeviceIdListener())
    }

    override fun run() {
        val applicationCtx = BaseApplication.getApp()
        val isMainProcess = ProcessHelper.isMainProcess(applicationCtx)
        val taskName = InitMusicConfigLoadTask::class.java.simpleName
        if (!isMainProcess) {
            LaunchTrace.beginSection("InitTask", taskName)
        }
        val start = System.currentTimeMillis()
        // Only the registration is timed; the refresh runs later, when the callback fires.
        registerDeviceIdCallback()
        TutorLogger.d("InitTaskLogHooker", "${taskName}: ${System.currentTimeMillis() - start}")
        if (!isMainProcess) {
            LaunchTrace.endSection("InitTask", taskName)
        }
    }

    internal class MusicConfigDeviceIdListener : AppLogDeviceInfoHelper.DeviceIdCallback {
        /**
         * The device id is not used; its arrival only triggers the refresh.
         */
        override fun onDeviceIdGet(deviceId: String) {
            MusicStateHolder.configManager.run {
                refreshMusicList(false)
            }
        }
    }
}
