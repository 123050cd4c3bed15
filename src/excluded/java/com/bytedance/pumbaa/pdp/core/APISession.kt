/*
 * Runs guarded calls for one thread, where several nested requests can share a single session.
 * handleRequest records each request in results and merges the contexts of all requests. It then
 * checks interceptors and, unless the request is intercepted, runs the synchronous ruler check,
 * which can block the call with a fuse action, and schedules the asynchronous check on the shared
 * executor. The action runs next, and completeAll writes the outcome into every result that is
 * still pending. Global listeners and each request's own callback receive the request, before and
 * after events, and the after event always fires from the finally block with timing figures.
 */
package com.bytedance.pumbaa.pdp.core

import com.bytedance.pumbaa.pdp.api.CheckMode
import com.bytedance.pumbaa.pdp.config.PdpGlobals
import com.bytedance.pumbaa.pdp.log.PdpLogger
import pdp.request.CheckConfig
import pdp.request.DecisionEvent
import pdp.request.DecisionListener
import pdp.request.PDPResult
import pdp.request.RequestInfo
import ruler.RuleResult

internal class APISession {
    /**
     * Maps each request in the session to its result, in insertion order; a null value marks a
     * result that completeAll has already filled, so later completions leave it alone.
     */
    val results = LinkedHashMap<RequestInfo, PDPResult?>()

    /**
     * Writes one outcome into every result not yet completed, including results of outer requests
     * on the same thread. For example, if an inner request is fused with code -1, the outer result
     * also gets code -1, and the outer call's later completion with code 0 skips it because its
     * entry is null by then.
     */
    fun completeAll(
        code: Int,
        msg: String,
        context: Map<String, Any?>,
        rulerResult: RuleResult?
    ) {
        for ((_, result) in results) {
            result?.let {
                it.code = code
                it.msg = msg
                it.context = context
                it.extraInfo = null
                it.rulerResult = rulerResult
            }
        }

        // Each pending result is filled only once
        for (entry in results) {
            entry.setValue(null)
        }
    }

    /**
     * Global listeners are notified first, then each request's own callback in the order the
     * requests joined the session.
     */
    fun notifyBeforeExecute(event: DecisionEvent) {
        PdpGlobals.decisionListeners.listeners.forEach {
            it.onBeforeExecute(event)
        }
        results.keys.forEach { request ->
            request.decisionCallback?.onBeforeExecute(event)
        }
    }

    fun notifyAfterExecute(event: DecisionEvent) {
        PdpGlobals.decisionListeners.listeners.forEach {
            it.onAfterExecute(event)
        }
        results.keys.forEach { request ->
            request.decisionCallback?.onAfterExecute(event)
        }
    }

    /**
     * Does anything only when some request in the session has an ASYNC check config; the caller
     * never waits for the scheduled task.
     */
    fun executeRulerAsync(context: Map<String, Any>) {
        if (PdpGlobals.debug) {
            PdpLogger.log("executeRulerAsync start")
        }
        val asyncConfigs = collectConfigs(CheckMode.ASYNC)
        if (asyncConfigs.isEmpty()) {
            if (PdpGlobals.debug) {
                PdpLogger.log("no async check config")
            }
            return
        }

        val executor = PdpGlobals.executor
        executor.execute {
            // The task works on its own copy, so its source value "guard" does not touch the
            // caller's map, which the sync check may already have set to "guard_fuse".
            val ctx = LinkedHashMap<String, Any>()
            ctx.putAll(context)
            ctx["source"] = "guard"
            asyncConfigs.forEach {
                it.callback?.onCheckStart(CheckMode.ASYNC, ctx)
            }
            // This result reaches only the ASYNC callbacks, each wrapped in a new PDPResult, and
            // never changes the result that handleRequest returns.
            val rulerResult = RulerPolicyDecision.ruleEngine.validate(ctx)
            asyncConfigs.forEach {
                it.callback?.onCheckEnd(
                    CheckMode.ASYNC,
                    PDPResult(context = ctx, rulerResult = rulerResult)
                )
            }
            if (PdpGlobals.debug) {
                PdpLogger.log("executeRulerAsync[${Thread.currentThread().name}] result<<<<<< $rulerResult")
            }
        }
    }

    /**
     * Returns null without calling the engine when no SYNC config exists, and a null result also
     * skips the fuse check in handleRequest.
     */
    fun executeRulerSync(apiId: Int, context: MutableMap<String, Any>): RuleResult? {
        if (PdpGlobals.debug) {
            PdpLogger.log("executeRulerSync start")
        }
        val syncConfigs = collectConfigs(CheckMode.SYNC)
        if (syncConfigs.isEmpty()) {
            if (PdpGlobals.debug) {
                PdpLogger.log("no sync check config")
            }
            return null
        }
        // Writes into the caller's map, so the merged context later passed to the async check and
        // to completeAll carries this source.
        context["source"] = "guard_fuse"
        syncConfigs.forEach {
            it.callback?.onCheckStart(CheckMode.SYNC, context)
        }
        val rulerSampleEngine = RulerPolicyDecision.ruleEngine
        // When the engine has any registered source, only the "guard_fuse" source is checked, with
        // an empty extra map; otherwise the whole context goes through validate.
        val rulerResult = when {
            rulerSampleEngine.getRegisteredSources().isNotEmpty() -> {
                rulerSampleEngine.validateBySource("guard_fuse", context, emptyMap())
            }

            else -> {
                rulerSampleEngine.validate(context)
            }
        }
        syncConfigs.forEach {
            it.callback?.onCheckEnd(
                CheckMode.SYNC,
                PDPResult(context = context, rulerResult = rulerResult)
            )
        }
        if (PdpGlobals.debug) {
            PdpLogger.log("executeRulerSync result<<<<<< $rulerResult")
        }
        return rulerResult
    }

    /**
     * Gathers configs from every request in the session, so a nested request also triggers checks
     * configured by an outer one; requests with null checkConfigs add nothing.
     */
    fun collectConfigs(mode: CheckMode): List<CheckConfig> {
        return results.keys
            .mapNotNull { it.checkConfigs }
            .flatten()
            .filter { it.checkMode == mode }
    }

    fun handleRequest(
        context: Map<String, Any>,
        source: String,
        apiId: Int,
        checkConfigs: List<CheckConfig>?,
        decisionCallback: DecisionListener?,
        action: (() -> Any?)?,
    ): PDPResult {
        val t0 = System.nanoTime()
        val requestInfo = RequestInfo(
            context,
            source,
            apiId,
            checkConfigs,
            decisionCallback,
            action,
        )
        val result = PDPResult()
        results[requestInfo] = result
        // Contexts are merged in insertion order, so a key in a later, inner request overrides the
        // same key from an earlier one.
        val requestContext = LinkedHashMap<String, Any>()
        results.keys.forEach {
            requestContext.putAll(it.context)
        }
        var needIntercepted = false
        var interceptName: String? = null
        // Every interceptor is checked without stopping, so when several match, interceptName
        // holds the last match.
        for (interceptor in PdpGlobals.interceptors.interceptors) {
            if (interceptor.matches(requestInfo)) {
                needIntercepted = true
                interceptName = interceptor.name
            }
        }

        if (PdpGlobals.debug) {
            PdpLogger.log("request[${requestInfo.source}#${requestInfo.apiId}]>>>> intercepted=$needIntercepted interceptorName=$interceptName checkConfigs=${checkConfigs} action=${action} context=$context")
        }
        val event = DecisionEvent(
            requestInfo,
            results.keys,
            needIntercepted,
            interceptName,
            null,
            null
        )
        PdpGlobals.decisionListeners.listeners.forEach {
            it.onRequest(event)
        }
        results.keys.forEach { it.decisionCallback?.onRequest(event) }

        var ruleCost = 0.0f
        var originCost = 0.0f
        var rulerResult: RuleResult? = null
        try {
            // An intercepted request skips both ruler checks but still runs its action below.
            if (!needIntercepted) {
                val t1 = System.nanoTime()
                rulerResult = executeRulerSync(apiId, requestContext)
                // Converts nanoseconds to milliseconds: 2,500,000 ns gives 2.5.
                ruleCost = (System.nanoTime() - t1) / 1000000.0f
                // Items are examined only when the ruler code is 0; each item's detail is read as
                // a JSON object with action and reason strings.
                if (rulerResult?.code == 0 && rulerResult.items.isNotEmpty()) {
                    for (item in rulerResult.items) {
                        val action = item.detail?.asJsonObject?.get("action")?.asString
                        val reason = item.detail?.asJsonObject?.get("reason")?.asString
                        when {
                            // A "fuse" action from the ruler blocks the call before it runs
                            action == "fuse" -> {
                                val msg = "block by ruler:$reason"
                                completeAll(
                                    code = -1,
                                    msg = msg,
                                    context = requestContext,
                                    rulerResult = rulerResult
                                )
                                if (PdpGlobals.debug) {
                                    PdpLogger.log("execute ruler fail:${requestInfo.source}#${requestInfo.apiId}  result:${results[requestInfo]}")
                                }
                                // Returns without running the action; the finally block still
                                // sends the after event, with originCost left at 0.
                                return result
                            }
                        }
                    }
                }
                // Scheduled only after the sync check has passed and before the action runs.
                executeRulerAsync(requestContext)
            }

            notifyBeforeExecute(DecisionEvent(requestInfo, results.keys, needIntercepted, interceptName, null, null))
            val t2 = System.nanoTime()
            val ret = action?.invoke()
            originCost = (System.nanoTime() - t2) / 1000000.0f
            result.actionData = ret

            // Fills this result and every other pending one with code 0 and the sync ruler result,
            // which may be null.
            completeAll(code = 0, msg = "", context = requestContext, rulerResult = rulerResult)
            return result
        } finally {
            // Cost times are reported on every exit, also when an exception is thrown
            val totalCost = (System.nanoTime() - t0) / 1000000.0f
            val costs = LinkedHashMap<String, Float>()
            costs["totalCostTime"] = totalCost
            costs["rulerCostTime"] = ruleCost
            costs["originCostTime"] = originCost
            // Time spent outside the action; if the action throws or the call is fused, originCost
            // stays 0 and this value equals totalCost.
            costs["trimOriginCost"] = totalCost - originCost
            // The after event carries a copy of result taken when the finally block runs.
            notifyAfterExecute(
                DecisionEvent(
                    requestInfo,
                    results.keys,
                    needIntercepted,
                    interceptName,
                    result.copy(),
                    costs
                )
            )
            if (PdpGlobals.debug) {
                PdpLogger.log("result[${requestInfo.source}#${requestInfo.apiId}]<<<<<< $result")
            }
        }
    }
}
