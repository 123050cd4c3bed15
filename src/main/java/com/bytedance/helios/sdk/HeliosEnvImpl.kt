package com.bytedance.helios.sdk

import android.app.Application
import app.config3.ApiControlConfig
import app.config3.HeliosSettings
import app.foreground.ForegroundMonitor
import app.monitor3.EventMonitorAdapter
import com.bytedance.helios.common.utils.WorkerThread
import com.bytedance.pumbaa.base.CommonProxy
import guard.PrivacyEventRouter
import report.ReportSettings
import report.ReportTask
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The helios SDK's environment, started once by the monitor service: it keeps the host's
 * application, proxy and settings, routes the privacy monitor's events to the host's event
 * monitor, starts the foreground monitor and then tells the host it is ready.
 */
class HeliosEnvImpl private constructor() {
    val started = AtomicBoolean(false)
    var application: Application? = null
    var proxy: CommonProxy? = null
    var settings: HeliosSettings = HeliosSettings()

    fun start(task: ReportTask, reportSettings: ReportSettings) {
        if (!started.compareAndSet(false, true)) return
        val callbacks = task.callbacks
        val app = callbacks.appInfo.application
        application = app
        proxy = task.proxy
        settings = callbacks.monitorService.readyCallback()
        PrivacyEventRouter.eventReporter = task.proxy.eventMonitor?.let { EventMonitorAdapter(it) }
        WorkerThread.ensureStarted()
        ForegroundMonitor.initialize(app, WorkerThread.executor)
        reportSettings.accountConfig?.onInitialized()
    }

    /** Helios settings carry no API control entries, so every API is neither passed nor disabled. */
    fun getApiControlConfig(id: Int): ApiControlConfig = ApiControlConfig(id, false, false)

    companion object {
        private val instance = HeliosEnvImpl()

        @JvmStatic
        fun get(): HeliosEnvImpl = instance
    }
}
