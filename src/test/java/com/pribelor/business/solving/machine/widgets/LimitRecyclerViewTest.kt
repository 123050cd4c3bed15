package com.pribelor.business.solving.machine.widgets

import android.view.View.MeasureSpec
import com.renvenia.android.h.intelligence.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The list's height stays within its limits: a ratio of the screen width, or a size. */
@RunWith(RobolectricTestRunner::class)
class LimitRecyclerViewTest {
    private fun measured(attr: Int, value: String, height: Int, mode: Int): Int {
        val attrs = Robolectric.buildAttributeSet().addAttribute(attr, value).build()
        val list = LimitRecyclerView(RuntimeEnvironment.getApplication(), attrs)
        list.measure(MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, mode))
        return list.measuredHeight
    }

    @Test
    fun aRatioCapsTheHeightAndAMinimumRaisesIt() {
        val screenWidth = RuntimeEnvironment.getApplication().resources.displayMetrics.widthPixels
        assertEquals(screenWidth / 2, measured(R.attr.max_h_ratio, "0.5", screenWidth * 2, MeasureSpec.EXACTLY))
        assertEquals(300, measured(R.attr.min_h, "300px", 100, MeasureSpec.EXACTLY))
        // A height left open is not clamped.
        assertEquals(0, measured(R.attr.min_h, "300px", 100, MeasureSpec.UNSPECIFIED))
    }
}
