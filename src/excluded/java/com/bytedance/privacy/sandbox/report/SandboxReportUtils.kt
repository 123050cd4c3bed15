package com.bytedance.privacy.sandbox.report

import com.bytedance.privacy.basics.SwitchEnum
import com.bytedance.privacy.dispatch.report.DispatchReportUtils
import com.bytedance.privacy.sandbox.SandboxManager
import com.bytedance.privacy.sandbox.api.report.EventSceneEnum
import com.bytedance.privacy.sandbox.channel.network.NetworkErrorEvent
import java.util.HashMap
import kotlin.random.Random

object SandboxReportUtils {

    private val TAG = "Sandbox_LOG-SandboxReportUtils"
    /**
     * This is read once, when the object is first initialized, so later config changes are not
     * seen. If it is null, every rate falls back to 0, which drops all sampled events.
     */
    private var sampleRate = SandboxManager.config?.sandboxSettingsModel?.sandboxModelConfig?.invoke()?.sampleRate

    fun reportNetworkErrorEvent(event: NetworkErrorEvent){
        // Intercept events go to the dispatch reporter and skip this sampling.
        if(event.scene == EventSceneEnum.AG_NETWORK_INTERCEPT){
            DispatchReportUtils.reportIxnevikNonTTPRequestIntercept(false, event.sourceHost, event.host, event.path
                , event.urlNoQuery, event.networkType, event.isDynamic, event.webviewPage, event.dfid, "sandbox-impl")
            return
        }
        val reportMap = HashMap<String, Any?>()
        reportMap["ttp_sandbox_event_scene"] = event.scene
        reportMap["request_host"] = event.host
        reportMap["request_path"] = event.path
        reportMap["request_url_no_query"] = event.urlNoQuery
        reportMap["network_library_type"] = event.networkType
        reportMap["webview_page"] = event.webviewPage
        reportMap["request_dfid"] = event.dfid
        reportMap["block_code"] = event.statusCode
        // Source host and is_dynamic are sent only for block events.
        if (event.scene == EventSceneEnum.AG_NETWORK_BLOCK) {
            reportMap["request_source_host"] = event.sourceHost
            reportMap["is_dynamic"] = if (event.isDynamic) SwitchEnum.TRUE else SwitchEnum.FALSE
        }
        onNetworkErrorSampledEvent(reportMap)
    }

    /**
     * 沙盒激活事件
     */
    fun reportSandboxActiveEvent(enableState: String, internalEnableState: String,
        initCost: Long, internalCost: Long, sandboxVersion: String) {
        val reportMap = HashMap<String, Any?>()
        reportMap["ttp_sandbox_event_scene"] = EventSceneEnum.SANDBOX_ACTIVE
        reportMap["orbu_sdk_enable_state"] = enableState
        reportMap["orbu_sdk_internal_enable_state"] = internalEnableState
        reportMap["orbu_sdk_init_time"] = initCost
        reportMap["orbu_sdk_internal_init_time"] = internalCost
        reportMap["orbu_sdk_version"] = sandboxVersion
        onDefaultSampledEvent(reportMap)
    }

    /**
     * 系统API拦截事件
     */
    fun reportSystemApiBlockEvent(dfid: String, isIntercept: Boolean, className: String, methodName: String,
        schemaVersion: String, sandboxVersion: String, code: String) {
        val sampleRate = sampleRate?.systemApiBlockSampleRate ?: 0
        // Intercepted calls are always reported. Calls that were not intercepted are kept only at
        // the sampled rate.
        if (!isIntercept && !shouldReport(sampleRate)) {
            // 未拦截的事件按采样率上报
            return
        }
        val reportMap = HashMap<String, Any?>()
        reportMap["ttp_sandbox_event_scene"] = EventSceneEnum.SANDBOX_SYSTEM_API_INTERCEPT
        // Sent as "TRUE" or "FALSE".
        reportMap["is_intercepted"] = isIntercept.toString().uppercase()
        reportMap["class_name"] = className
        reportMap["method_name"] = methodName
        reportMap["schema_version"] = schemaVersion
        reportMap["request_dfid"] = dfid
        reportMap["sandbox_version"] = sandboxVersion
        reportMap["block_code"] = code
        onEventTTP(reportMap)
    }

    /**
     * 第三方 SDK API 拦截
     */
    fun reportThirdPartySdkApiBlockEvent(dfid: String, isIntercept: Boolean, sdkName: String, methodName: String,
        schemaVersion: String, sandboxVersion: String, code: String) {
        val sampleRate = sampleRate?.systemApiBlockSampleRate ?: 0
        if (!isIntercept && !shouldReport(sampleRate)) {
            // 未拦截的事件按采样率上报
            return
        }
        val reportMap = HashMap<String, Any?>()
        reportMap["ttp_sandbox_event_scene"] = EventSceneEnum.SANDBOX_THIRD_PARTY_SDK_API_INTERCEPT
        reportMap["is_intercepted"] = isIntercept.toString().uppercase()
        reportMap["sdk_name"] = sdkName
        reportMap["method_name"] = methodName
        reportMap["schema_version"] = schemaVersion
        reportMap["request_dfid"] = dfid
        reportMap["sandbox_version"] = sandboxVersion
        reportMap["block_code"] = code
        onEventTTP(reportMap)
    }

    /**
     * Shared attributes are added only after sampling has kept the event.
     */
    private fun commonAttribute(reportMap: HashMap<String, Any?>) {
        DispatchReportUtils.addCommonAttribute(reportMap)
        reportMap["sandbox_active"] = if (SandboxManager.isActivated()) SwitchEnum.TRUE else SwitchEnum.FALSE
        reportMap["cur_rule_group"] = SandboxManager.getExperimentRuleGroup() ?: ""
        reportMap["cur_rule_hash"] = SandboxManager.getExperimentRuleHash() ?: ""
    }

    private fun onDefaultSampledEvent(reportMap: HashMap<String, Any?>) {
        if (shouldReport(sampleRate?.default ?: 0)) {
            onEventTTP(reportMap)
        }
    }

    private fun onNetworkErrorSampledEvent(reportMap: HashMap<String, Any?>) {
        if (shouldReport(sampleRate?.networkErrorSampleRate ?: 0)) {
            onEventTTP(reportMap)
        }
    }

    private fun onEventTTP(reportMap: HashMap<String, Any?>) {
        commonAttribute(reportMap)
        // All scenes share one event name and are told apart by ttp_sandbox_event_scene.
        @Suppress("UNCHECKED_CAST")
        SandboxManager.config?.report?.onEvent("ttp_sandbox_related", reportMap as HashMap<String, Any>)
        SandboxManager.config?.log?.d(TAG, "SandboxReportUtils ttp_sandbox_event_scene = ${reportMap["ttp_sandbox_event_scene"]}, reportMap = $reportMap")
    }

    /**
     * The rate is a percentage. At 0 or below nothing is reported, at 100 or above everything is,
     * and 30 keeps about 30 of every 100, since nextInt(100) returns 0..99.
     */
    fun shouldReport(sampleRate: Int): Boolean {
        return sampleRate > 0 && (sampleRate >= 100 || Random.nextInt(100) < sampleRate)
    }
}
