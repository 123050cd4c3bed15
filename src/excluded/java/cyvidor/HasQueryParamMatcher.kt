package cyvidor

import ttp.orbu.sdk.requestvalidator.Request

internal class HasQueryParamMatcher(operands: List<kotlin.k_2>) : ConditionOperation(RuleType.HasQueryParam, operands) {
    override fun evaluateHttp(runner: BinaryReader, request: Request.Http): ComparisonResult {
        return toComparisonResult(
            request
                .lazyPayload.value
                .hasHeader(readStringOperand(runner))
        )
    }
}
