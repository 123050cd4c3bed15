package com.zalnovo.lynx.renderkit.internal.markdown.scroll

import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AndroidMarkdownScrollOwnershipTest {
    private val intercepts = mutableListOf<Boolean>()
    private val nativeActions = mutableListOf<Int>()
    private var nativeCanScroll = true
    private val ownership = AndroidMarkdownScrollOwnership(
        touchSlop = 10f,
        canNativeScroll = { _, _, _ -> nativeCanScroll },
        requestParentIntercept = { intercepts.add(it) },
    )

    private fun touch(action: Int, x: Float, y: Float) =
        ownership.onTouch(action, x, y, true, 0f, 0f) { nativeActions.add(it); true }

    @Test
    fun verticalGestureIsCancelledForNativeTouchAndThenConsumed() {
        touch(MotionEvent.ACTION_DOWN, 100f, 100f)
        touch(MotionEvent.ACTION_MOVE, 102f, 140f)
        touch(MotionEvent.ACTION_MOVE, 102f, 180f)
        // No horizontal scrolling during a vertical gesture.
        assertFalse(ownership.canScroll(1))
        touch(MotionEvent.ACTION_UP, 102f, 180f)
        // Native handling sees the down, then a cancel in place of the first move, and nothing after.
        assertEquals(listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL), nativeActions)
    }

    @Test
    fun horizontalMoveInsideTheSlopAsksTheParentOnlyWhenTheAnswerChanges() {
        touch(MotionEvent.ACTION_DOWN, 100f, 100f)
        touch(MotionEvent.ACTION_MOVE, 95f, 101f)
        touch(MotionEvent.ACTION_MOVE, 94f, 101f)
        assertEquals(listOf(true), intercepts)
        assertEquals(listOf(MotionEvent.ACTION_DOWN), nativeActions)

        // Ending the gesture releases the intercept it asked for.
        touch(MotionEvent.ACTION_UP, 94f, 101f)
        assertEquals(listOf(true, false), intercepts)
    }

    @Test
    fun contentThatCannotScrollNeverAsksTheParent() {
        nativeCanScroll = false
        touch(MotionEvent.ACTION_DOWN, 100f, 100f)
        assertTrue(touch(MotionEvent.ACTION_MOVE, 95f, 101f))
        touch(MotionEvent.ACTION_UP, 95f, 101f)
        assertEquals(emptyList<Boolean>(), intercepts)
    }
}
