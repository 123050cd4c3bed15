/*
 * Instruction marking a block's end that does nothing when executed and always returns
 * ComparisonResult.NoOp.
 */
package cyvidor

class BlockEndOperator(
    operands: List<UInt>
) : Instruction(
    RuleType.BlockEnd,
    operands
) {

    override fun execute(runner: BinaryReader, context: RequestContext): ComparisonResult =
        ComparisonResult.NoOp
}
