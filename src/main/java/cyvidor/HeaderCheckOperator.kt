/*
 * A HeaderCheck rule step that resolves an operand from the reader and returns the matching header
 * value of the HTTP request.
 */
package cyvidor

import ttp.orbu.sdk.requestvalidator.Request

class HeaderCheckOperator(operands: List<UInt>) : RequestOperation<String>(
    opCode = RuleType.HeaderCheck,
    operands = operands
) {

    override fun handleHttp(runner: BinaryReader, request: Request.Http): String? {
        val msg = request.lazyPayload.value as RequestInfo

        return msg.getHeader(resolveOperand(runner))
    }

}
