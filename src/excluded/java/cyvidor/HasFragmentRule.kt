package cyvidor

import ttp.orbu.sdk.requestvalidator.Request

internal class HasFragmentRule(operands: List<kotlin.k_2>) : RequestCheck(RuleType.HasFragment, operands) {

    override fun evaluateHttp(runner: BinaryReader, request: Request.Http): ComparisonResult {
        val uri = request.lazyPayload.value
        // The result depends only on whether the URI host is non-empty.
        return resultOf(
            uri.host.isNotEmpty()
        )
    }
}
