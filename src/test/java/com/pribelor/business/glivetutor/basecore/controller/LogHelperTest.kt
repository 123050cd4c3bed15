package com.pribelor.business.glivetutor.basecore.controller

import app.ws.TutorEventFlows
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The live tutor's log lines reach the floating log flow only for the socket controllers' tags. */
@RunWith(RobolectricTestRunner::class)
class LogHelperTest {
    // The flow lives for the process: other tests' live tutor pages leave their lines in it.
    @Before
    @After
    fun clearFlow() = TutorEventFlows.events.resetReplayCache()

    @Test
    fun onlyTaggedLinesMeantForTheBizAreForwarded() {
        LogHelper.logInfo("[GWsController] connected", true)
        LogHelper.logWarning("[GWsStateMachine] slow", false)
        LogHelper.logError("[GWsBoardController] failed", null, true)
        LogHelper.logError("[GWsSignalingController] refused", IllegalStateException("x"), true)

        val lines = TutorEventFlows.events.replayCache.filter { line -> listOf("connected", "slow", "failed", "refused").any { "] $it" in line } }
        assertEquals(2, lines.size)
        assertEquals("[I] GWsContext: [GWsController] connected", lines[0])
        // An error line carries the stack trace of its throwable.
        assertEquals(true, lines[1].startsWith("[E] GWsContext: [GWsSignalingController] refused java.lang.IllegalStateException: x"))
    }
}
