package com.ss.android.common.utility.utils

import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import org.robolectric.RobolectricTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(RobolectricTestRunner::class)
class ViewVisibilityTrackerTest {

    @Test
    fun onceTrackerFiresWhenTheViewIsFullyShownAndAHiddenViewWaitsForAScroll() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val activity = controller.get()
        val shownView = View(activity)
        val hiddenView = View(activity).apply { visibility = View.INVISIBLE }
        activity.setContentView(FrameLayout(activity).apply {
            addView(shownView, FrameLayout.LayoutParams(50, 50))
            addView(hiddenView, FrameLayout.LayoutParams(50, 50))
        })
        controller.start().resume().visible()

        var shown = 0
        val tracker = ViewVisibilityTracker(activity.lifecycle, true)
        tracker.observe(shownView) { shown++ }
        shownView.viewTreeObserver.dispatchOnGlobalLayout()
        tracker.observe(shownView) { shown++ }
        shownView.viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals(1, shown)

        val other = ViewVisibilityTracker(activity.lifecycle)
        var hiddenShown = 0
        val scroll = ViewReadyScrollListener(other, hiddenView) { hiddenShown++ }
        hiddenView.viewTreeObserver.addOnGlobalLayoutListener(
            ViewReadyGlobalLayoutListener(hiddenView, other, { hiddenShown++ }, scroll))
        hiddenView.viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals(0, hiddenShown)
        hiddenView.visibility = View.VISIBLE
        scroll.onScrollChanged()
        assertEquals(1, hiddenShown)
    }
}
