package com.pribelor.business.glivetutor.bizui.view

import android.app.Activity
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The live tutor's voice record bar: its two buttons hand the tap to the page, a transition moves and fades them. */
@RunWith(RobolectricTestRunner::class)
class ElsaZoTutorVoiceRecordViewTest {
    // Taps are debounced: each one waits out the interval before the next.
    private fun tap(button: android.view.View) {
        button.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    @Test
    fun sendAndCancelReachThePageAndTheTransitionMovesTheButtons() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ElsaZoTutorVoiceRecordView(activity, null)
        activity.setContentView(view)
        val taps = mutableListOf<String>()
        // A tap before the page listens does nothing.
        tap(view.binding.voiceRecordSendButton)
        view.onSendClick = { taps.add("send") }
        view.onCancelClick = { taps.add("cancel") }

        tap(view.binding.voiceRecordCancelButton)
        tap(view.binding.voiceRecordSendButton)
        assertEquals(listOf("cancel", "send"), taps)

        view.setTransitionState(translationY = 40f, buttonAlpha = 0.5f, waveAlpha = 0f)
        assertEquals(40f, view.binding.voiceRecordSendButton.translationY)
        assertEquals(0.5f, view.binding.voiceRecordCancelButton.alpha)
        assertEquals(0f, view.binding.voiceRecordWaveLottieView.alpha)
        view.playOrStopWaveAnimation(true)
        view.playOrStopWaveAnimation(false)
        assertEquals(false, view.binding.voiceRecordWaveLottieView.isAnimating)
    }
}
