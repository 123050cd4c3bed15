package net.torsara

import java.io.ByteArrayInputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ThrottledInputStreamTest {

    private val data = ByteArray(300) { it.toByte() }

    @Test
    fun pacedReadsStayWithinTheBudgetPerWindow() {
        val stream = ThrottledInputStream(ByteArrayInputStream(data)).apply {
            byteLimit = 100
            targetIntervalMs = 150
        }
        val out = ByteArray(300)
        val sizes = mutableListOf<Int>()
        val start = System.currentTimeMillis()
        var total = 0
        while (total < 300) {
            val n = stream.read(out, total, 300 - total)
            sizes += n
            total += n
        }
        val elapsed = System.currentTimeMillis() - start

        assertEquals(listOf(100, 100, 100), sizes)
        assertArrayEquals(data, out)
        // Three full windows of 150 ms each: the reader sleeps out the rest of every window.
        assertTrue("took $elapsed ms", elapsed >= 400)
    }

    @Test
    fun zeroLimitReadsWithoutPacing() {
        val stream = ThrottledInputStream(ByteArrayInputStream(data))
        val out = ByteArray(300)

        assertEquals(300, stream.read(out, 0, 300))
        assertEquals(0L, stream.bytesInWindow)
    }
}
