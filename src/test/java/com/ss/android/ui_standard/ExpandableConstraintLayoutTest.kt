package com.ss.android.ui_standard

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The layout that widens from its initial width to its target width and back. */
@RunWith(RobolectricTestRunner::class)
class ExpandableConstraintLayoutTest {

    @Test
    fun expandWidensToTheTargetAndCollapseNarrowsBack() {
        val layout = ExpandableConstraintLayout(RuntimeEnvironment.getApplication(), null)
        layout.initialWidth = 40
        layout.targetWidth = 200
        layout.expand()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(200, layout.currentWidth)
        layout.collapse()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(40, layout.currentWidth)
    }
}
