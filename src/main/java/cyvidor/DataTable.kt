package cyvidor

import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.ceil
import kotlin.math.min

/**
 * Represents a back end data structure, used during parsing of binary message to retrieve values.
 */
class DataTable(
    private val buffer: ByteBuffer,
) : BinaryReader {
    /**
     * Gets the total number of sections in the data table. min 0.
     */
    private val sectionCount = ceil(buffer.limit().toDouble() / SECTION_LIMIT).toInt().toByte()

    /**
     * Sections are 4 MiB each, rounded up: a 10 MiB buffer gives 3 sections, an empty one gives 0.
     */
    override fun readByte() = sectionCount

    override fun readBlock(
        value: Int,
        section: Byte,
        dataType: ValueType,
    ) = when (dataType) {
        ValueType.Null -> ValueType.Null
        ValueType.Boolean -> value == 1
        ValueType.Int32 -> value
        // Reinterprets the raw int bits as a float. Writing and reading in the same byte order
        // carries the bit pattern over unchanged.
        ValueType.Float -> ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).apply {
            putInt(value)
            // putInt moved the position to 4, so it is rewound for the relative float read to see
            // those bytes.
            position(0)
        }.float
        else -> readTypedValue(readBuffer(section), value, section, dataType)
    }

    /**
     * decode a value from a value type.
     * @param buffer the buffer to read from.
     * @param value the value raw value
     * @param section the section of the value
     * @param dataType the value type
     */
    private fun readTypedValue(
        buffer: ByteBuffer,
        value: Int,
        section: Byte,
        dataType: ValueType,
    ): Any = when (dataType) {
        ValueType.String -> buffer.readStringSection(value, section)
        ValueType.ArrayOfBooleans -> buffer.readIntList(value, section).map { it == 1 }
        ValueType.ArrayOfInt32s -> buffer.readIntList(value, section)
        // The high bits hold the element count, and with them replaced by the section the value
        // gives the start offset. Each float takes 4 bytes.
        ValueType.ArrayOfFloats -> PackedIntKt.getHighBits(value).let { count ->
            buffer.readSlice(
                PackedIntKt.replaceHighBits(value, section),
                count * 4,
            ).asFloatBuffer().let { FloatArray(count).apply(it::get).toList() }
        }

        ValueType.ArrayOfStrings -> {
            val strings = mutableListOf<String>()
            // Each int in the list is itself a packed string reference in the same section.
            for (i in buffer.readIntList(value, section)) {
                strings.add(buffer.readStringSection(i, section))
            }
            strings
        }

        else -> throw ConfigException("Unhandled data type [$dataType]")
    }

    /**
     * @return a slice of the buffer holding this section of the table.
     */
    override fun readBuffer(len: Byte): ByteBuffer {
        val capacity = SECTION_LIMIT
        // Rejects negative indexes as well as those at or past the section count.
        if (len < 0 || len >= this@DataTable.sectionCount) {
            throw ConfigException(
                "Data table index [$len] is out of bounds " +
                    "[0, ${this@DataTable.sectionCount})",
            )
        }
        val start = capacity * len
        if (start > buffer.limit()) {
            throw ConfigException("Data table start [$start] is out of bounds [${buffer.limit()}]")
        }
        // The last section may be shorter: with a 10 MiB buffer, section 2 starts at 8 MiB and
        // spans 2 MiB.
        val size = min(buffer.limit() - start, capacity)
        return buffer.readSlice(start, size, false)
    }

    companion object {
        private const val SECTION_LIMIT = 4 * 1024 * 1024 // 4 Mb
    }
}
