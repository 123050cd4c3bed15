package com.pribelor.business.music

import android.os.SystemClock
import android.view.MotionEvent
import com.pribelor.business.music.view.WheelTimelineView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The focus-time ruler: dragging picks whole minutes and stays inside its 5..120 range. */
@RunWith(RobolectricTestRunner::class)
class WheelTimelineViewTest {
    private val wheel = WheelTimelineView(RuntimeEnvironment.getApplication(), null).apply {
        // 1000 px wide with 16 px ticks: one minute is 100 px.
        layout(0, 0, 1000, 200)
    }
    private val picked = mutableListOf<Int>()

    init {
        wheel.onTimeChange.observeForever { picked += it }
    }

    private fun touch(action: Int, x: Float) {
        val now = SystemClock.uptimeMillis()
        wheel.onTouchEvent(MotionEvent.obtain(now, now, action, x, 50f, 0))
    }

    /** Dragging left by 2.5 minutes raises 30 to 32; the next drag starts from the committed 32. */
    @Test
    fun dragPicksWholeMinutesFromTheCommittedValue() {
        wheel.setCurrentTime(30)
        touch(MotionEvent.ACTION_DOWN, 500f)
        touch(MotionEvent.ACTION_MOVE, 250f)
        touch(MotionEvent.ACTION_UP, 250f)
        touch(MotionEvent.ACTION_DOWN, 500f)
        touch(MotionEvent.ACTION_MOVE, 600f)
        assertEquals(listOf(32, 31), picked)
    }

    /** A time past the range is clamped to 120, and a long drag right stops at 5. */
    @Test
    fun timeAndDragStayInsideTheRange() {
        wheel.setCurrentTime(200)
        touch(MotionEvent.ACTION_DOWN, 500f)
        touch(MotionEvent.ACTION_MOVE, 400f)
        touch(MotionEvent.ACTION_MOVE, 500f + 50_000f)
        assertEquals(listOf(120, 5), picked)
    }
}
