package cyvidor

import ttp.orbu.sdk.requestvalidator.Request

class HttpFieldExpression @Throws(ExpressionException::class) constructor(
    operands: List<UInt>
) : RequestOperation<String>(OperationType.MethodCheck, operands) {
    /**
     * Yields the method string exactly as the Http request holds it, with no case change.
     */
    override fun handleHttp(runner: ExpressionRunner, request: Request.Http): String = request.method
}
