package com.ss.android.business.flutter.solution.chat.activity

import android.view.ViewGroup
import android.widget.FrameLayout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The router test page shows its own layout, set by the base page from its layout id. */
@RunWith(RobolectricTestRunner::class)
class SmartRouterTestActivityTest {
    @Test
    fun opensWithItsLayout() {
        val activity = Robolectric.buildActivity(SmartRouterTestActivity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        assertTrue(content.getChildAt(0) is FrameLayout)
    }
}
