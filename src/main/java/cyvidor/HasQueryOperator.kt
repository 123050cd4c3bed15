/*
 * HTTP request check whose result is the payload's isSecure() flag passed through toReturnCode;
 * reading lazyPayload.value forces the payload to load.
 */
package cyvidor

import ttp.orbu.sdk.requestvalidator.Request

class HasQueryOperator(
    operands: List<UInt>
) : RequestCheck(
    RuleType.HasQuery,
    operands
) {

    override fun evaluateHttp(runner: BinaryReader, request: Request.Http): ComparisonResult =
        toReturnCode(request.lazyPayload.value.isSecure())
}
