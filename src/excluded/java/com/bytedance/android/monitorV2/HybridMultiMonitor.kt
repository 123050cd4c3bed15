/*
 * Holds the process-wide monitoring state and is the entry point for starting the monitor and
 * sending custom events. init runs once: it registers activity lifecycle callbacks, sets up the
 * standard container API, queues work on the monitor thread and registers a reporter. initSettings
 * reads the application saved by init, so init should run first. customReport turns caller data
 * into an event and reports it at once, or waits for the container's result event before
 * reporting. getMonitorSettings returns the configured settings, or a shared default when none are
 * configured.
 */
package com.bytedance.android.monitorV2

import android.app.Application
import com.bytedance.android.monitorV2.base.MonitorDisplayItem
import com.bytedance.android.monitorV2.base.SparkTracingKey
import com.bytedance.android.monitorV2.dataprocessor.Monitor2TeaReporter
import com.bytedance.android.monitorV2.event.CustomEvent
import com.bytedance.android.monitorV2.executor.HybridMonitorExecutor
import com.bytedance.android.monitorV2.experiment.HybridMonitorSetting
import com.bytedance.android.monitorV2.hybridSetting.entity.HybridSettingInitConfig
import com.bytedance.android.monitorV2.spark_tracing.DefaultNativeConfig
import com.bytedance.android.monitorV2.spark_tracing.SparkTracing
import com.bytedance.android.monitorV2.standard.ContainerStandardApi
import com.bytedance.android.monitorV2.standard.ContainerViewRegistry
import com.bytedance.android.monitorV2.standard.MonitorPropertyCallback
import com.bytedance.android.monitorV2.util.MonitorLog
import custom.CustomInfo
import custom.ResultEvent
import kotlin.jvm.internal.Ref
import lifecycle.ActivityLifecycleTracker
import monitorsettings.DefaultMonitorSettings
import monitorsettings.MonitorSettings
import monitorsettings.SettingsInitializer
import org.json.JSONObject
import briverix.BriveRixLifecycle
import briverix.BriveRixReporter
import reporter.ReporterRegistry

object HybridMultiMonitor {

    /**
     * Set before any startup work runs, so every later init call returns at once, even if that
     * work threw.
     */
    @JvmField
    var initialized = false

    @JvmField
    var displayItems: List<MonitorDisplayItem>? = null

    /**
     * Assigned by initSettings; while it is null, getMonitorSettings hands out the shared default
     * instead.
     */
    @JvmField
    var settings: MonitorSettings? = null

    @JvmField
    val abTestSetting: AbTestSetting = AbTestSetting()

    /**
     * custom event report
     */
    fun customReport(url: String?, eventName: String?, category: JSONObject?, metric: JSONObject?, extra: JSONObject?) {
        JSONObject()
        // Builds the info with an empty biz and no timing, then passes it to the CustomInfo
        // overload below.
        val builder = CustomInfo.Builder(eventName)
        builder.url = url
        builder.biz = ""
        builder.category = category
        builder.metric = metric
        builder.timing = null
        builder.extra = extra
        builder.setSampleLevel(2)
        val customInfo = builder.build()
        customReport(customInfo)
    }

    /**
     * custom event report
     */
    fun customReport(customInfo: CustomInfo) {
        // The event is created once, so the immediate path and the deferred path report the same
        // object.
        val event = CustomEvent.create(customInfo)
        val containerId = customInfo.containerId
        // A null or blank container id skips the lookup, and the event is reported at once with no
        // result event.
        if (!containerId.isNullOrBlank()) {
            val webView = ContainerViewRegistry.getView(containerId)
            // If there is no registered view or handler, the session is null, and the event waits
            // for the property callback.
            val session = webView?.let { ContainerViewRegistry.getHandler(containerId)?.getViewSession(it) }
            val resultEvent = session?.resultEvent
            if (resultEvent == null) {
                // the view session has no result yet, so wait for the container's properties and report then
                val callback: (ResultEvent) -> Unit = { result ->
                    event.resultEvent = result
                    EventReportHelper.createSessionAndReport(event, null)
                }
                // Returning here keeps the event from being reported twice; the callback reports
                // it once the result arrives.
                SparkTracing.addPropertyCallback(containerId, MonitorPropertyCallback(callback))
                return
            }
            event.resultEvent = resultEvent
        }
        EventReportHelper.createSessionAndReport(event, null)
    }

    /**
     * Volatile, so other threads see the value that init writes.
     */
    @JvmField
    @Volatile
    var application: Application? = null

    /**
     * Keeps the lifecycle callbacks from being registered more than once.
     */
    @JvmField
    var lifecycleRegistered = false

    @JvmField
    var lifecycleCallback: BriveRixLifecycle? = null

    fun init(application: Application?) {
        if (initialized) {
            return
        }
        initialized = true

        this.application = application
        try {
            // With a null application, lifecycle registration is skipped, but the rest of the
            // startup still runs.
            if (this.application != null && !lifecycleRegistered) {
                val callback = BriveRixLifecycle()
                lifecycleCallback = callback
                this.application?.registerActivityLifecycleCallbacks(callback)
                this.application?.registerActivityLifecycleCallbacks(ActivityLifecycleTracker.instance)
                lifecycleRegistered = true
            }

            // initialize instances
            ContainerStandardApi.initializeStandardApi()

            HybridMonitorExecutor.postToMonitorThread(CardDisplayType.commonProperties)

            val reporter: BriveRixReporter? = Monitor2TeaReporter.briveRixReporter
            // The reporter is added to the shared registry only when it is non-null.
            reporter?.let { ReporterRegistry.reporters.add(it) }

        } catch (throwable: Throwable) {
            // Any failure is logged and not rethrown, and initialized stays true.
            MonitorLog.logError("startup_handle", throwable)
        }

    }


    fun initSparkTracing(config: DefaultNativeConfig) {
        // When the setting is off, tracing is disabled and queued events are dropped, so they are
        // never sent and nothing is posted.
        if (HybridMonitorSetting.SparkTracing.not()) {
            SparkTracing.enabled = false
            SparkTracing.pendingEvents.clear()
            return
        }

        // The start time and the BooleanRef go into the task posted to the monitor thread, which
        // runs after this method returns.
        val start = System.currentTimeMillis()
        val memoryCache = Ref.BooleanRef()
        HybridMonitorExecutor.postToMonitorThread(AccountConfigSnapshot(config, memoryCache, start))
    }


    fun initSettings(
            config: HybridSettingInitConfig) {
        val setting = SettingsInitializer(config)


        // Settings are stored before start, so getMonitorSettings returns them even if start
        // throws.
        this.settings = setting

        try {
            // Uses the application saved by init; if init has not run, null is passed.
            setting.start(this.application)
        } catch (throwable: Throwable) {
            // A failed start is only logged, and the common tracing properties are still set. A
            // version code such as "12a" becomes null through toLongOrNull.
            MonitorLog.logError("startup_handle", throwable)
        }


        // common spark tracing properties
        SparkTracing.setProperties(
                "COMMON",
                mapOf(
                        SparkTracingKey.OS.key to config.os,
                        SparkTracingKey.OS_VERSION.key to config.osVersion,
                        SparkTracingKey.APP_ID.key to config.appId,
                        SparkTracingKey.APP_CHANNEL.key to config.appChannel,
                        SparkTracingKey.APP_VERSION_CODE.key to config.appVersionCode?.toLongOrNull()
                )
        )
    }


    /**
     * Prefers the settings from initSettings; otherwise it lazily creates a single shared default.
     */
    fun getMonitorSettings(): MonitorSettings {
        if (settings != null) {
            return settings!!
        }
        // The outer check avoids taking the lock once the default exists. The inner check makes
        // sure two racing threads create only one instance.
        if (DefaultMonitorSettings.sInstance == null) {
            synchronized(DefaultMonitorSettings::class.java) {
                if (DefaultMonitorSettings.sInstance == null) {
                    DefaultMonitorSettings.sInstance = DefaultMonitorSettings()
                }
            }
        }
        return DefaultMonitorSettings.sInstance
    }



}
