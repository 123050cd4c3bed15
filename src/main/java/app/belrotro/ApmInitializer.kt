/*
 * Builds the APM monitor configuration and starts monitoring. initMonitor fills the builder's JSON
 * header from the application context and AppLog, then sets the network implementation, report
 * endpoints, plugins filtered by process, dynamic params and feature switches. It then checks that
 * aid is present and builds MonitorConfig. Next it requires the delegate's f flag, and only while
 * g is unset it starts the async scheduler, stores the config and posts a task. The startup task
 * is submitted on every call whenever it is enabled.
 */
package app.belrotro

import android.content.Context
import android.text.TextUtils
import apmconfig.MonitorConfig
import apmparams.DynamicParams
import apmruntime.ApmRuntime
import apmruntime.StartupTask
import apmthread.AsyncTaskScheduler
import apmthread.TaskManager
import com.bytedance.apm.impl.DefaultTTNetImpl
import com.bytedance.apm.internal.ApmDelegate
import com.bytedance.apm.internal.j_2
import com.bytedance.memory.MemoryWidget
import com.bytedance.memory.model.MemoryWidgetConfig
import com.ss.android.common.applog.AppLog
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.infrastructure.region.RegionResolver
import monitor.MonitorPlugin
import org.json.JSONException
import plugin.service.PluginProcessService

object ApmInitializer {

    @JvmStatic
    fun initMonitor(context: Context) {

        val builder = MonitorConfig.Builder()
        // 基础参数
        try {
            // Each put has its own try, so a JSONException on one key drops only that key and the
            // remaining keys are still written.
            builder.header.put("aid", BaseApplication.getInstance().appContext.aid)
        } catch (e: JSONException) {
        }
        try {
            builder.header.put("device_id", AppLog.getServerDeviceId())
        } catch (e: JSONException) {
        }
        try {
            builder.header.put("app_version", BaseApplication.getInstance().appContext.version)
        } catch (e: JSONException) {
        }
        try {
            builder.header.put("update_version_code", BaseApplication.getInstance().appContext.updateVersionCode.toString())
        } catch (e: JSONException) {
        }
        try {
            builder.header.put("channel", BaseApplication.getInstance().appContext.channel)
        } catch (e: JSONException) {
        }
        // 注入网络实现
        builder.netImpl = DefaultTTNetImpl()
        // 上报地址
        builder.batchUrls = listOf("https://collector.example/monitor/collect/batch/")
        builder.exceptionUrls = listOf("https://collector.example/monitor/collect/c/exception")
        builder.settingsUrls = listOf("https://collector.example/monitor/appmonitor/v5/batch_settings")
        builder.traceUrls = listOf("https://collector.example/monitor/collect/c/trace_collect")
        // 插件：非主进程中只添加不限于主进程的插件
        val memoryConfig: MemoryWidgetConfig = MemoryWidgetConfig
            .newBuilder()
            .buildDebug(ChannelUtils.isLocalTestOrUpdate(context))
            .build()
        val memoryWidget: MonitorPlugin = MemoryWidget(memoryConfig, null)
        // The memory plugin is always added in the main process; in other processes it is added
        // only when it is not limited to the main process.
        if (ApmRuntime.isMainProcess() || !memoryWidget.isOnlyMainProcess()) {
            builder.plugins.add(memoryWidget)
        }
        val processService: MonitorPlugin = PluginProcessService()
        // Same process rule as for the memory plugin.
        if (ApmRuntime.isMainProcess() || !processService.isOnlyMainProcess()) {
            builder.plugins.add(processService)
        }
        // 注入动态参数
        builder.dynamicParams = object : DynamicParams {
            override fun getCommonParams(): Map<String, String> {
                // The region is looked up inside the method on every call rather than captured
                // once at init.
                return mapOf("region" to RegionResolver.getCurrentRegion().code)
            }

            override fun getSessionId(): String {
                return AppLog.getSessionKey()
            }

            override fun getUid(): Long {
                return AppLog.getUserId().toLong()
            }
        }
        builder.enableMetrics = true
        builder.enableStack = true
        builder.enableCustom = true
        builder.enableCollect = true
        builder.enableTrace = true
        builder.uploadIntervalMs = 2500L

        // 校验配置
        if (TextUtils.isEmpty(builder.header.optString("aid"))) {
            throw IllegalArgumentException("aid must not be empty")
        }
        if (builder.dynamicParams == null) {
            throw NullPointerException("dynamicParams must not be null")
        }
        // 以下字段为空时不做处理
        if (TextUtils.isEmpty(builder.header.optString("app_version"))) {
        }
        if (TextUtils.isEmpty(builder.header.optString("update_version_code"))) {
        }
        if (TextUtils.isEmpty(builder.header.optString("device_id"))) {
        }
        if (TextUtils.isEmpty(builder.header.optString("release_build"))) {
        }
        val config = MonitorConfig(builder)

        // 启动 APM，只在首次启动时生效
        val delegate = ApmDelegate.c_2.a
        // Throws when the delegate's f flag is false; the message asks for Apm init() in
        // Application.onCreate before this point.
        if (!delegate.f) {
            throw IllegalArgumentException("You must call Apm.getInstance().init() on Application.onCreate from version 5.x.x, pls call init() before start().")
        }
        // This block runs only while g is false and then sets it, so later calls skip it and the
        // first stored config is kept.
        if (!delegate.g) {
            val scheduler = AsyncTaskScheduler.Holder.instance
            scheduler.started = true
            // Each non-empty task list is flushed through its own executor with runPending and
            // then runPendingDelayed; an empty list is skipped.
            if (!scheduler.primaryTasks.isEmpty()) {
                scheduler.runPending(scheduler.primaryExecutor)
                scheduler.runPendingDelayed(scheduler.primaryExecutor)
            }
            if (!scheduler.secondaryTasks.isEmpty()) {
                scheduler.runPending(scheduler.secondaryExecutor)
                scheduler.runPendingDelayed(scheduler.secondaryExecutor)
            }
            delegate.g = true
            // The config is stored on the delegate before the task built from the delegate is
            // posted.
            delegate.b = config
            scheduler.post(j_2(delegate))
        }
        // Sits outside the one-time guard, so it runs on every call whenever the runtime flag is
        // on.
        if (ApmRuntime.enableStartupTask) {
            TaskManager.getInstance().submit(StartupTask())
        }
    }
}
