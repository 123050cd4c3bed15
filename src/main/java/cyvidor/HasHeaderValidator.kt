/*
 * Implements the HasHeader rule. It reads a header name from the operand reader and looks it up on
 * the request's RequestInfo. It then turns the found value into a comparison result.
 */
package cyvidor

import ttp.orbu.sdk.requestvalidator.Request

class HasHeaderValidator(operands: List<UInt>) :
    RequestCheck(
        RuleType.HasHeader,
        operands,
    ) {
    override fun evaluateHttp(
        runner: BinaryReader,
        request: Request.Http,
    ): ComparisonResult {
        val normalizedKey = runner.readString()
        val requestInfo = request.lazyPayload.value as RequestInfo
        val headerValue = requestInfo.getHeader(normalizedKey)
        return returnCodeOf(headerValue)
    }
}
