/*
 * Reports whether an HTTP request's lazily loaded request info says it is cached, turned into a
 * comparison result by toReturnCode.
 */
package cyvidor

import ttp.orbu.sdk.requestvalidator.Request

class CookiesRequestRule @Throws(ConfigException::class) constructor(operands: List<UInt>) : RequestCheck(RuleType.HasCookies, operands) {
    override fun evaluateHttp(runner: BinaryReader, request: Request.Http): ComparisonResult {
        return toReturnCode((request.lazyPayload.value as RequestInfo).isCached())
    }
}
