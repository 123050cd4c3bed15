package com.pribelor.business.solving.chat.legacy.activity

import android.view.ViewGroup
import android.widget.FrameLayout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The router test page opens on its own empty layout. */
@RunWith(RobolectricTestRunner::class)
class SmartRouterTestActivityTest {
    @Test
    fun thePageOpensOnItsLayout() {
        val controller = Robolectric.buildActivity(SmartRouterTestActivity::class.java).setup()
        val page = controller.get()
        val content = page.findViewById<ViewGroup>(android.R.id.content)
        assertTrue(content.getChildAt(0) is FrameLayout)
        assertFalse(page.isFinishing)
        controller.destroy()
    }
}
