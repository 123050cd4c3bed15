/*
 * A base for checks that only apply to HTTP requests: execute sends an Http request to
 * evaluateHttp and answers Undefined for any other request kind.
 */
package cyvidor

import ttp.orbu.sdk.requestvalidator.Request

abstract class RequestCheck(opCode: RuleType, operands: List<UInt>) : Instruction(opCode, operands) {

    abstract fun evaluateHttp(runner: BinaryReader, request: Request.Http): ComparisonResult

    override fun execute(runner: BinaryReader, context: RequestContext): ComparisonResult {
        val request = context.request
        return when(request) {
            is Request.Http -> evaluateHttp(runner, request)
            else -> return ComparisonResult.Undefined
        }
    }

}
