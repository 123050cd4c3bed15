/*
 * Stands in for the core until the real implementation is ready: task and package calls answer
 * their callbacks at once with a not-ready error, and log, update-all and release calls do
 * nothing. Callback and handler registrations are held in two concurrent maps keyed by business
 * name. onImplReady later replays them into the real core and empties the maps. runTask also
 * records the first call and, when a monitor exists, reports a task event.
 */
package com.bytedance.pitaya.inner.api

import com.bytedance.framwork.core.sdkmonitor.SDKMonitor
import com.bytedance.pitaya.api.ITeldalixCore
import com.bytedance.pitaya.api.PTYMessageHandler
import com.bytedance.pitaya.api.PTYPackageCallback
import com.bytedance.pitaya.api.PTYTaskResultCallback
import com.bytedance.pitaya.api.bean.PTYError
import com.bytedance.pitaya.api.bean.PTYErrorCode
import com.bytedance.pitaya.api.bean.PTYRequestConfig
import com.bytedance.pitaya.api.bean.PTYTaskConfig
import com.bytedance.pitaya.api.bean.PTYTaskData

import teldalix.sdk.impl.monitor.event.EventMonitor
import teldalix.sdk.impl.state.TeldalixStats
import teldalix.sdk.impl.state.info.AppInfo

import java.util.concurrent.ConcurrentHashMap

import org.json.JSONException
import org.json.JSONObject

/**
 * Core 实现就绪前使用的占位实现，调用会返回未就绪错误
 * 已注册的回调和消息处理器会先保存起来，等实现就绪后再注册到实现中
 */
internal class DoNothingButReportCore: ITeldalixCore {

    /**
     * Keyed by business name, so registering a name again replaces the earlier callback, and only
     * the last one per name is forwarded.
     */
    private val applogCallbacks = ConcurrentHashMap<String, PTYTaskResultCallback>()
    private val messageHandlers = ConcurrentHashMap<String, PTYMessageHandler>()
    /**
     * One shared error that every callback-answering call here passes back, with the not-ready
     * code given for both code arguments.
     */
    private val notReadyError = PTYError("TeldalixCore", PTYErrorCode.TELDALIX_IMPL_NOT_READY.code,
            PTYErrorCode.TELDALIX_IMPL_NOT_READY.code,
            "Invoke before implementation been initialized.", null)

    /**
     * Synchronized with both register methods, so no registration can land between forwarding and
     * clearing. Entries added after this call stay in the maps and are forwarded only if it runs
     * again.
     */
    @Synchronized
    internal fun onImplReady(coreImpl: ITeldalixCore) {
        applogCallbacks.forEach {
            coreImpl.registerApplogRunEventCallback(it.key, it.value)
        }
        messageHandlers.forEach {
            coreImpl.registerMessageHandler(it.key, it.value)
        }
        applogCallbacks.clear()
        messageHandlers.clear()
    }

    @Synchronized
    override fun registerApplogRunEventCallback(business: String, callback: PTYTaskResultCallback) {
        applogCallbacks[business] = callback
    }

    override fun removeApplogRunEventCallback(business: String) {
        applogCallbacks.remove(business)
    }

    @Synchronized
    override fun registerMessageHandler(businessName: String, handler: PTYMessageHandler) {
        messageHandlers[businessName] = handler
    }

    override fun removeMessageHandler(business: String) {
        messageHandlers.remove(business)
    }

    override fun socketLogError(content: String) {
    }

    override fun socketLogInfo(content: String) {
    }

    override fun socketLogWarn(content: String) {
    }

    override fun queryPackage(businessName: String, packageCallback: PTYPackageCallback) {
        packageCallback.onResult(false, notReadyError, null)
    }

    override fun requestUpdate(businessName: String, requestConfig: PTYRequestConfig?, packageCallback: PTYPackageCallback?) {
        packageCallback?.onResult(false, notReadyError, null)
    }

    override fun requestUpdateAll() {
    }

    override fun downloadPackage(businessName: String, packageCallback: PTYPackageCallback) {
        packageCallback.onResult(false, notReadyError, null)
    }

    override fun releaseEngine(businessName: String) {
    }

    override fun releaseAllEngines() {
    }

    @Throws(JSONException::class)
    override fun runTask(businessName: String, input: PTYTaskData?, taskConfig: PTYTaskConfig, resultCallback: PTYTaskResultCallback) {
        // 记录首次调用的业务名和时间
        if (TeldalixStats.firstCall.callTime() == -1L) {
            // Reached only while callTime() still returns -1, so later calls keep the first
            // business name and time.
            TeldalixStats.firstCall.recordBusiness(businessName)
            TeldalixStats.firstCall.recordTime(System.currentTimeMillis())
        }
        // The caller gets its failure before the event report, even when no monitor is set.
        resultCallback.onResult(false, notReadyError, null, null)
        val monitor: SDKMonitor? = EventMonitor.monitor
        // With no monitor, the not-ready result is the only trace of the call.
        if (monitor != null) {
            val jsonLog = JSONObject()
            val verInfo: AppInfo? = EventMonitor.appInfo
            // When appInfo is null, app_ver is put as null, which org.json treats as removing the
            // key, so the event has no app_ver field.
            jsonLog.put("app_ver", verInfo?.appVersion)
                    .put("sdk_ver", "2.0.0")
                    .put("sdk_build_ver", "2.0.1-rc.1-r21b")
                    .put("nm", businessName)
                    .put("call", "api")
                    .put("rst", 700)
            monitor.monitorEvent("teldalix2_task",jsonLog, null, null)
        }
    }
}
