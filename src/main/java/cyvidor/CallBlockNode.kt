package cyvidor

/**
 * Call-block instruction: keeps the value of the second operand and does nothing when executed.
 */
class CallBlockNode(operands: List<UInt>) : Instruction(RuleType.CallBlock, operands) {

    /**
     * Requires at least two operands, or construction throws IndexOutOfBoundsException.
     */
    val operandIndex: Int = operands[1].toInt()

    override fun execute(runner: BinaryReader, context: RequestContext): ComparisonResult {
        return ComparisonResult.NoOp
    }

}
