/*
 * Password-check rule operation that yields an HTTP request's body, read from its lazily held
 * payload.
 */
package cyvidor

import ttp.orbu.sdk.requestvalidator.Request

class PasswordCheckExpression(
    operands: List<UInt>,
) : RequestOperation<String>(RuleType.PasswordCheck, operands) {

    override fun handleHttp(runner: BinaryReader, request: Request.Http): String {
        return request.lazyPayload.value.getBody()
    }
}
