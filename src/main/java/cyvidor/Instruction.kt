/*
 * Decodes a six-operand instruction whose first operand is a packed header word, checking it and
 * splitting its bit fields into properties at construction. Subclasses implement execute and read
 * their operands through helper extensions that call readBlock with the decoded dataFlowTable. The
 * companion's encode packs the same fields back into a header word.
 */
package cyvidor

import cyvidor.BitUtils.extractBits

abstract class Instruction(val opCode: RuleType, val operands: List<UInt>) {
    val word: Int
    val controlFlow: ResultAction
    val dataFlowTable: UByte
    val indirect: Boolean
    val returnCodeComparison: ComparisonMode
    val returnCode: ComparisonResult
    val argument1: UByte
    val argument2: UByte
    open val apiLevel : ApiLevel = ApiLevel.Base

    init {
        // Exactly six operands are required, the header word plus five more; any other count
        // throws ConfigException.
        if (operands.size != 6) {
            throw ConfigException("Number of operands [${operands.size}] is wrong. Must be [6]")
        }

        // the first operand packs the instruction header bit fields
        word = operands.first().toInt()
        // The opcode sits in bits 16 to 25 and must equal the code of the RuleType the subclass
        // passed, so a header for another rule type is rejected.
        val opCodeValue = extractBits(word.toInt(), 0x3FF0000, 16)
        if (opCode.code != opCodeValue) {
            throw ConfigException("Unexpected OpCode value [${opCodeValue.toUInt()}], expected [${opCode.code.toUInt()}]")
        }

        // Control flow uses bits 0 to 2, giving values 0 to 7; a value with no ResultAction
        // throws.
        val controlFlowValue = extractBits(word.toInt(), 0x07, 0)
        controlFlow = ResultAction.fromCode(controlFlowValue)
            ?: throw ConfigException("Unexpected ControlFlow value [${controlFlowValue.toUInt()}]")

        indirect = extractBits(word.toInt(), 0x08, 3) == 1

        // Only bit 30 is read here, so the comparison mode value is 0 or 1.
        val returnCodeComparisonValue = extractBits(word.toInt(), 0x40000000, 30)
        returnCodeComparison = ComparisonMode.fromCode(returnCodeComparisonValue)
            ?: throw ConfigException("Unexpected ReturnCodeComparison value [${returnCodeComparisonValue.toUInt()}]")

        val returnCodeValue = extractBits(word.toInt(), 0xF0, 4)
        returnCode = ComparisonResult.fromValue(returnCodeValue)
            ?: throw ConfigException("Unexpected ReturnCode value [${returnCodeValue.toUInt()}]")

        // Bits 26 to 29 give a table index from 0 to 15, the range encode enforces; argument1
        // comes from bits 8 to 15.
        dataFlowTable = extractBits(word.toInt(), 0x3C000000, 26).toUByte()
        argument1 = extractBits(word.toInt(), 0xFF00, 8).toUByte()
        argument2 = extractBits(word.toInt(), 0xFF00, 8).toUByte()
    }

    abstract fun execute(reader: BinaryReader, context: RequestContext) : ComparisonResult

    open fun describe(runner: BinaryReader) : String
    {
        return ""
    }

    fun BinaryReader.readOperandAsInt(operand : UInt) : Int
    {
        // The operand is passed as the block index with the header's dataFlowTable; the as cast
        // throws ClassCastException if the block holds another type.
        return readBlock(operand.toInt(), dataFlowTable.toByte(), ValueType.Int32) as Int
    }

    fun BinaryReader.readOperandAsFloat(operand : UInt) : Float
    {
        return readBlock(operand.toInt(), dataFlowTable.toByte(), ValueType.Float) as Float
    }

    fun BinaryReader.readOperandAsString(operand : UInt) : String
    {
        return readBlock(operand.toInt(), dataFlowTable.toByte(), ValueType.String) as String
    }

    fun BinaryReader.readString() : String {
        // Operand 1 is the first operand after the header word.
        return readOperandAsString(operands[1])
    }

    // null when the block read is not a list.
    fun BinaryReader.readOperandAsArrayOfStrings(operand : UInt) : List<String>?
    {
        val input = readBlock(operand.toInt(), dataFlowTable.toByte(), ValueType.ArrayOfStrings)
        return if (input is List<*>) input as List<String> else null
    }

    // does not throw if the block of operand 1 is not a list; returns null instead
    fun BinaryReader.readArrayOfStrings() : List<String>?
    {
        return readOperandAsArrayOfStrings(operands[1])
    }

    fun toReturnCode(value : Boolean) : ComparisonResult {
        return if (value) ComparisonResult.True else ComparisonResult.False
    }

    /**
     * Gives True for any non-null value and False for null.
     */
    fun returnCodeOf(value : Any?) : ComparisonResult {
        return toReturnCode(value != null)
    }

    companion object {
        internal fun encode (
            opCode: RuleType,
            dataFlowTable: UByte,
            argument1: UByte,
            controlFlow: ResultAction,
            indirect: Boolean,
            returnCodeComparison: ComparisonMode = ComparisonMode.Equal,
            returnCode: ComparisonResult,
            remainingOperands: List<UInt>
        ): List<UInt> {
            // Only dataFlowTable is range-checked, since it has four bits; argument1 is a UByte
            // and so fits bits 8 to 15.
            if (dataFlowTable > 15u) {
                throw ConfigException("Unexpected dataFlowTable value [${dataFlowTable}]. Must be less than [16]")
            }

            // Example: opcode code 5, table 2, argument1 0, return code value 1, indirect, control
            // flow code 2 and comparison code 0 give 0x50000 + 0x8000000 + 0x10 + 0x8 + 0x2 =
            // 0x0805001A.
            val word =
                (opCode.code shl 16) or
                (dataFlowTable.toInt() shl 26) or
                (argument1.toInt() shl 8) or
                (returnCode.value shl 4) or
                ((if (indirect) 1 else 0) shl 3) or
                controlFlow.code or
                (returnCodeComparison.code shl 30)

            // The result passes the constructor's check only if remainingOperands holds five
            // values.
            return listOf(word.toUInt()) + remainingOperands
        }

    }

}
