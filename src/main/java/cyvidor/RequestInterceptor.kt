/*
 * Gates each Orbu SDK request through the rule validator when the "sdk" feature is enabled, and
 * otherwise approves it unchecked. On the enabled path, a RequestLog entry gets the request
 * context lazily. The interceptor waits on the dataflow time lock and checks the dataflow id from
 * metadata. Then it validates, builds the response from the resulting code and reason, and records
 * timings and the log entry.
 */
package cyvidor

import ttp.orbu.sdk.ITTPOrbuInterceptor
import ttp.orbu.sdk.ITTPOrbuRequest
import ttp.orbu.sdk.ITTPOrbuSDKRequestPayload
import ttp.orbu.sdk.TTPOrbuResponse
import ttp.orbu.sdk.requestvalidator.OrbuResult

class RequestInterceptor(private val graph: AppGraph) : ITTPOrbuInterceptor<ITTPOrbuSDKRequestPayload> {
    override fun shouldInterceptRequest(request: ITTPOrbuRequest<out ITTPOrbuSDKRequestPayload>): TTPOrbuResponse {
        val response = if (InitializerProvider.getInstance().networkStore.createKeyProvider().isFeatureEnabled("sdk")) {
            val validator = graph.validator
            val ts = System.currentTimeMillis()
            val entry = RequestLog(channelType = request.channel().name).apply {
                // The wrapper is built only if the log entry reads it; validation builds its own
                // copy with the same timestamp.
                setRequestContext(lazy { request.toRequestWrapper(ts) })
            }
            val interceptStarted = LatestValueUtils.getLatestValue(ProfilingPerfUtils)
            // Blocks until the time lock is usable; a broken lock or a timeout is recorded on the
            // entry, but the request still continues.
            DataflowInterceptor.waitForTimeLock(
                onBrokenStatus = { DataflowInterceptor.reportActivationFailure(entry) },
                onNotReadyStatusWithTimeout = { DataflowInterceptor.reportActivationTimeout(entry) },
            )
            val validateStarted = LatestValueUtils.getLatestValue(ProfilingPerfUtils)
            @Suppress("UNCHECKED_CAST")
            val dfid = (request.metadata()["x-tt-dataflow-id"] as String?)?.toIntOrNull()
            // A missing or non-numeric header parses to null, and that null goes to
            // isValidDataflowId here.
            val result = if (!DataflowInterceptor.isValidDataflowId(dfid)) {
                entry.addError("Invalid request with dfid $dfid")
                OrbuResult.InvalidDataflowResult.INVALID_DATAFLOW_ID
            } else {
                (validator?.run {
                    // A throwing validator is turned into a result by handleException instead of
                    // failing the interception.
                    val result = kotlin.runCatching {
                        validateRequest(
                            request.toRequestWrapper(ts),
                            DataflowInterceptor.newDataflowContextOrNull(),
                            null,
                        )
                    }
                    val error = result.exceptionOrNull()
                    if (error != null) handleException(error, null) else result.getOrNull()
                } ?: OrbuResult.ApproveResult.APPROVE).also {
                    ProfilingPerfUtils.getInstance().recordTiming("${request.channel().name}.validate", validateStarted)
                }
            }
            TTPOrbuResponse.Builder()
                .statusCode(result.code)
                .description(result.reason)
                .request(request)
                .build()
                .apply {
                    // Measured from the timestamp taken before the lock wait, so it includes that
                    // wait.
                    timeSpent = System.currentTimeMillis() - ts
                    ProfilingPerfUtils.getInstance().recordTiming(
                        "${request.channel().name}.intercept [${(request.metadata()["x-tt-dataflow-id"] as String?)?.toHexLiteral().orEmpty()}]",
                        interceptStarted,
                        true
                    )
                    entry.setResult(this)
                    SdkLogger.logd(entry.toString(), "Interceptor")
                }
        } else {
            val approve = OrbuResult.ApproveResult.APPROVE
            TTPOrbuResponse.Builder()
                .statusCode(approve.code)
                .description(approve.reason)
                .request(request)
                .build()
                .also {
                    SdkLogger.logw("this feature sdk is disable", "Interceptor")
                }
        }
        return response
    }

    /**
     * The result is fixed at APPROVE whatever interception decided.
     */
    override fun getOrbuResult(): OrbuResult {
        return OrbuResult.ApproveResult.APPROVE
    }
}
