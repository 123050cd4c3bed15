package com.ss.android.business.takephoto.performance

import org.junit.Assert.assertEquals
import org.junit.Test

class AutoRetakeTrackerTest {

    /** One retake reports its capture, its result and its end, each once. */
    @Test
    fun aRetakeReportsEachOfItsStepsOnce() {
        val events = mutableListOf<CameraPerformanceEvent>()
        val tracker = AutoRetakeTracker("c-1", "g-1", null, 0.2, 0.8, Clock { 1000L }, PerformanceListener { events += it }) {}

        tracker.trackCapture("success", "c-2")
        tracker.trackResult("c-2", 0.3, true)
        tracker.trackFlowEnd("completed", "c-2")
        tracker.trackFlowEnd("completed", "c-2")

        assertEquals(listOf("capture", "result", "flow_end"), events.map { it.eventAction })
    }
}
