/*
 * For HTTP requests, the rule yields the scheme string of the lazily parsed payload.
 */
package cyvidor

import ttp.orbu.sdk.requestvalidator.Request

class UserCheckRule(operands: List<UInt>) : RequestOperation<String>(
    RuleType.UserCheck, operands
) {
    override fun handleHttp(
        runner: BinaryReader, value: Request.Http
    ) = value.lazyPayload.value.scheme
}
