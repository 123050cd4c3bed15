/*
 * HasKey instruction that reads a list of key strings from the runner and asks the injected
 * builder to resolve them against the request's data map. It answers True when a key value is
 * found. It also implements SessionStore, keeping the last keys and data map it evaluated so they
 * can be read back after execute.
 */
package cyvidor

class HasKeyInstruction(
    operands: List<UInt>,
    private val repository: InstructionBuilder = InitializerProvider.getInstance().networkStore.createDefaultSettings(),
) : Instruction(
    opCode = RuleType.HasKey,
    operands = operands
),
    SessionStore {

    /**
     * Null until an execute call gets past build; after that it holds the keys from the most
     * recent such call.
     */
    private var keyList: List<String>? = null
    private var attributeMap: Map<String, Any>? = null

    override fun getKeys(): List<String>? = keyList
    override fun setKeys(keys: List<String>?) { keyList = keys }
    override fun getAttributes(): Map<String, Any>? = attributeMap
    override fun setAttributes(attributes: Map<String, Any>?) { attributeMap = attributes }

    /**
     * False when the runner has no string array or build finds no key value, True when it finds
     * one, and Undefined when any step throws, since runCatching turns every exception into the
     * default.
     */
    override fun execute(runner: BinaryReader, context: RequestContext): ComparisonResult =
        measureBlock("HasKeyInstruction.run") {
            runCatching {
                val keys = runner.readArrayOfStrings() ?: return@runCatching ComparisonResult.False
                @Suppress("UNCHECKED_CAST")
                val dataMap = with(RequestDataMapper) { context.request.getDataMap() } as Map<String, Any>
                val parserData = repository.build(keys, dataMap)
                // These are stored only after build returns, so a build that throws leaves the
                // previous keys and attributes untouched.
                this@HasKeyInstruction.keys = keys
                this@HasKeyInstruction.attributes = dataMap
                when (parserData.keyValue) {
                    null -> ComparisonResult.False
                    else -> ComparisonResult.True
                }
            }.getOrDefault(ComparisonResult.Undefined)
        }

    /**
     * Wraps the key array in a leading space and quotes; a null array is appended as the text
     * null.
     */
    override fun describe(runner: BinaryReader): String =
        buildString {
            append(" \"")
            append(runner.readArrayOfStrings())
            append("\"")
        }
}
