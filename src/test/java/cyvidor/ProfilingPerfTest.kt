package cyvidor

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The timing helper every interceptor and the activation path call: off outside debug builds, and
 * its summary's high percentile columns reach the largest sample.
 */
class ProfilingPerfTest {
    @Test
    fun timersAreOffOutsideDebugBuilds() {
        assertNull(ProfilingPerfUtils.getInstance().startTimer())
        // The interceptors take their start time through the static helper.
        assertNull(LatestValueUtils.getLatestValue(ProfilingPerfUtils))
    }

    @Test
    fun summaryPercentilesReachTheLargestSample() {
        val samples = listOf(100L, 10L, 90L, 20L, 80L, 30L, 70L, 40L, 60L, 50L)
        val row = ProfilingPerfUtils.getInstance().buildSummaryCsv(mapOf("load" to samples)).lines()[1].split(",")
        // name, count, total, average, min, max, 10, 20, 30, 50, 70, 90, 95, 99
        assertEquals(listOf("load", "10", "550", "55", "10", "100", "20", "30", "40", "60", "80", "100", "100", "100"), row)
        val single = ProfilingPerfUtils.getInstance().buildSummaryCsv(mapOf("one" to listOf(7L))).lines()[1].split(",")
        assertEquals(listOf("7", "7", "7", "7"), single.subList(4, 8))
    }
}
