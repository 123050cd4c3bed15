/*
 * Resolves its operand against the table to a name and returns the first of the request's header
 * values under that name, or null.
 */
package cyvidor

import ttp.orbu.sdk.requestvalidator.Request

class QueryParamCheckNode(operands: List<UInt>) :
    RequestOperation<String>(RuleType.QueryParamCheck, operands) {
    override fun handleHttp(table: BinaryReader, request: Request.Http): String? {
        val httpAttributeLookup = request.payload.getHeaderValues(resolveOperand(table))
        return httpAttributeLookup?.firstOrNull()
    }
}
