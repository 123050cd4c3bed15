/*
 * Rule operation of type SchemeCheck that returns the query of the request's lazily built payload,
 * for both HTTP and web-router requests.
 */
package cyvidor

import ttp.orbu.sdk.requestvalidator.Request

class SchemeCheckFunction(operands: List<UInt>) :
    RequestOperation<String>(RuleType.SchemeCheck, operands) {

    override fun handleHttp(runner: BinaryReader, request: Request.Http): String? {
        return request.lazyPayload.value.query
    }

    override fun handleWebRouter(runner: BinaryReader, request: Request.WebRouter): String? {
        return request.lazyPayload.value.query
    }
}
