/*
 * Yields an Int operation result for HTTP requests, taken from the port of the lazily loaded
 * payload.
 */
package cyvidor

import ttp.orbu.sdk.requestvalidator.Request

class QueryParamCountInstruction(
    operands: List<UInt>
) : RequestOperation<Int>(RuleType.QueryParamCount, operands) {
    override fun handleHttp(
        runner: BinaryReader,
        request: Request.Http
    ): Int {
        return request.lazyPayload.value.port
    }
}
