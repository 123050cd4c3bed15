/*
 * A request rule of type HasFragment that passes toReturnCode whether the HTTP payload's host is
 * non-empty.
 */
package cyvidor

import ttp.orbu.sdk.requestvalidator.Request

class HasFragmentRule(operands: List<UInt>) : RequestCheck(RuleType.HasFragment, operands) {

    override fun evaluateHttp(runner: BinaryReader, request: Request.Http): ComparisonResult {
        val uri = request.lazyPayload.value
        return toReturnCode(
            uri.host.isNotEmpty()
        )
    }
}
