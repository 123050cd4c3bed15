package cyvidor

import ttp.orbu.sdk.ITTPOrbuAppToAppRequestPayload
import ttp.orbu.sdk.ITTPOrbuInterceptor
import ttp.orbu.sdk.ITTPOrbuRequest
import ttp.orbu.sdk.TTPOrbuResponse
import ttp.orbu.sdk.requestvalidator.OrbuResult

class AppToAppInterceptor(private val graph: AppGraph) :
  ITTPOrbuInterceptor<ITTPOrbuAppToAppRequestPayload> {

  override val orbuResult: OrbuResult
    get() = OrbuResult.APPROVE

  override fun shouldInterceptRequest(
    request: ITTPOrbuRequest<out ITTPOrbuAppToAppRequestPayload>,
  ): TTPOrbuResponse {
    // When the "apptoapp" switch is off, every request is approved without validation or timing
    // and only a warning is logged.
    return if (!InitializerProvider.instance.config.featureSwitch.isEnabled("apptoapp")) {
      TTPOrbuResponse.Builder()
        .statusCode(OrbuResult.APPROVE.code)
        .description(OrbuResult.APPROVE.reason)
        .request(request).build().also {
          SdkLogger.logw(
            message = "this feature apptoapp is disable",
            tag = "Interceptor",
          )
        }
    } else {
      val orbuValidator = graph.requestValidator
      val startTime = System.currentTimeMillis()

      val log = RequestLog(
        scene = request.channel().name,
      ).apply {
        // The supplier is built only if the log reads requestContext.
        requestContext = lazy {
          RequestDataSupplier(request, startTime)
        }
      }

      val interceptStart = PerfUtils.startTime()
      // A timeout or error while waiting is only recorded on the log. Interception still goes
      // ahead.
      DataflowInterceptor.waitForTimeLock(
        onStart = {},
        onTimeout = { log.addError(it) },
        onError = { log.addError(it) },
        onFinish = {},
      )

      // validate
      val validateStart = PerfUtils.startTime()

      // A missing or non-numeric dataflow id becomes null, and isValidDfid decides whether that is
      // rejected.
      val dataflowId = (request.metadata()["x-tt-dataflow-id"] as String?)?.toIntOrNull()
      val response = if (!DataflowInterceptor.isValidDfid(dataflowId)) {
        log.addError("Invalid request with dfid $dataflowId")

        TTPOrbuResponse.Builder().statusCode(OrbuResult.INVALID_DATAFLOW_ID.code)
          .description(OrbuResult.INVALID_DATAFLOW_ID.reason).request(request).build()
      } else {
        // With no validator the request is approved. If validation throws, the validator's
        // handleError picks the result instead of the exception escaping.
        val result = orbuValidator?.let { validator ->
          runCatching {
            validator.validateRequest(
              request = request.toRequestWrapper(startTime),
              dataflowContext = DataflowInterceptor.newDataflowContextOrNull(),
            )
          }.getOrElse { validator.handleError(it) }
        } ?: OrbuResult.APPROVE

        // This validate timing is recorded only when the dataflow id is valid.
        PerfUtils.instance.recordTiming(
          metricName = "${request.channel().name}.validate",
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

      // The hex form of the dataflow id goes in brackets, or the brackets stay empty when there is
      // no id.
      PerfUtils.instance.recordTiming(
        metricName = "${request.channel().name}.intercept [${
          (request.metadata()["x-tt-dataflow-id"] as String?)?.toHexLiteral() ?: ""
        }]",
        startTime = interceptStart,
        isTotal = true,
      )
      log.setResult(response)
      SdkLogger.logd(log.toString(), tag = "Interceptor")
      response
    }
  }
}
