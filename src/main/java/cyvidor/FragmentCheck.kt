/*
 * A rule operation that yields the host from an HTTP request's lazily loaded payload, without
 * reading any operand bytes.
 */
package cyvidor

import ttp.orbu.sdk.requestvalidator.Request

class FragmentCheck(operands: List<UInt>) : RequestOperation<String>(
    RuleType.FragmentCheck,
    operands
) {
    override fun handleHttp(runner: BinaryReader, request: Request.Http): String {
        return request.lazyPayload.value.host
    }
}
