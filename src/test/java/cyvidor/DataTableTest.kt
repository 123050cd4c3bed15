package cyvidor

import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * Rule operands are read from the rule code's data table: small values inline, strings and lists
 * from its 4 MiB sections.
 */
class DataTableTest {
    @Test
    fun operandsAreReadInlineOrFromTheirSection() {
        val buffer = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
        buffer.put("hello".toByteArray()).position(8)
        buffer.putInt(7).putInt(9).rewind()
        val table = DataTable(buffer)
        assertEquals(1.toByte(), table.readByte())
        assertEquals(42, table.readBlock(42, 0, ValueType.Int32))
        assertEquals(true, table.readBlock(1, 0, ValueType.Boolean))
        assertEquals(1.5f, table.readBlock(1.5f.toRawBits(), 0, ValueType.Float))
        assertEquals("hello", table.readBlock(PackedIntKt.packHighBits(0, 5), 0, ValueType.String))
        assertEquals(listOf(7, 9), table.readBlock(PackedIntKt.packHighBits(8, 2), 0, ValueType.ArrayOfInt32s))
        assertThrows(ConfigException::class.java) { table.readBlock(0, 1, ValueType.String) }
    }
}
