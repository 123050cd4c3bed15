/*
 * Connects the app's privacy-sandbox layer to TTPOrbuSdk. activeOrbu records the requested state,
 * region, report strategy and experiment group, then activates the SDK. The SDK's answer sets the
 * internal enable state, bumps an activation counter and reports timing. Requests enter through
 * shouldInterceptTTKRequest, which calls shouldInterceptTTKRequestOriginal; that either answers
 * non-network channels directly while pre-active or asks the channel's SDK interceptors, then
 * sends a sampled event. Interception needs both enableIntercept, set by activeOrbu, and an
 * internal state of "enable", set only by the SDK's answer, so requests before that answer get
 * null.
 */
package com.jalnemex.core.impl

import android.os.SystemClock
import com.bytedance.privacy.sandbox.SandboxManager
import com.bytedance.privacy.sandbox.channel.network.GlobalNetworkMonitor
import com.bytedance.privacy.sandbox.channel.network.NetworkManager
import com.jalnemex.core.TTKOrbu
import com.jalnemex.core.TTKOrbuConstants
import com.jalnemex.core.adapter.TTKNetworkRequest
import com.jalnemex.core.adapter.TTKOrbuContext
import com.jalnemex.core.adapter.TTKResponse
import com.jalnemex.core.adapter.getDescription
import com.jalnemex.core.adapter.getStatusCode
import com.jalnemex.core.adapter.isBlock
import com.jalnemex.core.api.ITTKOrbu
import com.jalnemex.core.api.ITTKOrbuRequest
import com.jalnemex.core.api.ITTKOrbuRequestPayload
import com.jalnemex.core.api.ITTKOrbusActiveCallback
import com.jalnemex.core.config.BootConfig
import com.jalnemex.core.init.HardBlockConfigManager
import com.jalnemex.core.logger.SandboxActivationJournal
import com.jalnemex.core.logger.SandboxBootLogger
import com.jalnemex.core.mob.MobUtils
import com.jalnemex.core.utils.dataFlowId2Hex
import com.jalnemex.core.utils.isHexDataFlowIdEmpty
import org.json.JSONObject
import ttp.orbu.sdk.Channel
import ttp.orbu.sdk.ITTPOrbuInterceptor
import ttp.orbu.sdk.TTPOrbuSdk
import ttp.orbu.sdk.init.TTPOrbuActiveResult
import ttp.orbu.sdk.init.TTPOrbuContext
import ttp.orbu.sdk.init.TTPOrbusActiveCallback
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

class TTPOrbuDelegate : ITTKOrbu {
    private val TAG = "orbu.TTPOrbuDelegate"
    /**
     * Copied from the context in activeOrbu and returned by nativeReportStrategy(); it stays 0
     * until the first activation.
     */
    private var nativeReportStrategy = 0
    /**
     * Holds the state string last passed to activeOrbu and stays "DISABLE_SDK" until then; only
     * "PRE_ACTIVE" changes request handling in this class.
     */
    private val curState: AtomicReference<String> = AtomicReference("DISABLE_SDK")
    /**
     * Holds "unknown" until the SDK answers, then "enable" or "disable"; it is also set to
     * "disable" when activateOrbu throws. interceptRequest runs interceptors only at "enable".
     */
    private val sdkInternalEnableState: AtomicReference<String> = AtomicReference("unknown")
    /**
     * Empty until activeOrbu reads it from extraInfo; optString also gives an empty string when
     * the key is absent, so getExperimentGroup returns "" rather than null.
     */
    private var sandboxRulesExperimentGroup: String = ""

    private var storeRegion: String? = null
    /**
     * Counts activation rounds on both the SDK-answer path and the DISABLE_SDK path, but only the
     * SDK-answer path stores the count in the journal.
     */
    private val sandboxActiveCounter = AtomicInteger(0)

    /**
     * Written by activeOrbu and read on request threads, so it must be volatile.
     */
    @Volatile
    private var enableIntercept = false

    @Volatile
    private var enableInterceptExpr = false

    /**
     * Returns a fresh default BootConfig on each call; nothing recorded during activation feeds
     * into it.
     */
    override fun getBootConfig(): BootConfig {
        return BootConfig()
    }

    override fun getCurOrbuState(): String {
        return curState.get()
    }

    override fun getCurOrbuInternalState(): String {
        return sdkInternalEnableState.get()
    }

    override fun getStoreRegion(): String? {
        return storeRegion
    }

    fun shouldInterceptTTKRequestOriginal(orbuRequest: ITTKOrbuRequest<out ITTKOrbuRequestPayload>): TTKResponse? {
        // Wall and thread clocks start at entry, so the reported wrapper cost covers ID
        // conversion, interception and most of the reporting.
        val start = MobUtils.curMillis
        val cpuStart = MobUtils.curThreadMillis
        // A non-string value under this key makes the cast throw; shouldInterceptTTKRequest
        // catches that and returns null.
        val dataFlowId = orbuRequest.metadata()["x-tt-dataflow-id"] as String?
        val dataFlowIdHex = dataFlowId2Hex(dataFlowId)
        // SETTINGS payloads are never turned into strings, so their events carry an empty payload.
        val data = if (orbuRequest.channel() == Channel.SETTINGS) "" else orbuRequest.payload().toString()
        val dataFlowIdEmpty = isHexDataFlowIdEmpty(dataFlowIdHex)
        // The reporter hears about every request before any decision, with a flag for whether a
        // dataflow ID is present.
        TTKOrbu.eventReport()?.onTTKRequest(orbuRequest, !dataFlowIdEmpty)

        // pre active state
        if (curState.get() == "PRE_ACTIVE" && orbuRequest.channel() != Channel.NETWORK) {
            // report
            handlePreActiveState(orbuRequest, dataFlowId, dataFlowIdHex, data)
            // Status 90001 with block(false) gives callers a non-null answer that is not a block;
            // NETWORK requests skip this and go on to normal interception.
            return TTKResponse.Builder()
                .statusCode(90001)
                .description("Can not transmit data in pre_active status")
                .block(false)
                .build()
        }
        // Interception timing starts only after the pre-active check, so intercept_cost_time
        // excludes the ID conversion above.
        val interceptStart = MobUtils.curMillis

        // intercept
        val res = interceptRequest(orbuRequest, dataFlowIdHex)

        // report event
        reportInterceptEvent(
            orbuRequest, res, dataFlowId, dataFlowIdHex, data,
            interceptStart, start, cpuStart, dataFlowIdEmpty
        )

        return res
    }

    private fun handlePreActiveState(
        orbuRequest: ITTKOrbuRequest<*>,
        dataFlowId: String?,
        dataFlowIdHex: String,
        data: String
    ) {
        val eventReport = TTKOrbu.eventReport()
        // A null reporter makes the comparison false, so no event is built; the event is also
        // skipped when the sample is dropped.
        if (eventReport?.hitSampleDrop("pns_sandbox_intercept") == false) {
            val obj = JSONObject()
            obj.put("request_channel", orbuRequest.channel().name)
            obj.put("orbu_sdk_version", getOrbuSDKVersion())
            obj.put("orbu_sdk_enable_state", curState)
            obj.put("experiment_group", sandboxRulesExperimentGroup)
            obj.put("rule_hash", getRuleHash())
            obj.put("orbu_sdk_internal_enable_state", sdkInternalEnableState)
            obj.put("intercept_cost_time", 0)
            // Result 1 means "not blocked", the same encoding reportInterceptEvent uses; the
            // "PRE_ACTIVE#" prefixes below mark these records.
            obj.put("intercept_result", 1)
            obj.put("dataflow_id_source", dataFlowId ?: "")
            obj.put("dataflow_id", "PRE_ACTIVE#$dataFlowIdHex")
            obj.put("payload", "PRE_ACTIVE#$data")
            eventReport.onEvent("pns_sandbox_intercept", obj)
        }
    }

    private fun <T : ITTKOrbuRequestPayload> interceptRequest(
        orbuRequest: ITTKOrbuRequest<out T>,
        dataFlowIdHex: String
    ): TTKResponse? {
        // Both gates must be open: enableIntercept comes from the requested state, and the
        // internal state comes from the SDK's activation answer.
        return if (enableIntercept && sdkInternalEnableState.get() == "enable") {
            try {
                (TTPOrbuSdk.interceptorsMap()[orbuRequest.channel()] as? List<*>)
                    ?.firstNotNullOfOrNull { interceptor ->
                        @Suppress("UNCHECKED_CAST")
                        interceptor as ITTPOrbuInterceptor<T>
                        interceptor.shouldInterceptRequest(orbuRequest)?.let { response ->
                            TTKResponse.Builder()
                                .statusCode(response.statusCode)
                                .description(response.description)
                                .block(
                                    HardBlockConfigManager.isResultNeedHardBlock(
                                        orbuRequest.channel(),
                                        dataFlowIdHex,
                                        response.statusCode
                                    )
                                )
                                .build()
                        }
                    }
            } catch (throwable: Throwable) {
                // Any failure inside an interceptor is reported and treated as "no interception",
                // so the request proceeds.
                TTKOrbu.eventReport()?.onError(throwable)
                null
            }
        } else null
    }

    private fun reportInterceptEvent(
        request: ITTKOrbuRequest<*>,
        response: TTKResponse?,
        dataFlowId: String?,
        dataFlowIdHex: String,
        data: String,
        interceptStart: Long,
        start: Long,
        cpuStart: Long,
        dataFlowIdEmpty: Boolean
    ) {
        val eventReport = TTKOrbu.eventReport()
        if (eventReport?.hitSampleDrop("pns_sandbox_intercept") == false) {
            val interceptDelta = MobUtils.curMillis - interceptStart
            // Encodes 0 for a blocked response and 1 otherwise, including when there is no
            // response at all; intercept_result_exist separates those two cases.
            val resultStatus = if (response.isBlock()) 0 else 1
            val interceptResultExist = if (response == null) 0 else 1
            // The block mode reflects the channel's configuration and does not depend on this
            // request's own result.
            val blockMode =
                if (HardBlockConfigManager.isChannelNeedHardBlock(request.channel())) "hard" else "soft"

            val eventData = JSONObject()
            eventData.put("request_channel", request.channel().name)
            eventData.put("orbu_sdk_version", getOrbuSDKVersion())
            eventData.put("orbu_sdk_enable_state", curState)
            eventData.put("orbu_sdk_internal_enable_state", sdkInternalEnableState)
            eventData.put("intercept_cost_time", interceptDelta)
            eventData.put("intercept_result", resultStatus)
            eventData.put("dataflow_id_source", dataFlowId ?: "")
            eventData.put("dataflow_id", dataFlowIdHex)
            eventData.put("intercept_result_exist", interceptResultExist)
            eventData.put("intercept_result_status_code", response.getStatusCode())
            eventData.put("intercept_result_reason", response.getDescription())
            eventData.put("experiment_group", sandboxRulesExperimentGroup)
            eventData.put("rule_hash", getRuleHash())
            eventData.put("block_mode", blockMode)

            val isTransition = TTKOrbuConstants.isTransitionDFID(request.metadata()["x-tt-dataflow-id"] as String?)
            // The payload is attached only for a non-zero status code, an empty dataflow ID or a
            // transition ID. For example, status 0 with a non-empty, non-transition ID leaves the
            // payload out.
            if (0 != response.getStatusCode() || dataFlowIdEmpty || isTransition) {
                eventData.put("payload", data)
            }

            // domain_type is added only for network requests.
            if (request is TTKNetworkRequest) {
                eventData.put("domain_type", request.domainType)
            }

            // These durations are taken before onEvent runs, so they cover all work up to here but
            // not the send.
            val wrapperDelta = MobUtils.curMillis - start
            val wrapperThreadDelta = MobUtils.curThreadMillis - cpuStart
            eventData.put("wrapper_cost_time", wrapperDelta)
            eventData.put("wrapper_cost_thread_time", wrapperThreadDelta)
            eventReport.onEvent("pns_sandbox_intercept", eventData)
        }
    }

    override fun activeOrbu(
        context: TTKOrbuContext,
        ttkOrbuState: String,
        activeCallback: ITTKOrbusActiveCallback
    ) {
        // curState changes before the SDK is activated, so pre-active handling of requests starts
        // at once.
        curState.set(ttkOrbuState)
        sandboxRulesExperimentGroup = context.extraInfo.optString("sandbox_rules_experiment_group")
        this.nativeReportStrategy = context.nativeReportStrategy
        storeRegion = context.region
        val enabled = when (ttkOrbuState) {
            "ENABLE" -> TTPOrbuSdk.OrbuState.ENABLE
            "PRE_ACTIVE" -> TTPOrbuSdk.OrbuState.PRE_ACTIVE
            "DISABLE_SDK" -> TTPOrbuSdk.OrbuState.DISABLE
            else -> TTPOrbuSdk.OrbuState.DISABLE
        }
        // Interception is on for ENABLE and PRE_ACTIVE. "DISABLE_SDK" and unrecognised state
        // strings, mapped to DISABLE, leave it off.
        enableIntercept = enabled != TTPOrbuSdk.OrbuState.DISABLE
        // Both stamps start at the current uptime; the answer or disabled handler later overwrites
        // the end and callback times.
        var boot: SandboxActivationJournal = SandboxActivationJournal(
            SystemClock.uptimeMillis(),
            SystemClock.uptimeMillis()
        )

        // Every string except "DISABLE_SDK" still calls the SDK; for example, "FOO" maps to
        // DISABLE and activates with that state.
        if (ttkOrbuState != "DISABLE_SDK") {
            activateOrbuSdk(enabled, context, activeCallback, boot)
            // Runs after activateOrbu returns, even when activation threw inside activateOrbuSdk.
            HardBlockConfigManager.setCurrentRuleGroup(sandboxRulesExperimentGroup)
        } else {
            handleDisabledState(activeCallback, boot)
        }
    }

    private fun activateOrbuSdk(
        enabled: TTPOrbuSdk.OrbuState,
        orbuContext: TTKOrbuContext,
        activeCallback: ITTKOrbusActiveCallback,
        boot: SandboxActivationJournal
    ) {
        try {
            TTPOrbuSdk.activateOrbu(
                enabled,
                TTPOrbuContext(
                    orbuContext.region,
                    orbuContext.userId,
                    orbuContext.deviceId,
                    orbuContext.userAction,
                    orbuContext.applicationContext,
                    orbuContext.extraInfo
                ),
                object : TTPOrbusActiveCallback {
                    override fun response(result: TTPOrbuActiveResult) {
                        handleActivationResponse(result, boot, activeCallback)
                    }
                }
            )
        } catch (e: Throwable) {
            sdkInternalEnableState.set("disable")
            TTKOrbu.eventReport()?.onError(e)
        }
    }

    fun handleActivationResponse(
        result: TTPOrbuActiveResult,
        boot: SandboxActivationJournal,
        activeCallback: ITTKOrbusActiveCallback
    ) {
        boot.activationCallback = SystemClock.uptimeMillis()
        // The SDK answers before activateOrbu returns, so its answer marks the activation end.
        boot.activationEnd = boot.activationCallback
        SandboxBootLogger.lastActivationJournal = boot
        // incrementAndGet gives each answer a distinct count, starting at 1 for the first
        // activation round.
        val number = sandboxActiveCounter.incrementAndGet()
        boot.activeCount = number
        // Once this is "enable", interceptRequest starts asking interceptors, provided
        // enableIntercept is also true.
        sdkInternalEnableState.set(if (result.shouldActive) "enable" else "disable")
        logActivationResult(result, boot, number)
        // Runs after the internal state is set, but the status it computes reads
        // result.shouldActive directly.
        handleNativeNetResult(result, activeCallback)
        reportActivationEvent(result, boot, number)
    }

    private fun handleDisabledState(
        activeCallback: ITTKOrbusActiveCallback,
        boot: SandboxActivationJournal
    ) {
        val now = SystemClock.uptimeMillis()
        // Start, end and callback times end up within the same moment, and the activation count is
        // not written to this journal.
        boot.activationEnd = now
        boot.activationCallback = now
        SandboxBootLogger.lastActivationJournal = boot
        sandboxActiveCounter.incrementAndGet()
        // Reports status 1, the same value handleNativeNetResult uses when interception stays off.
        activeCallback.onActiveCallback(1)
    }

    private fun logActivationResult(
        result: TTPOrbuActiveResult,
        boot: SandboxActivationJournal,
        number: Int
    ) {
        val costActive = SandboxBootLogger.initCost
        val costAuthActive = boot.getActivationToCallbackCost()
        val threshold = SandboxBootLogger.getThreshold(costAuthActive)
        val valid = SandboxBootLogger.isThresholdValid(costAuthActive)
        val orbuSDKVersion = getOrbuSDKVersion()
    }

    private fun handleNativeNetResult(
        result: TTPOrbuActiveResult,
        activeCallback: ITTKOrbusActiveCallback
    ) {
        // activeCallback is called only when the native network layer loaded; otherwise this path
        // sends no status.
        if (result.resultOfLoadNativeNet) {
            // Status 3 needs enableInterceptExpr on top of the conditions for 2; for example,
            // ENABLE with shouldActive true and enableInterceptExpr false gives 2.
            val status =
                if (enableIntercept && result.shouldActive && enableInterceptExpr)
                    3
                else if (enableIntercept && result.shouldActive)
                    2
                else 1
            activeCallback.onActiveCallback(status)
        }
    }

    private fun reportActivationEvent(
        result: TTPOrbuActiveResult,
        boot: SandboxActivationJournal,
        number: Int
    ) {
        val eventReport = TTKOrbu.eventReport()
        // This event has its own sample key, separate from the intercept events.
        if (eventReport?.hitSampleDrop("pns_sandbox_sdk_event") == false) {
            val costAuthActive = boot.getActivationToCallbackCost()
            val threshold = SandboxBootLogger.getThreshold(costAuthActive)
            val valid = SandboxBootLogger.isThresholdValid(costAuthActive)

            val extra = JSONObject().apply {
                put("orbu_sdk_init_time", boot.getActivationCost())
                put("orbu_sdk_internal_init_time", costAuthActive)
                put("orbu_sdk_enable_state", curState.get())
                put("experiment_group", sandboxRulesExperimentGroup)
                put("orbu_sdk_internal_enable_state", sdkInternalEnableState.get())
                put("orbu_sdk_result_native_net", result.resultOfLoadNativeNet)
                put("orbu_sdk_threshold_valid", if (valid) 1 else 0)
                put("orbu_sdk_threshold", threshold)
                put("orbu_sdk_active_count", number)
                put("orbu_sdk_version", getOrbuSDKVersion())
            }
            eventReport.onEvent("pns_sandbox_sdk_event", extra)
        }
    }

    override fun getExperimentGroup(): String? {
        return sandboxRulesExperimentGroup
    }

    override fun hitSampleDrop(): Boolean {
        val eventReport = TTKOrbu.eventReport()
        // Returns false when no reporter exists, so a missing reporter reads as "not dropped".
        return eventReport != null && eventReport.hitSampleDrop("pns_sandbox_intercept")
    }

    override fun nativeReportStrategy(): Int {
        return nativeReportStrategy
    }

    override fun enableInterceptor(): Boolean {
        return enableIntercept
    }

    override fun <T : ITTKOrbuRequestPayload> shouldInterceptTTKRequest(request: ITTKOrbuRequest<out T>): TTKResponse? {
        var response: TTKResponse? = null
        // Only Exception is caught here; other Throwables still propagate to the caller.
        try {
            response = shouldInterceptTTKRequestOriginal(request)

            // The monitor receives null responses too. If it throws after the assignment, the
            // response already computed is still returned.
            if (NetworkManager.sandboxNetworkEnable()) {
                GlobalNetworkMonitor.onNonMelveRenEvent(request, response)
            }
        } catch (e: Exception) {
            SandboxManager.config?.log?.e(
                "Sandbox_LOG-NetworkLancet",
                "shouldInterceptTTKRequest error: $e"
            )
            // Any exception here leaves response null unless it happened after the assignment
            // above, so callers proceed with no interception.
            e.printStackTrace()
        }
        return response
    }
}
