/*
 * Handles settings requests while the settings feature is on. It waits for the dataflow time lock
 * and rejects requests whose x-tt-dataflow-id metadata is not a valid dataflow id. Other requests
 * go to the app graph's validator for a result. A RequestLog gathers errors and the final response
 * and is then written to the debug log, and ProfilingPerfUtils records timings for the validate
 * and intercept phases. When the feature is off, the request is approved and only a warning is
 * logged.
 */
package cyvidor

import ttp.orbu.sdk.ITTPOrbuInterceptor
import ttp.orbu.sdk.ITTPOrbuRequest
import ttp.orbu.sdk.ITTPOrbuSettingsRequestPayload
import ttp.orbu.sdk.TTPOrbuResponse
import ttp.orbu.sdk.requestvalidator.OrbuResult

/**
 * Intercepts settings requests: checks the dataflow id and runs the request validator.
 */
class SettingsInterceptor(private val graph: AppGraph) : ITTPOrbuInterceptor<ITTPOrbuSettingsRequestPayload> {
    /**
     * A fixed approve result that does not depend on any request.
     */
    override fun getOrbuResult(): OrbuResult = OrbuResult.ApproveResult.APPROVE

    override fun shouldInterceptRequest(request: ITTPOrbuRequest<out ITTPOrbuSettingsRequestPayload>): TTPOrbuResponse {
        // A key provider is created from the network store on each call, so the feature flag is
        // checked per request.
        return if (InitializerProvider.getInstance().networkStore.createKeyProvider().isFeatureEnabled("settings")) {
            val validator = graph.validator
            // Wall-clock milliseconds, used both for the request wrapper and for the timeSpent
            // difference at the end.
            val requestStartNs = System.currentTimeMillis()
            val requestLog = RequestLog(channelType = request.channel().name)
            // The wrapper is built only if the log asks for the request context.
            requestLog.setRequestContext(lazy { request.toRequestWrapper(requestStartNs) })
            // Profiling marks taken before and after the time-lock wait. The end mark starts the
            // validate timing and this start mark starts the intercept timing.
            val criticalSectionStartMs = LatestValueUtils.getLatestValue(ProfilingPerfUtils.Companion)
            DataflowInterceptor.waitForTimeLock(
                onBrokenStatus = { DataflowInterceptor.reportActivationFailure(requestLog) },
                onNotReadyStatusWithTimeout = { DataflowInterceptor.reportActivationTimeout(requestLog) }
            )
            val criticalSectionEndMs = LatestValueUtils.getLatestValue(ProfilingPerfUtils.Companion)
            val dataflowId = request.metadata()["x-tt-dataflow-id"]
            // A missing header, or non-numeric text such as "abc", gives null, which then goes to
            // the validity check.
            val dataflowIdInt = dataflowId?.toIntOrNull()
            val response = if (!DataflowInterceptor.isValidDataflowId(dataflowIdInt)) {
                val invalid = OrbuResult.InvalidDataflowResult.INVALID_DATAFLOW_ID
                TTPOrbuResponse.Builder()
                    .statusCode(invalid.code)
                    .description(invalid.reason)
                    .request(request)
                    .build()
                    .also { requestLog.addError("Invalid request with dfid $dataflowIdInt") }
            } else {
                // A failing validator is asked for its fallback result; no result at all means approve.
                val result = validator?.let {
                    runCatching {
                        // A fresh wrapper is built here, separate from the lazy one held by the
                        // log.
                        it.validateRequest(request.toRequestWrapper(requestStartNs), DataflowInterceptor.newDataflowContextOrNull(), null)
                    }.getOrElse { error -> it.handleException(error, null) }
                } ?: OrbuResult.ApproveResult.APPROVE
                ProfilingPerfUtils.getInstance()
                    .recordTiming("${request.channel().name}.validate", criticalSectionEndMs)
                TTPOrbuResponse.Builder()
                    .statusCode(result.code)
                    .description(result.reason)
                    .request(request)
                    .build()
            }
            // Elapsed milliseconds over the whole interception, including the time-lock wait and
            // validation.
            response.timeSpent = System.currentTimeMillis() - requestStartNs
            // The tag holds the dataflow id converted by toHexLiteral, or empty brackets when the
            // header is missing.
            ProfilingPerfUtils.getInstance().recordTiming(
                "${request.channel().name}.intercept [${dataflowId?.toHexLiteral() ?: ""}]",
                criticalSectionStartMs,
                true
            )
            requestLog.setResult(response)
            SdkLogger.logd(requestLog.toString(), "Interceptor")
            response
        } else {
            // No time-lock wait, validation, profiling or request log happens on this path.
            SdkLogger.logw("this feature settings is disable", "Interceptor")
            TTPOrbuResponse.Builder()
                .statusCode(OrbuResult.ApproveResult.APPROVE.code)
                .description(OrbuResult.ApproveResult.APPROVE.reason)
                .request(request)
                .build()
        }
    }
}
