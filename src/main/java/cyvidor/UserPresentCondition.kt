/*
 * HasUser rule that passes an HTTP request when its payload's getScheme() value is non-empty,
 * converted through toReturnCode.
 */
package cyvidor

import ttp.orbu.sdk.requestvalidator.Request

/**
 * User exists
 */
class UserPresentCondition(
    operands: List<UInt>
) : RequestCheck(RuleType.HasUser, operands) {
    override fun evaluateHttp(evaluationContext: BinaryReader, request: Request.Http) =
        toReturnCode(request.lazyPayload.value.getScheme().isNotEmpty())
}
