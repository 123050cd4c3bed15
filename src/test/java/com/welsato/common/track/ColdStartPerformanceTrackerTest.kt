package com.welsato.common.track

import app.lifecycle3.ActivityStackManager
import com.ss.android.common.applog.TeaThread
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.ss.android.common.utility.TestBaseApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class ColdStartPerformanceTrackerTest {
    init { forgetEarlierEvents() }

    @After
    fun tearDown() = ActivityStackManager.removeForegroundListener(ColdStartPerformanceTracker.listener)

    private fun logged() = ShadowLog.getLogsForTag("AppLog").map { it.msg }
        .filter { it.startsWith("onEventV3 dev_feature_stability {") }
        .map { JSONObject(it.substringAfter("onEventV3 dev_feature_stability ")) }

    private fun reports(): List<JSONObject> {
        // The report is built on the thread that ends the last task and sent from the executor.
        Thread.sleep(300)
        shadowOf(TeaThread.getInst().looper).idle()
        return logged()
    }

    /** Waits for the executor's report, then for a spell in which a second one would come. */
    private fun reportsOnceOneCame(): List<JSONObject> {
        val end = System.currentTimeMillis() + 20_000
        while (logged().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(TeaThread.getInst().looper).idle()
            Thread.sleep(10)
        }
        return reports()
    }

    /** What the app process records while it starts, in milliseconds after the cold start. */
    private fun startSession(): ColdStartState {
        val start = System.nanoTime() - 1_000_000_000L
        val ms = 1_000_000L
        val state = ColdStartState(start).apply {
            isNewUser = true
            attachBaseContextEndNanos = start + 10 * ms
            applicationCreateEndNanos = start + 30 * ms
            splashFirstFrameNanos = start + 100 * ms
            mainActivityCreateStartNanos = start + 150 * ms
        }
        synchronized(ColdStartPerformanceTracker.timeline.lock) {
            ColdStartPerformanceTracker.timeline.state = state
        }
        ActivityStackManager.addForegroundListener(ColdStartPerformanceTracker.listener)
        return state
    }

    @Test
    fun theLastTaskToEndReportsTheTimelineOnce() {
        val state = startSession()
        ColdStartPerformanceTracker.setScene("push")
        ColdStartPerformanceTracker.setScene("deeplink")
        val first = ColdStartPerformanceTracker.startTask("init_a", true)
        val second = ColdStartPerformanceTracker.startTask("init_b", false)
        state.mainFirstFrameNanos = state.coldStartNanos + 400_000_000L
        // No task is taken after the main first frame.
        assertEquals(-1L, ColdStartPerformanceTracker.startTask("late", true))
        ColdStartPerformanceTracker.endTask(first)
        assertEquals(emptyList<JSONObject>(), reports())

        ColdStartPerformanceTracker.endTask(second)
        ColdStartPerformanceTracker.endTask(second)
        val report = reportsOnceOneCame().single()
        assertEquals("android_cold_start_performance", report.getString("type"))
        assertEquals("push", report.getString("scene"))
        assertEquals("1", report.getString("is_new_user"))
        assertEquals(2, report.getInt("count"))
        assertEquals(10, report.getLong("attach_base_context_duration"))
        assertEquals(20, report.getLong("application_create_duration"))
        assertEquals(250, report.getLong("main_first_frame_duration"))
        // Only the "direct" scene carries the duration to the main screen.
        assertTrue(!report.has("duration"))
        val slow = JSONObject(report.getString("extra")).getJSONArray("slow_tasks")
        assertEquals(setOf("init_a", "init_b"), (0 until slow.length()).map { slow.getJSONObject(it).getString("name") }.toSet())
    }

    @Test
    fun goingToTheBackgroundEndsTheSessionUnreported() {
        val state = startSession()
        val task = ColdStartPerformanceTracker.startTask("init_a", true)
        state.mainFirstFrameNanos = state.coldStartNanos + 400_000_000L
        ColdStartPerformanceTracker.listener.onBackground()
        ColdStartPerformanceTracker.endTask(task)

        assertEquals(emptyList<JSONObject>(), reports())
        assertEquals(-1L, ColdStartPerformanceTracker.startTask("again", true))
    }
}
