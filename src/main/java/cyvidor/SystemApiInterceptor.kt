/*
 * Intercepts system API requests and answers each one with a TTPOrbuResponse that carries an
 * approval status. When the systemAPI feature is enabled, shouldInterceptRequest waits for the
 * dataflow time lock and rejects requests whose dataflow id header is invalid. Otherwise it asks
 * the graph's validator for a verdict, then records timings and logs the request. When the feature
 * is off, or there is no validator, the request is approved.
 */
package cyvidor

import ttp.orbu.sdk.ITTPOrbuInterceptor
import ttp.orbu.sdk.ITTPOrbuRequest
import ttp.orbu.sdk.ITTPOrbuSystemAPIRequestPayload
import ttp.orbu.sdk.TTPOrbuResponse
import ttp.orbu.sdk.requestvalidator.OrbuResult

/**
 * An interceptor for SDK requests of the type [ITTPOrbuSystemAPIRequestPayload].
 */
class SystemApiInterceptor(private val graph: AppGraph) :
    ITTPOrbuInterceptor<ITTPOrbuSystemAPIRequestPayload> {

    /**
     * This method is called by the SDK interface to execute the request
     *
     * @param request
     * @return [TTPOrbuResponse]
     * @see ITTPOrbuInterceptor.shouldInterceptRequest
     */
    override fun shouldInterceptRequest(
        request: ITTPOrbuRequest<out ITTPOrbuSystemAPIRequestPayload>
    ): TTPOrbuResponse {
        val result: TTPOrbuResponse
        // The flag is checked on each request, so the decision follows its value at the time of
        // the call.
        if (InitializerProvider.getInstance().networkStore.createKeyProvider()
                .isFeatureEnabled("systemAPI")
        ) {
            val validator = graph.validator
            val originTime = System.currentTimeMillis()

            val requestLog = RequestLog(channelType = request.channel().name)
            // The request context is wrapped in lazy, so its wrapper is built only when the log
            // reads it.
            requestLog.setRequestContext(lazy { request.toRequestWrapper(originTime) })

            // The intercept timer starts before the time lock wait, so the intercept timing
            // includes any waiting. The validation timer starts only after the wait.
            val startIntercept = ProfilingPerfUtils.getInstance().startTimer()

            // Time lock
            DataflowInterceptor.waitForTimeLock(
                onBrokenStatus = { DataflowInterceptor.reportActivationFailure(requestLog) },
                onNotReadyStatusWithTimeout = { DataflowInterceptor.reportActivationTimeout(requestLog) }
            )
            val startValidation = ProfilingPerfUtils.getInstance().startTimer()
            // A missing header or a value that is not an integer gives a null id before the
            // validity check.
            val dataflowId = request.metadata()["x-tt-dataflow-id"]?.toIntOrNull()
            if (!DataflowInterceptor.isValidDataflowId(dataflowId)) {
                val approve = OrbuResult.InvalidDataflowResult.INVALID_DATAFLOW_ID
                result = TTPOrbuResponse.Builder()
                    .statusCode(approve.code)
                    .description(approve.reason)
                    .request(request)
                    .build()
                requestLog.addError("Invalid request with dfid $dataflowId")
            } else {
                // An exception from the validator is turned into a result by the same validator's
                // handleException instead of escaping. With no validator, the result is APPROVE.
                val approve = validator?.let { safeValidator ->
                    try {
                        safeValidator.validateRequest(
                            request.toRequestWrapper(originTime),
                            DataflowInterceptor.newDataflowContextOrNull(),
                            null
                        )
                    } catch (e: Throwable) {
                        safeValidator.handleException(e, null)
                    }
                } ?: OrbuResult.ApproveResult.APPROVE

                ProfilingPerfUtils.getInstance().recordTiming(
                    "${request.channel().name}.validate",
                    startValidation
                )

                result = TTPOrbuResponse.Builder()
                    .statusCode(approve.code)
                    .description(approve.reason)
                    .request(request)
                    .build()
            }
            // timeSpent is measured from originTime, so it covers the time lock wait as well as
            // validation.
            result.timeSpent = System.currentTimeMillis() - originTime

            // The intercept timing label adds the dataflow id header passed through toHexLiteral,
            // or empty brackets when the header is absent.
            ProfilingPerfUtils.getInstance().recordTiming(
                "${request.channel().name}.intercept [${
                    request.metadata()["x-tt-dataflow-id"]?.toHexLiteral() ?: ""
                }]", startIntercept, true
            )

            requestLog.setResult(result)

            SdkLogger.logd(requestLog.toString(), "Interceptor")
        } else {
            // With the feature disabled, each request is approved without validation, timing or
            // request logging.
            result = TTPOrbuResponse.Builder()
                .statusCode(OrbuResult.ApproveResult.APPROVE.code)
                .description(OrbuResult.ApproveResult.APPROVE.reason)
                .request(request)
                .build()
            SdkLogger.logw("this feature systemAPI is disable", "Interceptor")
        }

        return result
    }

    /**
     * Always returns APPROVE, whatever verdict shouldInterceptRequest computed.
     */
    override fun getOrbuResult(): OrbuResult {
        return OrbuResult.ApproveResult.APPROVE
    }
}
