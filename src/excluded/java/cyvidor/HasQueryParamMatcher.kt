package cyvidor

import ttp.orbu.sdk.requestvalidator.Request

class HasQueryParamMatcher(operands: List<UInt>) : ConditionOperation(RuleType.HasQueryParam, operands) {
    override fun evaluateHttp(runner: BinaryReader, request: Request.Http): ComparisonResult {
        return toComparisonResult(
            request
                .lazyPayload.value
                .hasHeader(readStringOperand(runner))
        )
    }
}
