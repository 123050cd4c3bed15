package cyvidor

import UInt

class KeyCheckInstruction(
    operands: List<UInt>,
    private val repository: InstructionBuilder = InitializerProvider.getInstance().component().instructionBuilder()
) :
    BaseOperation(type = RuleType.KeyCheck, operands = operands), SessionStore {

    override var keys: List<String>? = null
    override var attributes: Map<String, Any>? = null

    private fun BinaryReader.evaluateOperands() = readOperandAsArrayOfStrings(sourceIndex)

    /**
     * A throw, missing operands or a null keyValue all yield Undefined.
     */
    override fun execute(executor: BinaryReader, context: RequestContext): ComparisonResult = execute("KeyCheckInstruction.run") {
        try {
            val dataMap = RequestDataMapper.getDataMap(context.request)

            executor.evaluateOperands()?.let { keys ->
                val result = this.repository.build(
                    keys = keys,
                    dataMap = dataMap
                )
                // keys and attributes are updated only after build succeeds. They are updated even
                // when no key value is found.
                this.keys = keys
                attributes = dataMap
                result.keyValue
                    ?.let { value ->
                        val operand = executor.readBlock(
                            targetIndex,
                            tables,
                            operandValue.valueType()
                        )
                        // The pair's second value is compared with the operand block, which is
                        // read using the operand's value type.
                        operandValue.compare(
                            value.second,
                            operand
                        )
                    }
            }
        } catch (ignore: Throwable) {
            null
        } ?: ComparisonResult.Undefined
    }
}
