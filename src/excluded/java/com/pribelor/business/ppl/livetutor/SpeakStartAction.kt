/*
 * Begins a speaking turn unless the AI is connecting. It stops the microphone animator and
 * vibrates, then stores the start time and whether the recorder tips were visible into the shared
 * Refs. Next it hides the tips, publishes the stream, plays the speak-mode animation and logs
 * speak_start. SpeakEndAction later reads the same Refs to measure the turn.
 */
package com.pribelor.business.ppl.livetutor

import android.view.View
import app.common.base.ui.FrameLoopAnimatorListener
import app.kit.android.ext.isShow
import app.kit.android.ext.setValueSafely
import com.airbnb.lottie.LottieAnimationView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.service.live_tutor.state.AiState
import com.ss.android.ui_standard.animate.SafeLottieView
import kotlin.jvm.internal.Ref

class SpeakStartAction(
    private val fragment: LiveTutorFragment,
    private val startMills: Ref.LongRef,
    private val tipsShow: Ref.BooleanRef
) : () -> Unit {
    override fun invoke() {
        if (fragment.viewModel.aiState.value === AiState.CONNECTING) {
            return
        }
        fragment.microViewAnimator?.stop()
        VibratorUtils.vibrate()
        // Marks the tips as handled, so RecorderTipsCollector will no longer show them.
        fragment.isLoaded = true
        startMills.element = System.currentTimeMillis()
        // The flag must be captured before hideRecorderTips runs, so SpeakEndAction knows whether
        // the tips were on screen when speaking began.
        tipsShow.element = fragment.view?.findViewById<View>(R.id.recorderTips)?.isShow == true
        fragment.hideRecorderTips()
        // Without an attached activity, the stream is not published and isSpeaking is left
        // unchanged, yet the animation and event still run.
        fragment.activity?.let {
            fragment.viewModel.publishStream(it)
            fragment.viewModel.isSpeaking.setValueSafely(true)
        }
        fragment.setViewsVisible(arrayOf<View?>(fragment.view?.findViewById<SafeLottieView>(R.id.microSpeakMode)), true)
        val speakModeView: LottieAnimationView? = fragment.view?.findViewById<SafeLottieView>(R.id.microSpeakMode)
        if (speakModeView != null) {
            // Play the intro frames once; the listener takes over for the following frame range
            speakModeView.setMinAndMaxFrame(0, 50)
            speakModeView.repeatCount = 0
            speakModeView.addAnimatorListener(FrameLoopAnimatorListener(speakModeView, 50, 200))
            speakModeView.playAnimation()
        }
        fragment.eventTracker.trackSpeakEvent(
            fragment.viewModel.getRoomId(),
            fragment.pageData,
            "speak_start",
            null
        )
    }

}
