/*
 * Boot task that puts off loading user settings until a device id is available. run only registers
 * a DeviceIdCallback with AppLogDeviceInfoHelper. It times that registration and traces it when
 * not in the main process. When onDeviceIdGet fires, the callback initializes TutorConfigManager,
 * loads user settings, and registers a login-state listener that reloads settings on every login
 * change.
 */
package com.ss.android.business.init

import com.ss.android.common.utility.applog.AppLogDeviceInfoHelper
import com.ss.android.common.utility.context.BaseApplication

import lib.app.base.common.utils.process.ProcessHelper
import lib.app.base.log.core.TutorLogger
import lib.app.base.service.account.LoginStateManager
import lib.app.base.service.tutor.TutorConfigManager
import lib.app.base.user.settings.manager.UserSettingsManager
import lib.platform.boot.core.task.BootTask
import lib.platform.monitor.trace.LaunchTrace

class InitBizSettingTask : BootTask() {
    private fun registerDeviceIdCallback() {
        AppLogDeviceInfoHelper.add(object : AppLogDeviceInfoHelper.DeviceIdCallback {
            override fun onDeviceIdGet(deviceId: String) {
                // Config init runs before the first settings load within the same callback.
                TutorConfigManager.init()
                TutorLogger.d("InitBizSettingTask", "冷启动，load user settings")
                UserSettingsManager.loadUserSettings()

                //注册监听登录变化的回调
                LoginStateManager.registerLoginStateChangeListener({
                    TutorLogger.d("InitBizSettingTask",
                        "登录状态发生变化，重新load user settings")
                    UserSettingsManager.loadUserSettings()
                }, isSync = true)
            }
        })
    }

    override fun run() {
        val applicationCtx = BaseApplication.getApp()
        val isMainProcess = ProcessHelper.isMainProcess(applicationCtx)
        val taskName = InitBizSettingTask::class.java.simpleName
        if (!isMainProcess) {
            LaunchTrace.beginSection("InitTask", taskName)
        }
        // The measured time covers only the registration, not the config or settings loading,
        // which happens later in the callback.
        val start = System.currentTimeMillis()
        registerDeviceIdCallback()
        TutorLogger.d("InitTaskLogHooker", "${taskName}: ${System.currentTimeMillis() - start}")
        if (!isMainProcess) {
            LaunchTrace.endSection("InitTask", taskName)
        }
    }
}
