package cyvidor

import ttp.orbu.sdk.requestvalidator.Request

/**
 * Rule operator that reads a cookie's value from the request.
 * The target cookie is named by an operand; the operator returns its value.
 */
// Rule: CookieCheck (returns the cookie value)
class CookieCheckOperator(operands: List<UInt>) :
    RequestOperation<String>(RuleType.CookieCheck, operands) {
    override fun handleHttp(runner: BinaryReader, request: Request.Http): String? {
        val requestInfo = request.lazyPayload.value
        // The operand at sourceIndex supplies the name that is looked up in the request payload.
        val queryParamName = resolveOperand(runner)
        return requestInfo.getQueryParam(queryParamName)
    }
}
