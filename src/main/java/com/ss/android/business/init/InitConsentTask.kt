/*
 * Sets up the consent service once a device id is available. It calls
 * ConsentServiceHolder.service.init() and then registers a login-state listener that fetches the
 * consent record again, tagged with the reason "login state change". run itself only adds the
 * device id listener inside the usual tracing and cold-start timing wrapper. The "run" log comes
 * from the task, while the "finish" log comes later from the callback.
 */
package com.ss.android.business.init

import android.os.Looper
import com.welsato.common.track.ColdStartPerformanceTracker
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.infrastructure.utils.AppLogDeviceInfoHelper
import com.ss.android.service.account.AccountServiceProxy
import consent.ConsentServiceHolder
import logging.Logger
import app.startup.ForegroundInitTask
import trace.SectionTracer

internal class InitConsentTask : ForegroundInitTask() {
    override fun run() {
        val isInternalBuild = ChannelUtils.isLocalTestOrUpdate(BaseApplication.instance)
        if (!isInternalBuild) {
            SectionTracer.begin("InitTask", "InitConsentTask")
        }
        System.currentTimeMillis()
        val token = ColdStartPerformanceTracker.startTask(
            "InitConsentTask",
            Looper.myLooper() == Looper.getMainLooper(),
        )
        try {
            Logger.d("InitConsentTask", "run")
            AppLogDeviceInfoHelper.addListener(
                object : AppLogDeviceInfoHelper.DeviceIdListener {
                    override fun onDeviceIdAvailable(deviceId: String) {
                        // init is called before the login listener is registered, so every fetch
                        // this listener triggers comes after init.
                        ConsentServiceHolder.service.init()
                        AccountServiceProxy.registerLoginStateChangeListener(
                            {
                                // Setup work for login status changes
                                ConsentServiceHolder.service.fetchConsentRecord("login state change")
                            },
                            true,
                        )
                        Logger.d("InitConsentTask", "finish")
                    }
                },
            )
        } finally {
            // This closes the token once the device id listener is added, not when consent setup
            // finishes.
            ColdStartPerformanceTracker.endTask(token)
            if (!isInternalBuild) {
                SectionTracer.end("InitTask", "InitConsentTask")
            } else {
                System.currentTimeMillis()
            }
        }
    }
}
