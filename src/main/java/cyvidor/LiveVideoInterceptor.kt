/*
 * Intercepts live video requests. When the "liveVideo" flag is off, the request is approved at
 * once with getOrbuResult. Otherwise the interceptor waits on the dataflow time lock and rejects
 * requests whose dataflow id fails validation. Valid requests get their result from the graph's
 * validator, with approval as the default. Timings are recorded for validation and for the whole
 * intercept, timeSpent is stamped on the response, and the trace is logged before returning.
 */
package cyvidor

import ttp.orbu.sdk.ITTPOrbuInterceptor
import ttp.orbu.sdk.ITTPOrbuLiveVideoRequestPayload
import ttp.orbu.sdk.ITTPOrbuRequest
import ttp.orbu.sdk.TTPOrbuResponse
import ttp.orbu.sdk.requestvalidator.OrbuResult

class LiveVideoInterceptor(
    val graph: AppGraph,
) : ITTPOrbuInterceptor<ITTPOrbuLiveVideoRequestPayload> {
    override fun shouldInterceptRequest(request: ITTPOrbuRequest<out ITTPOrbuLiveVideoRequestPayload>): TTPOrbuResponse {
        // The flag is read through a newly created key provider on every request.
        if (InitializerProvider.getInstance().networkStore.createKeyProvider().isFeatureEnabled("liveVideo")) {
            val validator = graph.validator
            val startTime = System.currentTimeMillis()
            val trace = RequestLog(channelType = request.channel().name)
            trace.setRequestContext(lazy { request.toRequestWrapper(startTime) })
            val interceptStart = ProfilingPerfUtils.getInstance().startTimer()
            // The callbacks only record activation failure or timeout on the trace; after the call
            // returns, the code goes on to check the dataflow id.
            DataflowInterceptor.waitForTimeLock(
                onBrokenStatus = { DataflowInterceptor.reportActivationFailure(trace) },
                onNotReadyStatusWithTimeout = { DataflowInterceptor.reportActivationTimeout(trace) },
            )
            val validateStart = ProfilingPerfUtils.getInstance().startTimer()
            // A missing header or non-numeric text gives null, and that null is still passed to
            // isValidDataflowId.
            val dataflowId = (request.metadata()["x-tt-dataflow-id"] as String?)?.toIntOrNull()
            val response: TTPOrbuResponse
            if (!DataflowInterceptor.isValidDataflowId(dataflowId)) {
                val rejected = OrbuResult.RejectResult.REJECT
                response = TTPOrbuResponse.Builder().statusCode(rejected.code).description(rejected.reason)
                    .request(request).build()
                trace.addError("Invalid request with dfid $dataflowId")
            } else {
                // A failing validator is asked to map its own error; no result means approve
                val result = if (validator != null) {
                    // A second request wrapper is built here, separate from the lazy one held by
                    // the trace.
                    runCatching { validator.validateRequest(request.toRequestWrapper(startTime), DataflowInterceptor.newDataflowContextOrNull(), null) }
                        .getOrElse { validator.handleException(it, null) } ?: OrbuResult.ApproveResult.APPROVE
                } else {
                    OrbuResult.ApproveResult.APPROVE
                }
                // The validate timing is only recorded for requests that passed the dataflow id
                // check.
                ProfilingPerfUtils.getInstance().recordTiming("${request.channel().name}.validate", validateStart)
                response = TTPOrbuResponse.Builder().statusCode(result.code).description(result.reason)
                    .request(request).build()
            }
            // Milliseconds since startTime, so the wait on the time lock is included.
            response.timeSpent = System.currentTimeMillis() - startTime
            // Re-reads the raw header for the timing label; when the header is missing, the label
            // is empty, as in "live.intercept []".
            val dataflowLabel = (request.metadata()["x-tt-dataflow-id"] as String?)?.toHexLiteral() ?: ""
            ProfilingPerfUtils.getInstance().recordTiming("${request.channel().name}.intercept [$dataflowLabel]", interceptStart, true)
            trace.setResult(response)
            SdkLogger.logi(trace.toString(), "Interceptor")
            return response
        } else {
            SdkLogger.logw("this feature liveVideo is disable", "Interceptor")
            return TTPOrbuResponse.Builder().statusCode(getOrbuResult().code)
                .description(getOrbuResult().reason).request(request).build()
        }
    }

    override fun getOrbuResult(): OrbuResult {
        return OrbuResult.ApproveResult.APPROVE
    }
}
