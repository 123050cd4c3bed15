package com.fenrozo.common.popqueue.base

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A request runs the queued popups that match it one after another, in queue order; a popup that
 * reports done is shown, and the round ends back at idle with the finish callback.
 */
@RunWith(RobolectricTestRunner::class)
class PopTaskProcessorTest {

    private class Popup(private val key: String, private val priority: Int, private val page: String) : PopItem {
        var finish: ((PopItem, Boolean) -> Unit)? = null
        var shown = 0
        override fun getKey() = key
        override fun getPriority() = priority
        override fun isActive() = false
        override fun show() { shown++ }
        override fun setFinishListener(listener: Function2<PopItem, Boolean, Unit>) { finish = listener::invoke }
        override fun matches(tag: String, pageName: String, includes: List<String>?, excludes: List<String>) = pageName == page
    }

    @Test
    fun requestRunsMatchingPopupsInTurnThenFinishes() {
        val processor = PopTaskProcessor()
        val rating = Popup("rating", 1, "home")
        val other = Popup("other_page", 2, "profile")
        val guide = Popup("guide", 3, "home")
        processor.taskQueue.addAll(listOf(rating, other, guide))
        var finished = 0
        processor.finishCallback = PopCallback { finished++ }

        processor.stateMachine!!.dispatch(PopStateMachine.Event.RequestEvent("launch", "home", null))
        assertSame(PopStateMachine.State.RunningState, processor.stateMachine!!.state)
        assertSame(rating, processor.currentTask)

        rating.finish!!(rating, true)
        assertEquals(1, rating.shown)
        assertSame(guide, processor.currentTask)

        // A late report from a popup that is no longer current changes nothing.
        rating.finish!!(rating, true)
        assertSame(guide, processor.currentTask)

        guide.finish!!(guide, false)
        assertEquals(0, guide.shown)
        assertEquals(0, other.shown)
        assertSame(PopStateMachine.State.IdleState, processor.stateMachine!!.state)
        assertEquals(1, finished)
    }
}
