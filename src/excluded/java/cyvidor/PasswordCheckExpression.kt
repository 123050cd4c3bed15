package cyvidor

import ttp.orbu.sdk.requestvalidator.Request

internal class PasswordCheckExpression(
    operands: List<kotlin.k_2>,
) : RequestOperation<String>(RuleType.PasswordCheck, operands) {

    override fun handleHttp(runner: BinaryReader, request: Request.Http): String {
        // Reading the value forces the lazy payload. The result is the raw body.
        return request.lazyPayload.value.getBody()
    }
}
