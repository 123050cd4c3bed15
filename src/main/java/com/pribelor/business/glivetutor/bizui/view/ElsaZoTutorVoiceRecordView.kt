/*
 * A constraint-layout view that inflates the voice-recording controls, forwards cancel and send
 * taps to settable callbacks, and drives their motion. Callers can set the position and alpha of
 * both buttons and the wave in one step through setTransitionState, or build alpha and translation
 * animators from the companion helpers. The wave Lottie is reset, and optionally replayed, through
 * playOrStopWaveAnimation. On detach, running view animations are cancelled and the wave is
 * stopped and rewound, so nothing keeps animating once the view is off the window.
 */
package com.pribelor.business.glivetutor.bizui.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ui.click.setOnClickBlock
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.ui_standard.playLottieOnce
import viewbinding.GLiveTutorVoiceRecordBinding

/**
 * @Description 语音录制视图
 */
class ElsaZoTutorVoiceRecordView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    val binding: GLiveTutorVoiceRecordBinding

    init {
        // Inflated with attachToParent true, so the layout's views become children of this view
        // itself.
        binding = GLiveTutorVoiceRecordBinding.inflate(LayoutInflater.from(context), this, true)
        // The callbacks are read at click time, so they can be assigned after construction; with a
        // null callback, a tap still vibrates.
        binding.voiceRecordCancelButton.setOnClickBlock {
            VibratorUtils.vibrateIfPermitted()
            onCancelClick?.invoke()
        }
        binding.voiceRecordSendButton.setOnClickBlock {
            VibratorUtils.vibrateIfPermitted()
            onSendClick?.invoke()
        }
    }

    var onSendClick: (() -> Unit)? = null
    var onCancelClick: (() -> Unit)? = null

    fun cancelAnimations() {
        // Cancels only ViewPropertyAnimator animations on this view and its three children; the
        // Lottie playback itself is stopped by playOrStopWaveAnimation.
        animate().cancel()
        binding.voiceRecordCancelButton.animate().cancel()
        binding.voiceRecordSendButton.animate().cancel()
        binding.voiceRecordWaveLottieView.animate().cancel()
    }

    fun playOrStopWaveAnimation(play: Boolean) {
        binding.voiceRecordWaveLottieView.apply {
            // Listeners are removed and the animation is rewound to frame 0 before any replay, so
            // an earlier run cannot fire its listeners or resume partway through.
            removeAllAnimatorListeners()
            cancelAnimation()
            setFrame(0)
            repeatCount = 0
            // With play false, the wave is left stopped on frame 0.
            if (play) {
                playLottieOnce(560, 650)
            }
        }
    }

    /**
     * Sets a snapshot of the transition directly, without animating: both buttons get the same
     * translationY and alpha, and the wave gets only its own alpha.
     */
    fun setTransitionState(translationY: Float, buttonAlpha: Float, waveAlpha: Float) {
        binding.voiceRecordCancelButton.translationY = translationY
        binding.voiceRecordSendButton.translationY = translationY
        binding.voiceRecordCancelButton.alpha = buttonAlpha
        binding.voiceRecordSendButton.alpha = buttonAlpha
        binding.voiceRecordWaveLottieView.alpha = waveAlpha
    }

    override fun onDetachedFromWindow() {
        cancelAnimations()
        playOrStopWaveAnimation(false)
        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * Visible true fades from 0 to 1, false fades from 1 to 0; the animator is returned
         * without being started.
         */
        fun createAlphaAnimator(view: View, visible: Boolean): ObjectAnimator {
            return if (visible) {
                ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
            } else {
                ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)
            }
        }

        /**
         * Visible true slides from the given offset back to 0, false slides from 0 out to the
         * offset; for example, 100f with true moves the view from 100 to 0.
         */
        fun createTranslationYAnimator(view: View, visible: Boolean, translationY: Float): ObjectAnimator {
            return if (visible) {
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, translationY, 0f)
            } else {
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, translationY)
            }
        }
    }
}
