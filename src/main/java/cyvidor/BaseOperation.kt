package cyvidor

abstract class BaseOperation(
    opCode: RuleType,
    operands: List<UInt>,
) : Instruction(opCode, operands) {

    /**
     * This is built during construction, so it needs at least two operands. The getters below read
     * index 3, so execution needs four.
     */
    val operandValue = Comparison(operands[1].toInt())

    fun resolveOperands(runner: BinaryReader): List<String>? {
        return runner.readOperandAsArrayOfStrings(operands[2])
    }

    fun resolveOperand(runner: BinaryReader): String {
        return runner.readOperandAsString(operands[2])
    }

    // Operand 2 points at the value to resolve
    val operandSource: Int
        get() = operands[2].toInt()

    // Operand 3 points at the block holding the value to compare against
    val targetIndex: Int
        get() = operands[3].toInt()
}
