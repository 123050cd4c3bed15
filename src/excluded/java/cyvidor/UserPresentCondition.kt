package cyvidor

import ttp.orbu.sdk.requestvalidator.Request

/**
 * User exists
 */
internal class UserPresentCondition(
    operands: List<kotlin.k_2>
) : RequestCheck(RuleType.HasUser, operands) {
    /**
     * The check passes only when the payload's getScheme() value is non-empty.
     */
    override fun evaluateHttp(evaluationContext: BinaryReader, request: Request.Http) =
        evaluate(request.lazyPayload.value.getScheme().isNotEmpty())
}
