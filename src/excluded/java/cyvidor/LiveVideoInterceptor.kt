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
        if (InitializerProvider.instance.coreComponent.configuration.featureFlags.isFeatureEnabled("liveVideo")) {
            val validator = graph.requestValidator
            val startTime = System.currentTimeMillis()
            val trace = InterceptorTrace(channel = request.channel().name)
            trace.setRequestInfo(lazy { "${request.channel().name} request received at $startTime" })
            val interceptStart = PerfTracker.startTimer()
            awaitDataflowStatus(
                onStart = {},
                onSuccess = { trace.addMessage(it) },
                onFailure = { trace.addMessage(it) },
                onFinish = {},
            )
            val validateStart = PerfTracker.startTimer()
            val dataflowId = (request.metadata()["x-tt-dataflow-id"] as String?)?.toIntOrNull()
            val response: TTPOrbuResponse
            if (!isValidDataflowId(dataflowId)) {
                val rejected = OrbuResult.RejectResult.REJECT
                response = TTPOrbuResponse.Builder().statusCode(rejected.code).description(rejected.reason)
                    .request(request).build()
                trace.addMessage("Invalid request with dfid $dataflowId")
            } else {
                // A failing validator is asked to map its own error; no result means approve
                val result = if (validator != null) {
                    runCatching { validator.validate(request.toValidationRequest(startTime), validationOptions()) }
                        .getOrElse { validator.handleError(it) } ?: OrbuResult.ApproveResult.APPROVE
                } else {
                    OrbuResult.ApproveResult.APPROVE
                }
                PerfTracker.instance().record("${request.channel().name}.validate", validateStart)
                response = TTPOrbuResponse.Builder().statusCode(result.code).description(result.reason)
                    .request(request).build()
            }
            response.setTimeSpent(System.currentTimeMillis() - startTime)
            val dataflowLabel = (request.metadata()["x-tt-dataflow-id"] as String?)?.let { formatDataflowId(it) } ?: ""
            PerfTracker.instance().record("${request.channel().name}.intercept [$dataflowLabel]", interceptStart, true)
            trace.setResponse(response)
            Logger2.logi(trace.toString(), "Interceptor")
            return response
        } else {
            Logger2.logw("this feature liveVideo is disable", "Interceptor")
            return TTPOrbuResponse.Builder().statusCode(getOrbuResult().code)
                .description(getOrbuResult().reason).request(request).build()
        }
    }

    override fun getOrbuResult(): OrbuResult {
        return OrbuResult.ApproveResult.APPROVE
    }
}
