/*
 * Reads a name from the instruction stream and passes the HTTP payload's query parameter lookup
 * for that name to returnCodeOf, which gives the ComparisonResult.
 */
package cyvidor

import ttp.orbu.sdk.requestvalidator.Request

class HasCookieNameCheck(operands: List<UInt>) : RequestCheck(RuleType.HasCookieName, operands) {
    override fun evaluateHttp(runner: BinaryReader, request: Request.Http): ComparisonResult {
        val toFind = runner.readString()
        return returnCodeOf(request.lazyPayload.value.getQueryParam(toFind))
    }
}
