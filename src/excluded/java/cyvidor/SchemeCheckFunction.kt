package cyvidor

import ttp.orbu.sdk.requestvalidator.Request

internal class SchemeCheckFunction(operands: List<kotlin.k_2>) :
    RequestOperation<String>(RuleType.SchemeCheck, operands) {

    override fun handleHttp(runner: FunctionRunner, request: Request.Http): String? {
        // Both request kinds return the query of the lazily built payload.
        return request.lazyPayload.value.query
    }

    override fun handleWebRouter(runner: FunctionRunner, request: Request.WebRouter): String? {
        return request.lazyPayload.value.query
    }
}
