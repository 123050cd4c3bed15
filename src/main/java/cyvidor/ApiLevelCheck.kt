package cyvidor

/**
 * Needs at least four operands, because operands[3] is read.
 */
class ApiLevelCheck(operands: List<UInt>) : Instruction(RuleType.BlockStart, operands) {
    override val apiLevel: ApiLevel
    val apiLevelValue: UInt
    init {
        // The API level is stored in the upper 16 bits of the second operand
        val level = BitUtils.extractBits(operands[1].toInt(), 0xFFFF0000u.toInt(), 16)
        // An unknown level fails at construction, before execute runs.
        apiLevel = ApiLevel.fromLevel(level)
            ?: throw ConfigException("Unexpected ApiLevel value [$level]")
        this.apiLevelValue = operands[3]
    }

    override fun execute(runner: BinaryReader, context: RequestContext): ComparisonResult {
        // Passes only when the required level is at or below the validator default.
        return toReturnCode(apiLevel.level <= OrbuRequestValidator.DEFAULT.apiLevel.level)
    }
}
