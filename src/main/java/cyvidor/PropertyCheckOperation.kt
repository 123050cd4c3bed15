/*
 * Evaluates a property rule. The name read through operand 2 is resolved by PropertyValue and
 * compared against the block at operand 3, which is read as the comparison's right-hand type.
 */
package cyvidor

class PropertyCheckOperation(
    operands: List<UInt>,
    private val resultFlow: kotlin.Lazy<out kotlinx.coroutines.Deferred<TtpUser?>>?,
) : BaseOperation(
    opCode = RuleType.PropertyCheck,
    operands = operands,
) {

    override fun execute(runner: BinaryReader, context: RequestContext): ComparisonResult {
        // A property that cannot be resolved, or that has no value, yields Undefined instead of a
        // comparison.
        val property = PropertyValue.createProperty(
            resolveOperand(runner),
            AppGraph.instance,
            context,
            resultFlow,
        )?.value ?: return ComparisonResult.Undefined

        val criteriaValue = runner.readBlock(
            targetIndex,
            dataFlowTable.toByte(),
            operandValue.rightType,
        )

        return operandValue.compareValues(property, criteriaValue)
    }
}
