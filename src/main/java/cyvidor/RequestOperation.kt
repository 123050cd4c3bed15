/*
 * Base for rule operations that take a value of type T from an HTTP or web-router request and
 * compare it with an operand read from the rule's binary data.
 */
package cyvidor

import ttp.orbu.sdk.requestvalidator.Request

abstract class RequestOperation<T>(
    opCode: RuleType,
    operands: List<UInt>
) : BaseOperation(opCode, operands) {

    abstract fun handleHttp(runner: BinaryReader, http: Request.Http): T?

    open fun handleWebRouter(runner: BinaryReader, request: Request.WebRouter): T? = null

    override fun execute(runner: BinaryReader, context: RequestContext): ComparisonResult {
        // An unsupported request kind, or a handler that returns null, yields Undefined without
        // reading the rule operand.
        val operation: T = when (val request = context.request) {
            is Request.Http -> handleHttp(runner, request) ?: return ComparisonResult.Undefined
            is Request.WebRouter -> handleWebRouter(runner, request) ?: return ComparisonResult.Undefined
            else -> return ComparisonResult.Undefined
        }

        val ruleOperand = runner.readBlock(targetIndex, dataFlowTable.toByte(), operandValue.rightType)

        return operandValue.compareValues(operation, ruleOperand)
    }
}
