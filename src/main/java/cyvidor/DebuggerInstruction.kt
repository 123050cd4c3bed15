/*
 * Debugger-type instruction whose execution reads nothing and always returns NoOp.
 */
package cyvidor

class DebuggerInstruction(operands: List<UInt>) :
    Instruction(opCode = RuleType.Debugger, operands = operands) {
    override fun execute(runner: BinaryReader, context: RequestContext): ComparisonResult =
        ComparisonResult.NoOp
}
