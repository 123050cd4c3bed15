package com.pribelor.business.drabetia.rate

import com.ss.android.common.utility.TestBaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Instant
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class DrabeTiaRateFrequencyControllerTest {

    private val store: RateRecordStore = KvRateStateStore

    @Test
    fun newUtcDayResetsTodaysCountersButKeepsTheLifetimeCount() {
        var now = Date.from(Instant.parse("2026-12-15T23:30:00Z"))
        val controller = DrabeTiaRateFrequencyController(todayProvider = { now }, logger = {})
        controller.ensureTodayState()
        store.setTodayAttemptCount(2)
        store.setTodaySubmitted(true)
        store.setLifetimeSubmitCount(3)

        controller.ensureTodayState()
        assertEquals(2, store.getTodayAttemptCount())
        assertTrue(store.isTodaySubmitted())

        now = Date.from(Instant.parse("2026-12-16T00:10:00Z"))
        controller.ensureTodayState()
        assertEquals("20261216", store.getRecordKey())
        assertEquals(0, store.getTodayAttemptCount())
        assertFalse(store.isTodaySubmitted())
        assertEquals(3, store.getLifetimeSubmitCount())
    }

    @Test
    fun unwrittenLifetimeSubmitCountStartsFromTheLegacyShowCountOnce() {
        DrabeTiaRatePrefs.lifetimeSubmitCountRaw = -1
        DrabeTiaRatePrefs.legacyLifetimeShowCount = 4
        assertEquals(4, store.getLifetimeSubmitCount())
        DrabeTiaRatePrefs.legacyLifetimeShowCount = 9
        assertEquals(4, store.getLifetimeSubmitCount())

        DrabeTiaRatePrefs.lifetimeSubmitCountRaw = -1
        DrabeTiaRatePrefs.legacyLifetimeShowCount = -5
        assertEquals(0, store.getLifetimeSubmitCount())
    }
}
