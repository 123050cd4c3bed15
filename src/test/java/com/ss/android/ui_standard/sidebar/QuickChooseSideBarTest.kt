package com.ss.android.ui_standard.sidebar

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Touching the side bar picks the letter of the touched row for the listener, and lifting the
 * finger dismisses the tip after a short delay.
 */
@RunWith(RobolectricTestRunner::class)
class QuickChooseSideBarTest {

    @Test
    fun aTouchSelectsTheRowsLetterAndReleaseDismissesTheTip() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val bar = QuickChooseSideBar(activity, null)
        activity.setContentView(FrameLayout(activity).apply { addView(bar, FrameLayout.LayoutParams(0, 0)) })
        bar.dataList = listOf("A", "B", "C", "D")
        bar.measure(View.MeasureSpec.makeMeasureSpec(bar.layoutParams.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(bar.layoutParams.height, View.MeasureSpec.EXACTLY))
        bar.layout(0, 0, bar.measuredWidth, bar.measuredHeight)
        val events = mutableListOf<String>()
        bar.listener = object : SideBarListener(activity.lifecycleScope) {
            override fun onItemSelected(text: String) { events += "select $text" }
            override fun showTips(text: String) { events += "tip $text" }
            override fun dismissTips() { events += "dismiss" }
        }

        val y = bar.height * 2.5f / 4
        val now = SystemClock.uptimeMillis()
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, y, 0))
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

        assertEquals(listOf("tip C", "select C", "dismiss"), events)
    }
}
