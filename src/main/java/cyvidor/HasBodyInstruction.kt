/*
 * Evaluates an HTTP request check by reading the isRedirect flag of the lazily loaded payload and
 * turning it into a comparison result through toReturnCode.
 */
package cyvidor

import ttp.orbu.sdk.requestvalidator.Request

class HasBodyInstruction(operands: List<UInt>) : RequestCheck(RuleType.HasBody, operands) {
    override fun evaluateHttp(
        runner: BinaryReader,
        request: Request.Http
    ): ComparisonResult {
        return toReturnCode(request.lazyPayload.value.isRedirect)
    }
}
