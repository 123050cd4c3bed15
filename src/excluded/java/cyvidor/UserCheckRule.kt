package cyvidor

import ttp.orbu.sdk.requestvalidator.Request

internal class UserCheckRule(operands: List<kotlin.k_2>) : RequestOperation<String>(
    RuleType.UserCheck, operands
) {
    /**
     * Reading value forces the lazily built payload.
     */
    override fun handleHttp(
        runner: BinaryReader, value: Request.Http
    ) = value.lazyPayload.value.scheme
}
