package com.example.photopicker.view.component

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ExpandViewTest {
    @Test
    fun collapseThatReachesZeroEndsClosed() {
        val view = ExpandView(RuntimeEnvironment.getApplication(), null)
        view.animator.setFloatValues(0f, 1f)
        view.animator.setCurrentFraction(1f)
        view.animator.setFloatValues(1f, 0f)
        view.animator.setCurrentFraction(1f)

        assertEquals(ExpandView.State.CLOSED, view.expandState.value)
    }
}
