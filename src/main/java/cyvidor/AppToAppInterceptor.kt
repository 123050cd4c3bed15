/*
 * Turns each app-to-app request into a TTPOrbuResponse that carries a status code and a reason.
 * When the "apptoapp" feature flag is off, the request is approved without validation. Otherwise
 * the code waits on DataflowInterceptor's time lock, checks the x-tt-dataflow-id metadata and runs
 * the graph's validator, recording timings along the way. A RequestLog collects the channel, a
 * lazily built request context, any errors and the final response, and it is then written to the
 * debug log.
 */
package cyvidor

import ttp.orbu.sdk.ITTPOrbuAppToAppRequestPayload
import ttp.orbu.sdk.ITTPOrbuInterceptor
import ttp.orbu.sdk.ITTPOrbuRequest
import ttp.orbu.sdk.TTPOrbuResponse
import ttp.orbu.sdk.requestvalidator.OrbuResult

class AppToAppInterceptor(private val graph: AppGraph) :
  ITTPOrbuInterceptor<ITTPOrbuAppToAppRequestPayload> {

  override fun getOrbuResult(): OrbuResult = OrbuResult.ApproveResult.APPROVE

  override fun shouldInterceptRequest(
    request: ITTPOrbuRequest<out ITTPOrbuAppToAppRequestPayload>,
  ): TTPOrbuResponse {
    // The flag is read on every request through the InitializerProvider singleton. When it is off,
    // the response is approve and only a warning is logged.
    return if (!InitializerProvider.getInstance().networkStore.createKeyProvider().isFeatureEnabled("apptoapp")) {
      TTPOrbuResponse.Builder()
        .statusCode(OrbuResult.ApproveResult.APPROVE.code)
        .description(OrbuResult.ApproveResult.APPROVE.reason)
        .request(request).build().also {
          SdkLogger.logw(
            message = "this feature apptoapp is disable",
            appendable = "Interceptor",
          )
        }
    } else {
      val orbuValidator = graph.validator
      val startTime = System.currentTimeMillis()

      val log = RequestLog(
        channelType = request.channel().name,
      ).apply {
        // The request wrapper for the log is built only if the log reads it. Validation builds its
        // own wrapper from the same startTime.
        setRequestContext(lazy {
          request.toRequestWrapper(startTime)
        })
      }

      val interceptStart = ProfilingPerfUtils.getInstance().startTimer()
      // Activation timeout and activation failure are reported into this request's log through the
      // two callbacks.
      DataflowInterceptor.waitForTimeLock(
        onNotReadyStatusWithTimeout = { DataflowInterceptor.reportActivationTimeout(log) },
        onBrokenStatus = { DataflowInterceptor.reportActivationFailure(log) },
      )

      // validate
      val validateStart = ProfilingPerfUtils.getInstance().startTimer()

      // The metadata value must be a decimal string. For example, "42" gives 42, while "abc" gives
      // null, which is then judged by isValidDataflowId.
      val dataflowId = (request.metadata()["x-tt-dataflow-id"] as String?)?.toIntOrNull()
      val response = if (!DataflowInterceptor.isValidDataflowId(dataflowId)) {
        log.addError("Invalid request with dfid $dataflowId")

        TTPOrbuResponse.Builder().statusCode(OrbuResult.InvalidDataflowResult.INVALID_DATAFLOW_ID.code)
          .description(OrbuResult.InvalidDataflowResult.INVALID_DATAFLOW_ID.reason).request(request).build()
      } else {
        // With no validator on the graph, the request is approved. Exceptions thrown by
        // validateRequest are turned into a result by the validator's handleException.
        val result = orbuValidator?.let { validator ->
          runCatching {
            validator.validateRequest(
              request.toRequestWrapper(startTime),
              DataflowInterceptor.newDataflowContextOrNull(),
              null,
            )
          }.getOrElse { validator.handleException(it, null) }
        } ?: OrbuResult.ApproveResult.APPROVE

        // The validate timing is recorded only on the valid-dataflow path.
        ProfilingPerfUtils.getInstance().recordTiming(
          name = "${request.channel().name}.validate",
          startTime = validateStart,
        )

        TTPOrbuResponse.Builder()
          .statusCode(result.code)
          .description(result.reason)
          .request(request)
          .build()
      }

      // 全链路
      response.timeSpent = System.currentTimeMillis() - startTime

      // This timing spans from before the time-lock wait. Its name ends with the hex form of the
      // raw dataflow id, or with empty brackets when the id is absent.
      ProfilingPerfUtils.getInstance().recordTiming(
        name = "${request.channel().name}.intercept [${
          (request.metadata()["x-tt-dataflow-id"] as String?)?.toHexLiteral() ?: ""
        }]",
        startTime = interceptStart,
        logToLogger = true,
      )
      // The log receives the response only after timeSpent has been set on it.
      log.setResult(response)
      SdkLogger.logd(log.toString(), appendable = "Interceptor")
      response
    }
  }
}
