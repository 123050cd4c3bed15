/*
 * Reads key names from its third operand and passes them, with the request's data map, to
 * repository.build. It records those keys and the map through the SessionStore accessors. If the
 * result has a keyValue, it compares that value's second element with a block the executor reads.
 * A thrown error or a missing value yields Undefined.
 */
package cyvidor

class KeyCheckInstruction(
    operands: List<UInt>,
    private val repository: InstructionBuilder = InitializerProvider.getInstance().networkStore.createDefaultSettings()
) :
    BaseOperation(opCode = RuleType.KeyCheck, operands = operands), SessionStore {

    private var keyList: List<String>? = null
    private var attributeMap: Map<String, Any>? = null

    override fun getKeys(): List<String>? = keyList
    override fun setKeys(keys: List<String>?) { keyList = keys }
    override fun getAttributes(): Map<String, Any>? = attributeMap
    override fun setAttributes(attributes: Map<String, Any>?) { attributeMap = attributes }

    /**
     * Fewer than three operands makes this index throw, and execute turns that into Undefined.
     */
    private fun BinaryReader.evaluateOperands() = readOperandAsArrayOfStrings(operands[2])

    override fun execute(executor: BinaryReader, context: RequestContext): ComparisonResult = measureBlock("KeyCheckInstruction.run") {
        try {
            @Suppress("UNCHECKED_CAST")
            val dataMap = with(RequestDataMapper) { context.request.getDataMap() } as Map<String, Any>

            executor.evaluateOperands()?.let { keys ->
                val result = this.repository.build(keys, dataMap)
                // Keys and map are stored only after build returns, so a throwing build leaves the
                // previous values in place.
                this.keys = keys
                attributes = dataMap
                // A null keyValue here, or null keys above, makes the block null, and the elvis
                // below turns that into Undefined.
                result.keyValue
                    ?.let { value ->
                        val operand = executor.readBlock(
                            targetIndex,
                            dataFlowTable.toByte(),
                            operandValue.rightType
                        )
                        operandValue.compareValues(
                            value.second,
                            operand
                        )
                    }
            }
        } catch (ignore: Throwable) {
            // The catch's null flows into the same elvis, so a failure and an absent value both
            // give Undefined.
            null
        } ?: ComparisonResult.Undefined
    }
}
