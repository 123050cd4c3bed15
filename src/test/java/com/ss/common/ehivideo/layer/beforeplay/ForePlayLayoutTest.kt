package com.ss.common.ehivideo.layer.beforeplay

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.core.common.layer.host.impl.LayerHostImpl
import com.renvenia.android.h.intelligence.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The view over a video before it plays: what it shows of the video and when its play button starts it. */
@RunWith(RobolectricTestRunner::class)
class ForePlayLayoutTest {
    private val layout = ForePlayLayout(RuntimeEnvironment.getApplication())

    private fun text(id: Int) = layout.findViewById<TextView>(id).let { if (it.visibility == View.VISIBLE) it.text.toString() else null }

    @Test
    fun countsAndLengthsAreShortenedAndMissingOnesHidden() {
        layout.updateData(Bundle().apply {
            putInt("video_play_count", 12345)
            putInt("video_duration", 3725)
            putString("video_title", "Limits")
        })
        assertEquals(listOf("1.2w plays", "62:05", "Limits"), listOf(text(R.id.play_count_tv), text(R.id.duration_tv), text(R.id.title_tv)))

        layout.updateData(Bundle().apply {
            putInt("video_play_count", 9999)
            putString("video_title", "Limits")
            putBoolean("video_title_show_before_play", false)
        })
        assertEquals(listOf("9999 plays", null, null), listOf(text(R.id.play_count_tv), text(R.id.duration_tv), text(R.id.title_tv)))
    }

    @Test
    fun playStartsOnlyAVideoWithASourceThatThePageDoesNotHoldBack() {
        val events = mutableListOf<Int>()
        var holdBack = true
        val layer = ForePlayLayer { holdBack }.apply {
            bindPlayEntity = ForePlayLayer.PlayEntity("https://video.local/v1.mp4")
            layerHost = LayerHostImpl().apply { eventListener = LayerHostImpl.EventListener { events += it.code } }
        }
        layout.setCallback(layer)
        layout.show()

        layout.findViewById<View>(R.id.play_btn).performClick()
        assertEquals(View.VISIBLE, layout.visibility)
        holdBack = false
        layout.findViewById<View>(R.id.play_btn).performClick()
        assertEquals(listOf(207), events)
        assertEquals(View.GONE, layout.visibility)
    }
}
