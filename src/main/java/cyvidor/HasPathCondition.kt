/*
 * The HasPath rule passes for HTTP requests with a non-empty path, via toReturnCode.
 */
package cyvidor

import ttp.orbu.sdk.requestvalidator.Request

class HasPathCondition(operands: List<UInt>) : RequestCheck(RuleType.HasPath, operands) {

    override fun evaluateHttp(runner: BinaryReader, request: Request.Http): ComparisonResult =
        (request.payload as RequestInfo).path.isNotEmpty().let(::toReturnCode)
}
