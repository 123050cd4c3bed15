package cyvidor

class HasKeyInstruction(
    operands: List<UInt>,
    private val repository: InstructionBuilder = InitializerProvider.getInstance().getComponentFactory()
        .createDefaultSettings(),
) : Instruction(
    ruleType = RuleType.HasKey,
    operands = operands
),
    SessionStore {

    override var keys: List<String>? = null
    override var attributes: Map<String, Any>? = null

    /**
     * Any exception from reading the operands or building the key value becomes Undefined instead
     * of escaping, so a malformed rule cannot abort the evaluation.
     */
    override fun execute(runner: BinaryReader, context: RequestContext): ComparisonResult =
        measureBlock("HasKeyInstruction.run") {
            runCatching {
                val keys = readArrayOfStrings(runner) ?: return@runCatching ComparisonResult.False
                val dataMap = RequestDataMapper.getDataMap(context.request)
                val parserData = repository.build(
                    keys = keys,
                    details = dataMap
                )
                // The keys and attributes are stored only after build returns. A missing array or
                // a thrown exception leaves the earlier values in place.
                this@HasKeyInstruction.keys = keys
                this@HasKeyInstruction.attributes = dataMap
                // The result is True whenever the builder returns any non-null keyValue.
                when (parserData.keyValue) {
                    null -> ComparisonResult.False
                    else -> ComparisonResult.True
                }
            }.getOrDefault(ComparisonResult.Undefined)
        }

    fun describe(runner: BinaryReader): String =
        buildString {
            append(" \"")
            append(readArrayOfStrings(runner))
            append("\"")
        }
}
