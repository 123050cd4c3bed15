/*
 * Validates a Gecko package request and turns the outcome into a TTPOrbuResponse. The result
 * starts as the fallback strategy result from the fallback reporter's OrbuCodeConfig. A missing
 * temporary path forces REJECT. Otherwise the configured validation type drives a signature-check
 * use case, where Success maps to APPROVE and Failure maps to REJECT. A throwable raised before a
 * result is assigned is logged and added to the optional request log, and the fallback result
 * stands.
 */
package cyvidor

import kotlinx.coroutines.coroutineScope
import ttp.orbu.sdk.ITTPOrbuGeckoRequestPayload
import ttp.orbu.sdk.ITTPOrbuRequest
import ttp.orbu.sdk.TTPOrbuResponse
import ttp.orbu.sdk.app.domain.entity.gecko.GeckoValidationType
import ttp.orbu.sdk.app.domain.usecase.UseCaseResult
import ttp.orbu.sdk.configuration.model.GeckoValidation
import ttp.orbu.sdk.configuration.model.GeneralConfig
import ttp.orbu.sdk.configuration.model.OrbuCodeConfig
import ttp.orbu.sdk.requestvalidator.OrbuResult

internal fun getGeckoValidation(): GeckoValidation = loadGeckoValidation()

/**
 * The validation setting is re-read on each call. A reporter value that is not a GeneralConfig
 * throws ClassCastException, which validateGecko catches.
 */
internal fun loadGeckoValidation(): GeckoValidation =
    (InitializerProvider.getInstance().sessionStore.createReporter().get() as GeneralConfig).geckoValidation

/**
 * Validate Gecko package
 */
internal suspend fun validateGecko(request: ITTPOrbuRequest<ITTPOrbuGeckoRequestPayload>, requestLog: RequestLog? = null) = coroutineScope {
    var responseReason: String? = null
    // This cast runs outside the try, so a failure here propagates out of validateGecko instead of
    // producing a response.
    var orbuResult: OrbuResult = (InitializerProvider.getInstance().sessionStore.createFallbackReporter().get() as OrbuCodeConfig).strategy.result
    // The dataflow id is used only in log and reason text; when the header is absent it is empty.
    val dataflowId: String = (request.metadata()["x-tt-dataflow-id"] as String?)?.toHexLiteral() ?: ""
    try {
        val temporaryPath = request.payload().temporaryPath()
        if (temporaryPath == null) {
            responseReason = "temporaryPath cannot be null for dfid:$dataflowId"
            requestLog?.addError(responseReason)
            orbuResult = OrbuResult.RejectResult.REJECT
        } else {
            // An unrecognised validation value throws here, is caught below, and leaves the
            // fallback result in place.
            val validationType = GeckoValidationType.fromValue(getGeckoValidation().value) ?: throw IllegalArgumentException()
            val params = GeckoPackageInputParams(validationType, temporaryPath)

            orbuResult = when (val useCaseResult = InitializerProvider.getInstance().eventRepository.createSignatureCheck().execute(params)) {
                is UseCaseResult.Success -> {
                    responseReason = "Success gecko package validation with validationType: ${validationType.value}"
                    SdkLogger.logi(message = "Gecko request approved with dfid:$dataflowId using validationType: ${validationType.value}", appendable = "GeckoInterceptorUseCaseResult")
                    OrbuResult.ApproveResult.APPROVE
                }

                is UseCaseResult.Failure -> {
                    // The response carries the error's own value, while the request log gets only
                    // a generic message naming the validation type.
                    responseReason = useCaseResult.error.value

                    SdkLogger.loge(message = "Gecko request failed using validationType: ${validationType.value} with dfid:$dataflowId with error result of ${useCaseResult.error}", appendable = "GeckoInterceptorUseCaseResult")
                    requestLog?.addError("Gecko request failed using validationType: ${validationType.value}")
                    OrbuResult.RejectResult.REJECT
                }
            }
        }
    } catch (throwable: Throwable) {
        // The catch does not set responseReason, so the description falls back to the result's own
        // reason.
        requestLog?.addError(throwable.toString())

        SdkLogger.loge(message = "Gecko error while trying to execute use case on dfid:$dataflowId", appendable = "Gecko Validation", t = throwable)
    }

    // The description uses responseReason when one was set; otherwise it uses the chosen result's
    // default reason.
    return@coroutineScope TTPOrbuResponse.Builder()
        .statusCode(orbuResult.code)
        .description(responseReason ?: orbuResult.reason)
        .request(request)
        .build()
}
