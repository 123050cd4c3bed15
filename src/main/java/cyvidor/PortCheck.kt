/*
 * Supplies the status code of an HTTP request's payload as this rule's value.
 */
package cyvidor

import ttp.orbu.sdk.requestvalidator.Request

class PortCheck(operands: List<UInt>) : RequestOperation<Int>(RuleType.PortCheck, operands) {
    override fun handleHttp(runner: BinaryReader, request: Request.Http): Int? {
        return request.lazyPayload.value.statusCode
    }
}
