/*
 * Decides whether an intercepted web request is approved. With the "web" feature off it approves
 * at once. Otherwise it waits for the dataflow time lock, checks the x-tt-dataflow-id metadata,
 * runs the validator and builds a response from the result. On that path it records timings, fills
 * a RequestLog with the result and any errors, and writes the log at debug level.
 */
package cyvidor

import ttp.orbu.sdk.ITTPOrbuInterceptor
import ttp.orbu.sdk.ITTPOrbuRequest
import ttp.orbu.sdk.ITTPOrbuWebRequestPayload
import ttp.orbu.sdk.TTPOrbuResponse
import ttp.orbu.sdk.requestvalidator.OrbuResult

class WebRequestInterceptor(
    val graph: AppGraph,
) : ITTPOrbuInterceptor<ITTPOrbuWebRequestPayload> {
    override fun getOrbuResult(): OrbuResult = OrbuResult.ApproveResult.APPROVE
    override fun shouldInterceptRequest(request: ITTPOrbuRequest<out ITTPOrbuWebRequestPayload>): TTPOrbuResponse {
        //Check If this feature is disable
        return if (!InitializerProvider.getInstance().networkStore.createKeyProvider().isFeatureEnabled("web")) {
            // Approves without validation, timing or a request log, and writes only a warning.
            TTPOrbuResponse.Builder()
                .statusCode(OrbuResult.ApproveResult.APPROVE.code)
                .description(OrbuResult.ApproveResult.APPROVE.reason)
                .request(request)
                .build().also{
                    SdkLogger.logw("this feature web is disable", appendable = "Interceptor")
                }
        } else {
            val validator = graph.validator
            val requestStartTime = System.currentTimeMillis()
            val profilingPerfUtils = ProfilingPerfUtils
            val annotatedRequestName = request.channel().name
            val requestLog = RequestLog(
                channelType = request.channel().name
            ).also {
                // The request wrapper is built lazily, only if the log asks for it.
                it.setRequestContext(lazy { request.toRequestWrapper(requestStartTime) })
            }
            val start = LatestValueUtils.getLatestValue(profilingPerfUtils)

            // A broken status reports an activation failure against this log, and a not-ready
            // timeout only adds an error to it.
            DataflowInterceptor.waitForTimeLock(onBrokenStatus = {
                DataflowInterceptor.reportActivationFailure(requestLog)
            }, onNotReadyStatusWithTimeout = {
                requestLog.addError("Timeout exception was thrown while intercepting this request")
            })

            val startValid = LatestValueUtils.getLatestValue(profilingPerfUtils)
            // A missing or non-numeric header gives null, and isValidDataflowId then judges that
            // null.
            val dfid = request.metadata()["x-tt-dataflow-id"]?.toIntOrNull()
            val result = if (DataflowInterceptor.isValidDataflowId(dfid)){
                // With no validator, or a null result from validation or from handleException, the
                // result falls back to APPROVE; exceptions thrown by validation go to
                // handleException instead of escaping.
                val validationResult = validator?.let {
                    kotlin.runCatching {
                        it.validateRequest(request.toRequestWrapper(requestStartTime), DataflowInterceptor.newDataflowContextOrNull(), null)
                    }.fold(
                        onSuccess = { it },
                        onFailure = { error -> it.handleException(error, null) }
                    ) ?: OrbuResult.ApproveResult.APPROVE
                } ?: OrbuResult.ApproveResult.APPROVE
                // The "<channel>.validate" timing starts after the time lock wait, so the wait is
                // not counted in it.
                profilingPerfUtils
                    .getInstance()
                    .recordTiming(annotatedRequestName + ".validate", startValid)
                TTPOrbuResponse.Builder()
                    .statusCode(validationResult.code)
                    .description(validationResult.reason)
                    .request(request)
                    .build()
            }else{
                requestLog.addError("Invalid request with dfid $dfid")
               TTPOrbuResponse.Builder()
                    .statusCode(OrbuResult.InvalidDataflowResult.INVALID_DATAFLOW_ID.code)
                    .description(OrbuResult.InvalidDataflowResult.INVALID_DATAFLOW_ID.reason)
                    .request(request)
                    .build()
            }

            // Wall time from entry to this point, which includes the lock wait and the validation.
            result.timeSpent = System.currentTimeMillis() - requestStartTime
            // The intercept timing starts before the lock wait, and its name carries the dataflow
            // id as a hex literal, or empty brackets when the id is absent.
            profilingPerfUtils
                .getInstance()
                .recordTiming(annotatedRequestName + ".intercept [${request.metadata()["x-tt-dataflow-id"]?.toHexLiteral().orEmpty()}]", start, true)
            requestLog.setResult(result)

            SdkLogger.logd(requestLog.toString(), appendable = "Interceptor")


            result
        }

    }

}
