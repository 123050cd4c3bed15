package com.ss.android.business.takephoto.engine

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The take-photo page's light check: dark frames turn the low-light state on, with a dead band between 0.35 and 0.45. */
@RunWith(RobolectricTestRunner::class)
class CameraBrightnessDetectorTest {
    @Test
    fun reportsOnlyFlipsAndKeepsTheStateInsideTheDeadBand() {
        val states = mutableListOf<Boolean>()
        val detector = CameraBrightnessDetector("test") { states += it.isLowBrightness }
        detector.offerBrightnessAverage(0.2)
        detector.offerBrightnessAverage(0.1)
        detector.offerBrightnessAverage(0.4)
        detector.offerBrightnessAverage(0.5)
        detector.offerBrightnessAverage(0.4)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, false), states)
    }

    @Test
    fun aDarkFrameIsAveragedAsUnsignedBytes() {
        val states = mutableListOf<Boolean>()
        val detector = CameraBrightnessDetector("test") { states += it.isLowBrightness }
        // 0xF0 is negative as a signed byte; read unsigned the frame is bright.
        detector.onFrameArrived(ByteArray(64) { 0xF0.toByte() })
        val deadline = System.currentTimeMillis() + 20_000
        while (states.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf(false), states)
    }
}
