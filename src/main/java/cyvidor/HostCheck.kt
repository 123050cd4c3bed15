/*
 * Yields the method string from the lazy payload of both HTTP and WebRouter requests, without
 * reading any operand bytes from the runner.
 */
package cyvidor

import ttp.orbu.sdk.requestvalidator.Request

class HostCheck(operands: List<UInt>) : RequestOperation<String>(
    RuleType.HostCheck,
    operands
) {

    override fun handleHttp(runner: BinaryReader, request: Request.Http): String? {
        return request.lazyPayload.value.method
    }

    override fun handleWebRouter(runner: BinaryReader, request: Request.WebRouter): String? {
        return request.lazyPayload.value.method
    }

}
