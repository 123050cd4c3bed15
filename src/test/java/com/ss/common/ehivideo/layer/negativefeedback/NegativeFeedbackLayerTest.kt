package com.ss.common.ehivideo.layer.negativefeedback

import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import app.common.base.video.layer.core.BaseLayer
import com.renvenia.android.h.intelligence.R
import com.ss.android.videoshop.event.IVideoLayerEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The player's "not helpful" panel: shown on its event, it hands the choice to the page and keeps the answer. */
@RunWith(RobolectricTestRunner::class)
class NegativeFeedbackLayerTest {
    private fun event(type: Int) = object : IVideoLayerEvent {
        override fun getType() = type
    }

    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun host(answer: Int, asked: MutableList<Pair<Long, List<Long>>>): BaseLayer.Host {
        val host = BaseLayer.Host(RelativeLayout(RuntimeEnvironment.getApplication()))
        host.addLayer(NegativeFeedbackLayer { type, list -> asked += type to list; answer })
        host.dispatch(event(1005))
        assertEquals(View.VISIBLE, host.root.getChildAt(0).visibility)
        host.root.findViewById<View>(R.id.feedback_confirm).performClick()
        return host
    }

    @Test
    fun confirmingHandsTheChoiceOnAndATakenAnswerIsKeptAsDisliked() {
        val asked = mutableListOf<Pair<Long, List<Long>>>()
        val host = host(1, asked)
        val bundle = host.playEntity.bundle!!
        waitFor { bundle.getLong("video_feedback_status") == 2L }

        assertEquals(listOf(2L to emptyList<Long>()), asked)
        assertEquals(2L, bundle.getLong("video_feedback_status"))
        assertFalse(bundle.getBoolean("feedback_negative_fake"))
    }

    @Test
    fun aRefusedAnswerKeepsNoStatusAndDismissingAsksTheHostToHide() {
        val asked = mutableListOf<Pair<Long, List<Long>>>()
        val host = host(-1, asked)
        waitFor { asked.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(host.playEntity.bundle!!.containsKey("video_feedback_status"))

        val commands = mutableListOf<Int>()
        host.commandListener = { commands += it }
        host.root.getChildAt(0).performClick()
        assertEquals(listOf(1006), commands)
    }
}
