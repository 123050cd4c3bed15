/*
 * Exposes the HTTP method of a request as the string value of a MethodCheck rule.
 */
package cyvidor

import ttp.orbu.sdk.requestvalidator.Request

class HttpFieldExpression @Throws(ConfigException::class) constructor(
    operands: List<UInt>
) : RequestOperation<String>(RuleType.MethodCheck, operands) {
    /**
     * Uses neither the runner nor the operands and returns request.method directly.
     */
    override fun handleHttp(runner: BinaryReader, request: Request.Http): String? = request.method
}
