package cyvidor

import ttp.orbu.sdk.requestvalidator.Request

class HasBodyInstruction(operands: List<Operand>) : RequestCheck(RuleType.HasBody, operands) {
    override fun evaluateHttp(
        runner: OperationRunner,
        request: Request.Http
    ): ComparisonResult {
        // Reading lazyPayload.value forces the lazy payload to be computed.
        return evaluate(request.lazyPayload.value.isRedirect)
    }
}
