/*
 * Decides the response for intercepted network requests. When the "network" feature is off the
 * request is approved at once; otherwise it waits on the dataflow time lock, rejects requests
 * whose dataflow id header is not valid, and else asks the graph's validator, approving when there
 * is none or it returns null. In the enabled path it records validation and total timings, sets
 * timeSpent and logs a RequestLog carrying the response.
 */
package cyvidor

import ttp.orbu.sdk.ITTPOrbuInterceptor
import ttp.orbu.sdk.ITTPOrbuNetworkRequestPayload
import ttp.orbu.sdk.ITTPOrbuRequest
import ttp.orbu.sdk.TTPOrbuResponse
import ttp.orbu.sdk.requestvalidator.OrbuResult

class NetworkRequestInterceptor(val graph: AppGraph) : ITTPOrbuInterceptor<ITTPOrbuNetworkRequestPayload> {

    /**
     * Always approves, without regard to what shouldInterceptRequest decides.
     */
    override fun getOrbuResult(): OrbuResult {
        return OrbuResult.ApproveResult.APPROVE
    }

    override fun shouldInterceptRequest(request: ITTPOrbuRequest<out ITTPOrbuNetworkRequestPayload>): TTPOrbuResponse {
        // Assigned exactly once in each branch below.
        val orbuResponse: TTPOrbuResponse
        // get the feature config manager
        val featureConfigManager = InitializerProvider
            .getInstance()
            .networkStore.createKeyProvider()
        // get if feature is active and enabled
        val isFeatureEnabled = featureConfigManager.isFeatureEnabled("network")
        if (!isFeatureEnabled) {
            // if feature is disabled we just approve the request
            orbuResponse = TTPOrbuResponse.Builder()
                .statusCode(OrbuResult.ApproveResult.APPROVE.code)
                .description(OrbuResult.ApproveResult.APPROVE.reason)
                .request(request)
                .build()

            SdkLogger.logw("this feature network is disable", "Interceptor")
        } else {
            // get the requestValidator
            val requestValidator = graph.validator
            // save the start time
            val time = System.currentTimeMillis()

            val requestLog = RequestLog(
                channelType = request.channel().name
            )
            // Lazy, so the request wrapper is built only when the log reads the context.
            requestLog.setRequestContext(lazy { request.toRequestWrapper(time) })
            val startTime = ProfilingPerfUtils.getInstance().startTimer()
            // The callbacks write activation failure or timeout into the request log.
            DataflowInterceptor.waitForTimeLock(
                onBrokenStatus = { DataflowInterceptor.reportActivationFailure(requestLog) },
                onNotReadyStatusWithTimeout = { DataflowInterceptor.reportActivationTimeout(requestLog) }
            )
            // This timer covers only validation, while startTime also covers the time-lock wait.
            val startTime2 = ProfilingPerfUtils.getInstance().startTimer()

            val extras = request.metadata()
            // A missing header or a string that is not a decimal integer gives null, which
            // isValidDataflowId then judges.
            val dfId = (extras["x-tt-dataflow-id"] as String?)?.toIntOrNull()
            if (!DataflowInterceptor.isValidDataflowId(dfId)) {
                orbuResponse = TTPOrbuResponse.Builder()
                    .statusCode(OrbuResult.InvalidDataflowResult.INVALID_DATAFLOW_ID.code)
                    .description(OrbuResult.InvalidDataflowResult.INVALID_DATAFLOW_ID.reason)
                    .request(request)
                    .build()
                requestLog.addError("Invalid request with dfid $dfId")
            } else {
                val validationResult = if (requestValidator != null) {
                    // Exceptions from validation go to handleException, and a null result from
                    // either path becomes APPROVE.
                    runCatching {
                        requestValidator.validateRequest(
                            request.toRequestWrapper(time),
                            DataflowInterceptor.newDataflowContextOrNull(),
                            null
                        )
                    }.getOrElse {
                        requestValidator.handleException(it, null)
                    } ?: OrbuResult.ApproveResult.APPROVE
                } else {
                    OrbuResult.ApproveResult.APPROVE
                }
                ProfilingPerfUtils.getInstance().recordTiming("${request.channel().name}.validate", startTime2)
                orbuResponse = TTPOrbuResponse.Builder()
                    .statusCode(validationResult.code)
                    .description(validationResult.reason)
                    .request(request).build()
            }
            // Measured from time, taken before the wait, so the wait is included.
            orbuResponse.timeSpent = System.currentTimeMillis() - time

            // The label holds the header's hex literal, or nothing when the header is absent.
            ProfilingPerfUtils.getInstance().recordTiming("${request.channel().name}.intercept [${(request.metadata()["x-tt-dataflow-id"] as String?)?.toHexLiteral() ?: ""}]", startTime, true)

            // Only the enabled path records and logs a result; the disabled path only logs a
            // warning.
            requestLog.setResult(orbuResponse)
            SdkLogger.logd(requestLog.toString(), "Interceptor")
        }
        return orbuResponse
    }
}
