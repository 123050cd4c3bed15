package com.pribelor.common.business.utility.capture

import com.ss.android.common.utility.model.GMResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreenCaptureMonitorTest {

    @Test
    fun aReportedCaptureReachesTheRegisteredScreenshotListener() {
        ScreenshotUtil.lastScreenshotTime = 0L
        ScreenCaptureMonitor.captureListeners.clear() // a main page started earlier may have left its own
        ScreenCaptureMonitor.captureListeners.add(ScreenshotUtil.screenshotListener)
        try {
            ScreenCaptureReporter().onScreenCaptured()
            assertTrue(ScreenshotUtil.lastScreenshotTime > 0L)
        } finally {
            ScreenCaptureMonitor.screenshotListeners.remove(ScreenshotUtil.screenshotListener)
        }
        assertTrue(ScreenCaptureMonitor.captureListeners.isEmpty())
    }

    @Test
    fun screenshotsAreToldApartByTheirPath() {
        assertTrue(ScreenCaptureMonitor.isScreenshot("/sdcard/Pictures/Screenshots/Screenshot_2026.png"))
        assertFalse(ScreenCaptureMonitor.isScreenshot("/sdcard/DCIM/Camera/IMG_2026.jpg"))
    }

    @Test
    fun noAttemptGivesAnErrorAndACountOfZero() = runBlocking {
        val (result, count) = ScreenshotUtil.getFirstRecentScreenshotWithRetry(10, 0)
        assertTrue(result is GMResult.Err)
        assertEquals(0, count)
    }
}
