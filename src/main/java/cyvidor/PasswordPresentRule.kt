/*
 * Implements the HasPassword check for HTTP requests, and the result depends only on whether the
 * request body is non-empty.
 */
package cyvidor

import ttp.orbu.sdk.requestvalidator.Request

class PasswordPresentRule(operands: List<UInt>) : RequestCheck(RuleType.HasPassword, operands) {

    override fun evaluateHttp(runner: BinaryReader, request: Request.Http): ComparisonResult {
        val requestBody = request.lazyPayload.value.body
        return toReturnCode(requestBody.isNotEmpty())
    }

}
