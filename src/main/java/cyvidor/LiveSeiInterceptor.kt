/*
 * Decides the response for live SEI requests. If the "liveSei" feature flag is off, it approves at
 * once and skips validation and profiling. Otherwise it waits on the dataflow time lock and reads
 * a dataflow id from the request metadata. A valid id sends the request through the rule engine;
 * any other id gets an invalid-dataflow response. Validation and total interception times are
 * recorded, and the response gets timeSpent before the request log takes the result and is logged
 * at debug level.
 */
package cyvidor

import ttp.orbu.sdk.ITTPOrbuInterceptor
import ttp.orbu.sdk.ITTPOrbuLiveSEIRequestPayload
import ttp.orbu.sdk.ITTPOrbuRequest
import ttp.orbu.sdk.TTPOrbuResponse
import ttp.orbu.sdk.requestvalidator.OrbuResult

class LiveSeiInterceptor(val graph: AppGraph) : ITTPOrbuInterceptor<ITTPOrbuLiveSEIRequestPayload> {

    /**
     * Fixed value that does not depend on what shouldInterceptRequest returns.
     */
    override fun getOrbuResult(): OrbuResult = OrbuResult.ApproveResult.APPROVE

    override fun shouldInterceptRequest(request: ITTPOrbuRequest<out ITTPOrbuLiveSEIRequestPayload>): TTPOrbuResponse {
        if(!InitializerProvider.getInstance().networkStore.createKeyProvider().isFeatureEnabled("liveSei")) {
            val apprvedResponse = OrbuResult.ApproveResult.APPROVE.run {
                TTPOrbuResponse.Builder()
                    .statusCode(code)
                    .description(reason)
                    .request(request)
                    .build()
            }
            SdkLogger.logw("this feature liveSei is disable", "Interceptor")
            return apprvedResponse
        }
        // validator may be null; in that case the request is approved through the fallback further
        // down.
        val ruleEngine = graph.validator
        // A single timestamp is used both for the request wrapper and for the final timeSpent.
        val time = System.currentTimeMillis()
        // enabled keeps its default of false here, so this log stores nothing and its toString is
        // empty.
        val requestLog = RequestLog(channelType = request.channel().name)
        val response = requestLog.run {
            // Lazy, so the wrapper is only built if the log actually reads the context.
            val requestDataSupplier = lazy { request.toRequestWrapper(time) }
            setRequestContext(requestDataSupplier)
            // Taken before the time-lock wait, so the intercept timing includes that wait;
            // startReq, taken after it, leaves the wait out of the validate timing.
            val start = LatestValueUtils.getLatestValue(ProfilingPerfUtils)
            // Inside run the receiver is the request log, so the broken and timeout reporters get
            // this log.
            DataflowInterceptor.waitForTimeLock(
                onBrokenStatus = { DataflowInterceptor.reportActivationFailure(this) },
                onNotReadyStatusWithTimeout = { DataflowInterceptor.reportActivationTimeout(this) },
            )
            val startReq = LatestValueUtils.getLatestValue(ProfilingPerfUtils)
            // A missing key or a non-numeric value gives null; for example "42" gives 42 and "abc"
            // gives null, and isValidDataflowId then judges it.
            val dataflowId =
                (request.metadata()["x-tt-dataflow-id"] as String?)?.toIntOrNull()
            val response =
                if (DataflowInterceptor.isValidDataflowId(dataflowId)) {
                    // Exceptions from validateRequest are caught and turned into a result by
                    // handleException. A null engine, or null from either branch, falls back to
                    // APPROVE.
                    val orbuResult = ruleEngine?.let { engine ->
                        runCatching {
                            engine.validateRequest(
                                request.toRequestWrapper(time),
                                DataflowInterceptor.newDataflowContextOrNull(),
                                null,
                            )
                        }.let {
                            val t = it.exceptionOrNull()
                            if (t != null) {
                                engine.handleException(t, null)
                            } else {
                                it.getOrNull()
                            }
                        }
                    } ?: OrbuResult.ApproveResult.APPROVE
                    ProfilingPerfUtils.getInstance().recordTiming(
                        "${request.channel().name}.validate",
                        startReq,
                    )
                    orbuResult.run {
                        TTPOrbuResponse.Builder()
                            .statusCode(code)
                            .description(reason)
                            .request(request)
                            .build()
                    }
                } else {
                    // For a missing header the added error reads "Invalid request with dfid null".
                    OrbuResult.InvalidDataflowResult.INVALID_DATAFLOW_ID.run {
                        TTPOrbuResponse.Builder()
                            .statusCode(code)
                            .description(reason)
                            .request(request)
                            .build()
                    }.apply {
                        addError("Invalid request with dfid $dataflowId")
                    }
                }
            response.apply {
                // Counted from the first timestamp, so it includes the flag check, the time-lock
                // wait and validation.
                timeSpent = System.currentTimeMillis() - time
            }
            // The label ends in "[]" when the request has no dataflow id header.
            ProfilingPerfUtils.getInstance().recordTiming(
                "${request.channel().name}.intercept [${
                    (request.metadata()["x-tt-dataflow-id"] as String?)?.toHexLiteral() ?: ""
                }]",
                start,
                true,
            )
            response
        }
        requestLog.setResult(response)
        SdkLogger.logd(requestLog.toString(), "Interceptor")
        return response
    }
}
