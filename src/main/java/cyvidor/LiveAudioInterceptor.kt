/*
 * Decides whether a live-audio request may proceed. When the "liveAudio" feature is on, it waits
 * for the dataflow time lock, checks the request's dataflow id header, and runs the graph's
 * validator. It then turns the outcome into a TTPOrbuResponse with elapsed time, records timings
 * and logs the request. When the feature is off, every request gets an approve response.
 */
package cyvidor

import ttp.orbu.sdk.ITTPOrbuInterceptor
import ttp.orbu.sdk.ITTPOrbuLiveAudioRequestPayload
import ttp.orbu.sdk.ITTPOrbuRequest
import ttp.orbu.sdk.TTPOrbuResponse
import ttp.orbu.sdk.requestvalidator.OrbuResult

class LiveAudioInterceptor(private val graph: AppGraph): ITTPOrbuInterceptor<ITTPOrbuLiveAudioRequestPayload> {
    override fun getOrbuResult(): OrbuResult {
        return OrbuResult.ApproveResult.APPROVE
    }

    override fun shouldInterceptRequest(request: ITTPOrbuRequest<out ITTPOrbuLiveAudioRequestPayload>): TTPOrbuResponse {
        // The flag is read again on every request, so toggling it takes effect on the next call.
        val isSingleFeatureEnable = InitializerProvider.getInstance().networkStore.createKeyProvider().isFeatureEnabled("liveAudio")
        if (isSingleFeatureEnable) {
            val validator = graph.validator
            val start = System.currentTimeMillis()

            val requestLog = RequestLog(false, request.channel().name)
            // Lazy, so the request wrapper is built only if the log reads it; it reuses the same
            // start time.
            requestLog.setRequestContext(lazy {
                request.toRequestWrapper(start)
            })

            // latestValue times the whole interception; validationTime starts only after the
            // time-lock wait, so validation timing excludes that wait.
            val latestValue = ProfilingPerfUtils.getInstance().startTimer()
            // Both callbacks only report the broken or timed-out state into requestLog.
            DataflowInterceptor.waitForTimeLock(
                onBrokenStatus = { DataflowInterceptor.reportActivationFailure(requestLog) },
                onNotReadyStatusWithTimeout = { DataflowInterceptor.reportActivationTimeout(requestLog) }
            )
            val validationTime = ProfilingPerfUtils.getInstance().startTimer()
            // A missing or non-decimal header gives null. For example, "12" becomes 12, while
            // "0x1A" becomes null; isValidDataflowId then decides.
            val dfid = request.metadata()["x-tt-dataflow-id"]
                ?.toIntOrNull()

            val finalResponse: TTPOrbuResponse
            if (!DataflowInterceptor.isValidDataflowId(dfid)) {
                val invalid = OrbuResult.InvalidDataflowResult.INVALID_DATAFLOW_ID
                finalResponse = TTPOrbuResponse.Builder()
                    .statusCode(invalid.code)
                    .description(invalid.reason)
                    .request(request)
                    .build()
                requestLog.addError("Invalid request with dfid $dfid")
            } else {
                // A null validator approves. A thrown exception is passed to handleException, and
                // a null result from either path also approves.
                val res: OrbuResult =
                    if (validator != null) {
                        runCatching {
                            validator.validateRequest(
                                request.toRequestWrapper(
                                    start
                                ), DataflowInterceptor.newDataflowContextOrNull(), null)
                        }.getOrElse { validator.handleException(it, null) } ?: OrbuResult.ApproveResult.APPROVE
                    } else {
                        OrbuResult.ApproveResult.APPROVE
                    }
                // Validation timing is recorded only on the valid-id branch.
                ProfilingPerfUtils.getInstance().recordTiming("${request.channel().name}.validate", validationTime)
                finalResponse = TTPOrbuResponse.Builder()
                    .statusCode(res.code)
                    .description(res.reason)
                    .request(request)
                    .build()
            }
            // Wall-clock time from start, including the time-lock wait and validation.
            val timeSpent = System.currentTimeMillis() - start

            finalResponse.timeSpent = timeSpent
            // The timing label carries the raw header in hex form, or nothing when the header is
            // absent.
            ProfilingPerfUtils.getInstance().recordTiming("${request.channel().name}.intercept [${request.metadata()["x-tt-dataflow-id"]?.toHexLiteral().orEmpty()}]", latestValue, true)

            requestLog.setResult(finalResponse)
            SdkLogger.logd(requestLog.toString(), "Interceptor")
            return finalResponse
        } else {
            SdkLogger.logw("this feature liveAudio is disable", appendable = "Interceptor")
        }

        // Reached only when the liveAudio feature is disabled.
        return TTPOrbuResponse.Builder()
            .statusCode(OrbuResult.ApproveResult.APPROVE.code)
            .description(OrbuResult.ApproveResult.APPROVE.reason)
            .request(request)
            .build()

    }
}
