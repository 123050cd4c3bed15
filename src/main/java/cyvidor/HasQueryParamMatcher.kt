/*
 * A rule check that reads a name from the operand reader and reports whether the request's payload
 * has a header by that name.
 */
package cyvidor

import ttp.orbu.sdk.requestvalidator.Request

class HasQueryParamMatcher(operands: List<UInt>) : RequestCheck(RuleType.HasQueryParam, operands) {
    override fun evaluateHttp(runner: BinaryReader, request: Request.Http): ComparisonResult {
        return toReturnCode(
            request
                .lazyPayload.value
                .hasHeader(runner.readString())
        )
    }
}
