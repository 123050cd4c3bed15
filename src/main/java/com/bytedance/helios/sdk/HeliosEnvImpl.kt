package com.bytedance.helios.sdk

import android.app.Application
import app.config3.ApiControlConfig
import app.config3.HeliosSettings
import app.foreground.ForegroundMonitor
import app.monitor3.EventMonitorAdapter
import app.monitor3.StoreProvider
import cache.flush.ApiStatistics
import cache.flush.PrivacyEventHandler
import com.bytedance.helios.common.utils.WorkerThread
import com.bytedance.pumbaa.base.CommonProxy
import com.bytedance.pumbaa.pdp.api.IPolicyDecision
import guard.PrivacyEventRouter
import helios.rule.IsBackgroundFunction
import helios.rule.UserRegionVariable
import report.ReportSettings
import report.ReportTask
import request.DecisionEngine
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The helios SDK's environment, started once by the monitor service: it keeps the host's
 * application, proxy and settings, routes the privacy monitor's events to the host's event
 * monitor, registers its rule values and functions with the host's decision engine, hands the
 * settings to the API statistics and their handler to the guard listeners, starts the foreground
 * monitor and then tells the host it is ready.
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
        ruleEnvironment()?.run {
            registerParamGetter(UserRegionVariable())
            registerFunc(IsBackgroundFunction())
        }
        ApiStatistics.onNewSettings(settings)
        PrivacyEventRouter.listeners.addIfAbsent(PrivacyEventHandler)
        WorkerThread.ensureStarted()
        ForegroundMonitor.initialize(app, WorkerThread.executor)
        reportSettings.accountConfig?.onInitialized()
    }

    /** The decision engine of the host's policy decision, where rule values are registered and read. */
    fun ruleEnvironment(): DecisionEngine? = (proxy?.policyDecision as? IPolicyDecision)?.getDecisionEngine()

    /** The host's store, when it hands one in. */
    fun storeProvider(): StoreProvider? = proxy?.store?.let { StoreProvider(it) }

    fun userRegion(): String? = proxy?.userRegionGetter?.invoke()

    fun storeRegion(): String? = proxy?.currentRegionGetter?.invoke()

    /** Helios settings carry no API control entries, so every API is neither passed nor disabled. */
    fun getApiControlConfig(id: Int): ApiControlConfig = ApiControlConfig(id, false, false)

    companion object {
        private val instance = HeliosEnvImpl()

        @JvmStatic
        fun get(): HeliosEnvImpl = instance
    }
}
