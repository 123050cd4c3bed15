package com.ss.common.ehivideo.layer.feedback

import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import app.common.base.player.event.ProgressEvent
import app.common.base.player.layer.core.BaseLayer
import app.common.ehi.video.layer.host.PlayerHost
import com.renvenia.android.h.intelligence.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The player's like/dislike prompt: it shows once half the video is played and hands the answer to the page. */
@RunWith(RobolectricTestRunner::class)
class FeedbackLayerTest {
    private val asked = mutableListOf<Pair<Long, List<Long>?>>()
    private val host = BaseLayer.Host(RelativeLayout(RuntimeEnvironment.getApplication()))

    private fun open(): View {
        host.addLayer(PlayerHost.HostLayerImpl(PlayerHost()))
        host.addLayer(FeedbackLayer { type, list -> synchronized(asked) { asked += type to list }; 1 })
        return host.root.getChildAt(0)
    }

    @Test
    fun halfwayThePromptShowsOnceAndALikeIsKept() {
        val view = open()
        host.sendEvent(ProgressEvent(40_000, 100_000))
        assertEquals(View.GONE, view.visibility)
        host.sendEvent(ProgressEvent(50_000, 100_000))
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(listOf(0L to null), asked)

        view.findViewById<View>(R.id.feedback_positive_iv).performClick()
        val until = System.currentTimeMillis() + 20_000
        while (host.playEntity.extras!!.getLong("video_feedback_status") != 1L && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(1L, host.playEntity.extras!!.getLong("video_feedback_status"))
        assertEquals(listOf(0L to null, 1L to null), asked)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.feedback_result_rl).visibility)
    }

    @Test
    fun aDislikeAsksForTheReasonsPanel() {
        val view = open()
        host.sendEvent(ProgressEvent(60_000, 100_000))
        view.findViewById<View>(R.id.feedback_negative_iv).performClick()
        assertEquals(listOf(1005, 1007), host.sent.filter { it != 200 })
    }
}
