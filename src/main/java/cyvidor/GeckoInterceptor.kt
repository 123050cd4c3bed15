/*
 * Answers intercepted Gecko requests. If the "gecko" feature is off, the request is approved at
 * once. Otherwise the calling thread blocks on a coroutine that waits for the time lock, reads the
 * dataflow id from metadata and either rejects it as invalid or returns validateGecko's response.
 * Each request that gets past the feature check is logged and timed under its channel name.
 */
package cyvidor

import kotlinx.coroutines.runBlocking
import ttp.orbu.sdk.ITTPOrbuGeckoRequestPayload
import ttp.orbu.sdk.ITTPOrbuInterceptor
import ttp.orbu.sdk.ITTPOrbuRequest
import ttp.orbu.sdk.TTPOrbuResponse
import ttp.orbu.sdk.requestvalidator.OrbuResult

class GeckoInterceptor : ITTPOrbuInterceptor<ITTPOrbuGeckoRequestPayload> {
  override fun shouldInterceptRequest(request: ITTPOrbuRequest<out ITTPOrbuGeckoRequestPayload>): TTPOrbuResponse {
    // The feature check comes before the coroutine, so a disabled feature skips both the time lock
    // and the timing record.
    if (!InitializerProvider.getInstance()
        .networkStore
        .createKeyProvider()
        .isFeatureEnabled("gecko")
    ) {
      val orbuResult = OrbuResult.ApproveResult.APPROVE
      val response = TTPOrbuResponse.Builder().statusCode(orbuResult.code)
        .description(orbuResult.reason).request(request).build()
      SdkLogger.logw("this feature GECKO is disable", "Interceptor")
      return response
    }

    return runBlocking {
      val requestLog = RequestLog(channelType = request.channel().name)
      val startTime = LatestValueUtils.getLatestValue(ProfilingPerfUtils)
      val dataflowId = request.metadata()["x-tt-dataflow-id"] as String?
      val requestDfid = dataflowId?.toIntOrNull()
      // Both callbacks only add errors to the log, so the dataflow check still runs after a broken
      // or late activation.
      DataflowInterceptor.waitForTimeLock(
        onBrokenStatus = { requestLog.addError("Fail to Activate OrbuSdk") },
        onNotReadyStatusWithTimeout = {
          requestLog.addError("Fail to Activate OrbuSdk on time")
        })
      val response: TTPOrbuResponse
      if (!DataflowInterceptor.isValidDataflowId(requestDfid)) {
        response =
          TTPOrbuResponse.Builder().statusCode(OrbuResult.InvalidDataflowResult.INVALID_DATAFLOW_ID.code)
            .description(OrbuResult.InvalidDataflowResult.INVALID_DATAFLOW_ID.reason).request(request).build()
        requestLog.addError("Invalid request with dfid $requestDfid")
      } else {
        response = validateGecko(request)
        requestLog.setResult(response)
      }
      SdkLogger.logd(requestLog.toString(), "Interceptor")
      ProfilingPerfUtils.getInstance().recordTiming(
        "${request.channel().name}.intercept [${
          (request.metadata()["x-tt-dataflow-id"] as String?)?.toHexLiteral() ?: ""
        }]",
        startTime,
        true
      )
      response
    }
  }

  /**
   * This is fixed at approve, whatever shouldInterceptRequest decided for a given request.
   */
  override fun getOrbuResult(): OrbuResult {
    return OrbuResult.ApproveResult.APPROVE
  }
}
