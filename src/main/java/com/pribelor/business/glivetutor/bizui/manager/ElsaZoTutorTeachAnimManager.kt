/*
 * Drives the fade between the AI voice lottie views and the teach background. When aiVoiceLottie
 * starts playing, the init listener starts the show fade. The hide and interrupt fades end by
 * stopping and hiding both lotties through cancelAIVoiceLottie. The three lazily built animators
 * write to the same views, so if two run at once, whichever listener fires last sets the alphas;
 * cancelAllAnimations cancels all three before hiding the lotties.
 */
package com.pribelor.business.glivetutor.bizui.manager

import android.animation.Animator
import android.animation.ValueAnimator
import androidx.core.animation.addListener
import app.viewbinding.BottomBinding
import app.viewbinding.LiveTutorBinding
import com.ss.android.business.widgets.AnimatorStateListener
import com.ss.android.common.utility.extension.gone
import logging.AppLogger

/**
 * Fades the AI voice lottie views against the background view. All three animators run 0 to 1 over 333 ms
 * and differ only in how they map that value to alpha.
 */
class ElsaZoTutorTeachAnimManager(val binding: LiveTutorBinding) {
  companion object {
    private const val AI_VOICE_SHOW_ANIMATION_DURATION = 333L
  }

  /**
   * Gates cancelAIVoiceLottie: while this is false, that method returns at once, and its one real
   * run sets it back to false. Repeated cancels from end, cancel and cancelAllAnimations therefore
   * stop the lotties only once. Nothing in this class sets it to true.
   */
  var aiVoiceLottieActive: Boolean = false
  /**
   * Reads binding.teachBinding on each access; that binding holds aiVoiceLottie and
   * backgroundView, while backgroundEdgeLottie sits on binding itself.
   */
  val teachContainerInclude: BottomBinding
    get() = binding.teachBinding

  /**
   * Lottie views fade in while the background view fades out. End and cancel both snap to the fully shown
   * state, so a cancelled fade never leaves them half visible.
   */
  val aiVoiceLottieShowAnim: ValueAnimator by lazy {
    ValueAnimator.ofFloat(0f, 1f).apply {
      duration = AI_VOICE_SHOW_ANIMATION_DURATION
      addUpdateListener {
        val value = it.animatedValue as Float
        teachContainerInclude.aiVoiceLottie.alpha = value
        binding.backgroundEdgeLottie.alpha = value
        teachContainerInclude.backgroundView.alpha = 1f - value
      }
      addListener(onStart = {
        teachContainerInclude.aiVoiceLottie.alpha = 0f
        binding.backgroundEdgeLottie.alpha = 0f
        teachContainerInclude.backgroundView.alpha = 1f
      })
      addListener(onEnd = {
        teachContainerInclude.aiVoiceLottie.alpha = 1f
        binding.backgroundEdgeLottie.alpha = 1f
        teachContainerInclude.backgroundView.alpha = 0f
      })
      addListener(onCancel = {
        teachContainerInclude.aiVoiceLottie.alpha = 1f
        binding.backgroundEdgeLottie.alpha = 1f
        teachContainerInclude.backgroundView.alpha = 0f
      })
    }
  }

  /**
   * Reverse of the show fade: the update maps lotties to 1 - value and the background view to
   * value, so at 0.25 the lotties are at 0.75 and the background at 0.25. Lottie playback is
   * paused at start so the frame freezes while it fades.
   */
  val aiVoiceLottieHideAnim: ValueAnimator by lazy {
    ValueAnimator.ofFloat(0f, 1f).apply {
      duration = AI_VOICE_SHOW_ANIMATION_DURATION
      addUpdateListener {
        val value = it.animatedValue as Float
        teachContainerInclude.aiVoiceLottie.alpha = 1f - value
        binding.backgroundEdgeLottie.alpha = 1f - value
        teachContainerInclude.backgroundView.alpha = value
      }
      addListener(onStart = {
        teachContainerInclude.aiVoiceLottie.alpha = 1f
        binding.backgroundEdgeLottie.alpha = 0f
        teachContainerInclude.backgroundView.alpha = 1f
        binding.backgroundEdgeLottie.pauseAnimation()
        teachContainerInclude.aiVoiceLottie.pauseAnimation()
      })
      // cancelAIVoiceLottie only stops and hides the lotties while aiVoiceLottieActive is true,
      // but the alpha reset to 1 runs either way, so a later show starts from opaque views.
      addListener(onEnd = {
        cancelAIVoiceLottie()
        teachContainerInclude.aiVoiceLottie.alpha = 1f
        binding.backgroundEdgeLottie.alpha = 1f
        teachContainerInclude.backgroundView.alpha = 1f
      })
      addListener(onCancel = {
        cancelAIVoiceLottie()
        teachContainerInclude.aiVoiceLottie.alpha = 1f
        binding.backgroundEdgeLottie.alpha = 1f
        teachContainerInclude.backgroundView.alpha = 1f
      })
    }
  }

  /**
   * Like the hide fade, but the background view stays hidden and is never animated.
   */
  private val userInterruptAIAnim: ValueAnimator by lazy {
    ValueAnimator.ofFloat(0f, 1f).apply {
      duration = AI_VOICE_SHOW_ANIMATION_DURATION
      addUpdateListener {
        val value = it.animatedValue as Float
        teachContainerInclude.aiVoiceLottie.alpha = 1f - value
        binding.backgroundEdgeLottie.alpha = 1f - value
      }
      addListener(onStart = {
        teachContainerInclude.backgroundView.alpha = 0f
        teachContainerInclude.aiVoiceLottie.pauseAnimation()
      })
      // Ends like the hide fade, but backgroundView keeps the 0 set in onStart.
      addListener(onEnd = {
        cancelAIVoiceLottie()
        teachContainerInclude.aiVoiceLottie.alpha = 1f
        binding.backgroundEdgeLottie.alpha = 1f
      })
      addListener(onCancel = {
        cancelAIVoiceLottie()
        teachContainerInclude.aiVoiceLottie.alpha = 1f
        binding.backgroundEdgeLottie.alpha = 1f
      })
    }
  }

  init {
    // Fade the AI voice lottie in as soon as its playback starts.
    teachContainerInclude.aiVoiceLottie.addAnimatorListener(object : AnimatorStateListener() {
      // Runs on every playback start of aiVoiceLottie, so each replay restarts the show fade from
      // 0. The alpha of 1 set here is overwritten by the show fade's onStart, which sets it to 0.
      override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        started = true
        teachContainerInclude.aiVoiceLottie.alpha = 1f
        AppLogger.info("anim manager show ai voice anim.")
        // Keyed off aiVoiceLottie only, but the fade also drives backgroundEdgeLottie and the background view.
        aiVoiceLottieShowAnim.start()
      }
    })

    binding.backgroundEdgeLottie.addAnimatorListener(object : AnimatorStateListener() {
      override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        started = true
        binding.backgroundEdgeLottie.alpha = 1f
      }
    })
  }


  fun cancelAllAnimations() {
    AppLogger.info("anim manager cancel all anim.")
    // ValueAnimator.cancel fires onCancel only for started animators. A running show fade snaps
    // the lotties to shown, and a running hide fade calls cancelAIVoiceLottie. The final call
    // still stops the lotties if they are active and no fade was running.
    aiVoiceLottieShowAnim.cancel()
    aiVoiceLottieHideAnim.cancel()
    userInterruptAIAnim.cancel()
    cancelAIVoiceLottie()
  }

  fun cancelAIVoiceLottie() {
    if (!aiVoiceLottieActive) {
      return
    }
    AppLogger.info("anim manager cancel ai voice lottie.")
    aiVoiceLottieActive = false
    // Stops playback and calls gone() on both lotties but leaves their alpha as it is, which is
    // why the hide fades reset alpha afterwards.
    binding.backgroundEdgeLottie.run {
      cancelAnimation()
      gone()
    }
    teachContainerInclude.aiVoiceLottie.run {
      cancelAnimation()
      gone()
    }
  }
}
