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
    override fun getOrbuResult(): OrbuResult = OrbuResult.ApproveResult

    override fun shouldInterceptRequest(request: ITTPOrbuRequest<out ITTPOrbuSettingsRequestPayload>): TTPOrbuResponse {
        // When the settings feature is off, every request is approved without any dataflow id
        // check or validation.
        return if (InitializerProvider.getInstance().config().features().isEnabled("settings")) {
            val validator = graph.requestValidator
            // Holds wall-clock milliseconds from currentTimeMillis. It feeds both the request
            // context and the time spent recorded at the end.
            val requestStartNs = System.currentTimeMillis()
            val requestLog = RequestLog(requestType = request.channel().name)
            // Passed as a lazy initializer, so the request data is built only when the log reads
            // requestContext.
            requestLog.requestContext = lazy(DataflowInterceptor.RequestDataSupplier(request, requestStartNs))
            // Sampled before the time lock so the intercept duration includes any waiting.
            val criticalSectionStartMs = LatestValueUtils.getLatestValue(ProfilingPerfUtils.Companion)
            DataflowInterceptor.waitForTimeLock(
                onStart = DataflowInterceptor.StartCallback,
                onWait = DataflowInterceptor.WaitCallback(requestLog),
                onTimeout = DataflowInterceptor.TimeoutCallback(requestLog),
                onDone = DataflowInterceptor.DoneCallback
            )
            // Sampled after the wait, so the validate duration leaves out the time spent waiting
            // for the lock.
            val criticalSectionEndMs = LatestValueUtils.getLatestValue(ProfilingPerfUtils.Companion)
            val dataflowId = request.metadata()["x-tt-dataflow-id"]
            // A missing or non-numeric header becomes null, and isValidDfid decides whether that
            // is rejected.
            val dataflowIdInt = dataflowId?.toIntOrNull()
            // An invalid id returns InvalidDataflowResult without running the validator.
            val response = if (!DataflowInterceptor.isValidDfid(dataflowIdInt)) {
                val invalid = OrbuResult.InvalidDataflowResult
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
                        it.validate(request.toRequestContext(requestStartNs), DataflowInterceptor.validationOptions())
                    }.getOrElse { error -> it.onValidationError(error) }
                } ?: OrbuResult.ApproveResult
                ProfilingPerfUtils.getInstance()
                    .recordTiming("${request.channel().name}.validate", criticalSectionEndMs)
                TTPOrbuResponse.Builder()
                    .statusCode(result.code)
                    .description(result.reason)
                    .request(request)
                    .build()
            }
            // Covers the lock wait, the id check and the validation, all counted from
            // requestStartNs.
            response.setTimeSpent(System.currentTimeMillis() - requestStartNs)
            ProfilingPerfUtils.getInstance().recordTiming(
                "${request.channel().name}.intercept [${dataflowId?.hexEncode() ?: ""}]",
                criticalSectionStartMs,
                true
            )
            // Set before logging so the logged text includes the response.
            requestLog.result = response
            Logger2.logd(requestLog.toString(), "Interceptor")
            response
        } else {
            Logger2.logw("this feature settings is disable", "Interceptor")
            TTPOrbuResponse.Builder()
                .statusCode(OrbuResult.ApproveResult.code)
                .description(OrbuResult.ApproveResult.reason)
                .request(request)
                .build()
        }
    }
}
