/*
 * Starts the HeliosEnv dispatcher with a report task and settings built from the caller's app
 * info, proxy and account config, and reports how long the start took. ReportCallbacks receives
 * this service, and getApiControlConfig reads from the same HeliosEnvImpl.get() result.
 */
package com.bytedance.pumbaa.monitor.adapter

import app.config3.ApiControlConfig
import app.config3.HeliosSettings
import com.bytedance.pumbaa.base.InitCallback
import com.bytedance.pumbaa.base.AppInfo
import com.bytedance.pumbaa.base.CommonProxy
import com.bytedance.pumbaa.monitor.adapter.api.IMonitorService
import com.ss.android.ugc.aweme.framework.services.annotation.ServiceImpl
import guard.PrivacyEventRouter
import guard.ApmEvent
import com.bytedance.helios.sdk.HeliosEnvImpl
import report.ReportCallbacks
import report.ReportSettings
import report.ReportTask

// Service 实现类
@ServiceImpl
class MonitorServiceImpl : IMonitorService {
    /**
     * Assigned only by init, so reading it before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var readyCallback: () -> HeliosSettings

    override fun init(
        appInfo: AppInfo,
        proxy: CommonProxy,
        readyCallback: (() -> HeliosSettings)?,
        accountConfig: InitCallback?
    ) {
        // A null readyCallback throws NullPointerException here, before anything is started.
        this.readyCallback = readyCallback!!
        val callback = ReportCallbacks(appInfo, proxy, this)
        val dispatcher = HeliosEnvImpl.get()
        val task = ReportTask(proxy, callback)
        val settings = ReportSettings(accountConfig)
        val startInit = System.currentTimeMillis()
        try {
            // The start runs while holding the dispatcher's monitor, so it cannot overlap other
            // code synchronized on that object.
            synchronized(dispatcher) {
                dispatcher.start(task, settings)
            }
        } finally {
            // Sits in finally, so the elapsed time is reported even when start throws. For
            // example, a start at 1000 ms that fails at 1040 ms still reports 40 under
            // HeliosEnv.init.
            PrivacyEventRouter.report(
                ApmEvent.create(System.currentTimeMillis() - startInit, "HeliosEnv.init")
            )
        }
    }

    override fun getApiControlConfig(id: Int): ApiControlConfig {
        return HeliosEnvImpl.get().getApiControlConfig(id)
    }
}
