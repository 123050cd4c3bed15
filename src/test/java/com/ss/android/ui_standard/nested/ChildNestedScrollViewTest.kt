package com.ss.android.ui_standard.nested

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import scrolling.ScrollableLayout

@RunWith(RobolectricTestRunner::class)
class ChildNestedScrollViewTest {

    /** What the scrolling parent is asked while the finger goes down and drags up by 50 px. */
    private fun parentRequests(contentHeight: Int): List<Boolean> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val requests = mutableListOf<Boolean>()
        val parent = object : ScrollableLayout(activity) {
            override fun requestDisallowInterceptTouchEvent(disallow: Boolean) {
                requests += disallow
            }
        }
        val child = ChildNestedScrollView(activity)
        child.addView(LinearLayout(activity).apply { addView(View(activity), 100, contentHeight) })
        parent.addView(child, 100, 200)
        activity.setContentView(parent)
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        parent.measure(exactly(100), exactly(200))
        parent.layout(0, 0, 100, 200)
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 50f)) {
            child.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 50f, y, 0))
        }
        return requests
    }

    @Test
    fun holdsTheScrollingParentWhileItCanScrollAndHandsTheDragBackWhenItCannot() {
        assertEquals(listOf(true, true), parentRequests(contentHeight = 1000).take(2))
        assertEquals(listOf(true, false), parentRequests(contentHeight = 100).take(2))
    }
}
