/*
 * Foreground startup task that defers membership wiring until a device id exists: run only
 * registers a device-id listener, and when the id arrives the listener may start a one-time asset
 * conversion check, then subscribes to login changes. Each login change forces refreshes of core
 * data and open-page configuration and re-runs the asset check through MembershipServiceProxy. The
 * registration is bracketed by ColdStartPerformanceTracker, and by TaskTrace when
 * ChannelUtils.isLocalTestOrUpdate is false; the finally block ends both even if registration
 * throws.
 */
package com.ss.android.init.tasks

import android.os.Looper
import com.welsato.common.track.ColdStartPerformanceTracker
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.infrastructure.utils.AppLogDeviceInfoHelper
import com.ss.android.service.account.AccountServiceProxy
import logging.Logger
import app.membership.MembershipServiceProxy
import app.settings.SettingsManager
import app.startup.ForegroundInitTask
import trace.TaskTrace

class InitMembershipInfoTask : ForegroundInitTask() {
    companion object {
        // Makes sure the asset conversion check is triggered only once per process.
        var assetConvertChecked = false
    }

    /**
     * The lambda ignores isLogin, so logging in and logging out both trigger the same three forced
     * refreshes.
     */
    val loginStateChangeListener: (Boolean) -> Unit = { isLogin ->
        Logger.d("Membership", "loginStateChange, refresh membership data")
        MembershipServiceProxy.instance.run {
            refreshCoreData(true)
            refreshOpenPageConf(true)
            checkAssetConvert(true)
        }
    }

    override fun run() {
        val isDebugOrTest = ChannelUtils.isLocalTestOrUpdate(BaseApplication.getInstance())
        if (!isDebugOrTest) {
            TaskTrace.begin("InitTask", "InitMembershipInfoTask")
        }
        System.currentTimeMillis()
        val taskId = ColdStartPerformanceTracker.startTask(
            "InitMembershipInfoTask",
            Looper.myLooper() == Looper.getMainLooper()
        )

        try {
            Logger.d("Membership", "InitMembershipInfoTask: refresh membership data")
            AppLogDeviceInfoHelper.addListener(object : AppLogDeviceInfoHelper.DeviceIdListener {
                override fun onDeviceIdAvailable(deviceId: String) {
                    // The setting is read when the device id arrives, not when run starts; the
                    // flag is set before the call, so any later device-id callback in the same
                    // process skips the check.
                    if (SettingsManager.getSettings(IAppSettings::class.java).commercialSettings().forceAssertConvertInLaunch) {
                        if (!assetConvertChecked) {
                            assetConvertChecked = true
                            MembershipServiceProxy.instance.checkAssetConvert(true)
                        }
                    }
                    AccountServiceProxy.registerLoginStateChangeListener(loginStateChangeListener, true)
                }
            })
        } finally {
            ColdStartPerformanceTracker.endTask(taskId)
            if (!isDebugOrTest) {
                TaskTrace.end("InitTask", "InitMembershipInfoTask")
            } else {
                System.currentTimeMillis()
            }
        }
    }
}
