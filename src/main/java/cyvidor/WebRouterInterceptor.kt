/*
 * Intercepts web router requests and turns the validator's verdict into a TTPOrbuResponse. While
 * the "webrouter" feature is off, each request is approved at once with a warning. Otherwise the
 * request first passes the dataflow time lock and then has its dataflow id header checked. A
 * rejected id gives an INVALID_DATAFLOW_ID response without validation; a valid one goes to the
 * graph's validator. Past the flag check, the elapsed time, profiler timings and a debug
 * RequestLog are recorded.
 */
package cyvidor

import ttp.orbu.sdk.ITTPOrbuInterceptor
import ttp.orbu.sdk.ITTPOrbuRequest
import ttp.orbu.sdk.ITTPOrbuWebRouterRequestPayload
import ttp.orbu.sdk.TTPOrbuResponse
import ttp.orbu.sdk.requestvalidator.OrbuResult

class WebRouterInterceptor(private val graph: AppGraph) :
    ITTPOrbuInterceptor<ITTPOrbuWebRouterRequestPayload> {

    /**
     * Reports APPROVE as this interceptor's result whatever the request.
     */
    override fun getOrbuResult(): OrbuResult = OrbuResult.ApproveResult.APPROVE

    override fun shouldInterceptRequest(
        request: ITTPOrbuRequest<out ITTPOrbuWebRouterRequestPayload>,
    ): TTPOrbuResponse {
        // Approve every request while the webrouter feature is off
        if (!InitializerProvider.getInstance().networkStore.createKeyProvider().isFeatureEnabled("webrouter")) {
            val approve = OrbuResult.ApproveResult.APPROVE
            val disabledResponse = TTPOrbuResponse.Builder()
                .statusCode(approve.code)
                .description(approve.reason)
                .request(request).build()
            SdkLogger.logw("this feature webrouter is disable", "Interceptor")
            return disabledResponse
        }
        val validator = graph.validator
        val start = System.currentTimeMillis()
        val log = RequestLog(channelType = request.channel().name)
        // lazy defers building the wrapper until the log actually reads the request context.
        log.setRequestContext(lazy { request.toRequestWrapper(start) })
        val interceptStart = ProfilingPerfUtils.getInstance().startTimer()
        // The callbacks record a broken time-lock status or a not-ready timeout on this request's
        // log before validation goes on.
        DataflowInterceptor.waitForTimeLock(
            onBrokenStatus = { DataflowInterceptor.reportActivationFailure(log) },
            onNotReadyStatusWithTimeout = { DataflowInterceptor.reportActivationTimeout(log) },
        )
        val validateStart = ProfilingPerfUtils.getInstance().startTimer()
        // A missing or non-decimal header gives null, which is passed as is to isValidDataflowId.
        val dfid = request.metadata()["x-tt-dataflow-id"]?.toIntOrNull()
        val res = if (!DataflowInterceptor.isValidDataflowId(dfid)) {
            val invalid = OrbuResult.InvalidDataflowResult.INVALID_DATAFLOW_ID
            TTPOrbuResponse.Builder()
                .statusCode(invalid.code)
                .description(invalid.reason)
                .request(request).build()
                .also { log.addError("Invalid request with dfid $dfid") }
        } else {
            // A null validator approves. An exception from validateRequest is passed to
            // handleException, and its result becomes the outcome.
            val orbuResult = validator?.run {
                kotlin.runCatching {
                    this.validateRequest(
                        request.toRequestWrapper(start),
                        DataflowInterceptor.newDataflowContextOrNull(),
                        null,
                    )
                }.fold(
                    onSuccess = { it },
                    onFailure = { handleException(it, null) },
                )
            } ?: OrbuResult.ApproveResult.APPROVE
            ProfilingPerfUtils.getInstance().recordTiming("${request.channel().name}.validate", validateStart)
            TTPOrbuResponse.Builder()
                .statusCode(orbuResult.code)
                .description(orbuResult.reason)
                .request(request).build()
        }
        // Wall-clock milliseconds since start, so this includes time spent in the time-lock step.
        res.timeSpent = System.currentTimeMillis() - start
        // Uses the raw header string, not the parsed id, so a non-numeric header still gets a
        // label; a missing header gives an empty one.
        val dfidLabel = request.metadata()["x-tt-dataflow-id"]?.toHexLiteral() ?: ""
        // true records this as a root timing; it covers the time lock and the validation.
        ProfilingPerfUtils.getInstance().recordTiming("${request.channel().name}.intercept [$dfidLabel]", interceptStart, true)
        log.setResult(res)
        SdkLogger.logd(log.toString(), "Interceptor")
        return res
    }
}
