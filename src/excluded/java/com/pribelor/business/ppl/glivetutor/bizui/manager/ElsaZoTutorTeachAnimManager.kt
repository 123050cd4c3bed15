/*
 * Cross-fades an idle image, an AI voice Lottie, a user voice Lottie and a loading Lottie inside
 * one bound layout. The listeners added in init react when a Lottie starts playing: they set its
 * alpha to 1 and start the matching lazily built 333 ms ValueAnimator, which moves alpha between
 * the views. Hide and interrupt animators pause a Lottie, fade it out, and on end or cancel call
 * the cancel methods, which stop and hide Lotties only while their running flag is true. The
 * public flags are shared state that this class only clears, and userInterrupting picks which
 * animator a user voice start triggers.
 */
package com.pribelor.business.ppl.glivetutor.bizui.manager

import android.animation.Animator
import android.animation.ValueAnimator
import androidx.core.animation.doOnCancel
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import com.ss.android.business.widgets.BaseAnimatorStartListener
import com.ss.android.common.utility.extension.hide
import com.ss.android.ui_standard.animate.SafeLottieView
import databinding.LoadingViewBinding
import databinding.TeachContainerBinding
import logging.Logger

class ElsaZoTutorTeachAnimManager(
    private val binding: LoadingViewBinding
) {
    /**
     * Restores full opacity whenever the loading Lottie starts, so alpha values written earlier by
     * the fade animators do not carry over into a new playback.
     */
    class ResetAlphaStartListener(private val view: SafeLottieView) : BaseAnimatorStartListener() {
        override fun onAnimationStart(animation: Animator) {
            started = true
            view.alpha = 1.0f
        }
    }

    class AiVoiceStartListener(
        private val view: SafeLottieView,
        private val manager: ElsaZoTutorTeachAnimManager
    ) : BaseAnimatorStartListener() {
        /**
         * Alpha is set to 1 first, but aiVoiceLottieShowAnim's doOnStart then drops it back to 0
         * and fades it in over 333 ms together with the loading Lottie.
         */
        override fun onAnimationStart(animation: Animator) {
            started = true
            view.alpha = 1.0f
            Logger.info("anim manager show ai voice anim.")
            manager.aiVoiceLottieShowAnim.start()
        }
    }

    class UserVoiceStartListener(
        private val view: SafeLottieView,
        private val manager: ElsaZoTutorTeachAnimManager
    ) : BaseAnimatorStartListener() {
        override fun onAnimationStart(animation: Animator) {
            started = true
            view.alpha = 1.0f
            // The flag is read at start time: when true the user wave replaces the AI wave,
            // otherwise it cross-fades with the idle image.
            val anim = if (manager.userInterrupting) {
                Logger.info("anim manager show user interrupt ai voice anim.")
                manager.userInterruptAIAnim
            } else {
                Logger.info("anim manager show user voice anim.")
                manager.userVoiceLottieShowAnim
            }
            anim.start()
        }
    }

    /**
     * Read through binding on every access, so the animator callbacks always touch the views of
     * the current binding.
     */
    private val teachContainerInclude: TeachContainerBinding
        get() = binding.teachContainerInclude

    //是否正在展示回答语音动画
    var aiVoiceRunning = false

    //是否正在展示用户语音动画
    var userVoiceRunning = false

    //是否展示用户打断对话动画
    var userInterrupting = false

    /**
     * The listeners reach the animators only when a Lottie starts, so each lazy animator is built
     * on its first use, not here.
     */
    init {
        val userVoiceLottie = teachContainerInclude.userVoiceLottie
        userVoiceLottie.addAnimatorListener(UserVoiceStartListener(userVoiceLottie, this))
        val aiVoiceLottie = teachContainerInclude.aiVoiceLottie
        aiVoiceLottie.addAnimatorListener(AiVoiceStartListener(aiVoiceLottie, this))
        val loadingLottie = binding.loadingLottie
        loadingLottie.addAnimatorListener(ResetAlphaStartListener(loadingLottie))
    }

    fun cancelAIVoiceLottie() {
        // The flag guard makes repeat calls do nothing, for example when cancelAllAnim follows a
        // hide animator whose own end callback has already run this.
        if (!aiVoiceRunning) {
            return
        }
        Logger.info("anim manager cancel ai voice lottie.")
        aiVoiceRunning = false
        //取消loading动画
        val loadingLottie = binding.loadingLottie
        loadingLottie.cancelAnimation()
        loadingLottie.hide()
        //取消回答语音波动画
        val aiVoiceLottie = teachContainerInclude.aiVoiceLottie
        aiVoiceLottie.cancelAnimation()
        aiVoiceLottie.hide()
    }

    fun cancelUserVoiceLottie() {
        if (!userVoiceRunning) {
            return
        }
        Logger.info("anim manager cancel user voice lottie.")
        userVoiceRunning = false
        val userVoiceLottie = teachContainerInclude.userVoiceLottie
        userVoiceLottie.cancelAnimation()
        userVoiceLottie.hide()
    }

    /**
     * Cancelling a started animator runs its doOnCancel and then its doOnEnd, so hide and
     * interrupt animators already call the cancel methods; the two calls at the end cover Lotties
     * that are still playing with no animator active.
     */
    fun cancelAllAnim() {
        Logger.info("anim manager cancel all anim.")
        aiVoiceLottieShowAnim.cancel()
        aiVoiceLottieHideAnim.cancel()
        userVoiceLottieShowAnim.cancel()
        userVoiceLottieHideAnim.cancel()
        userInterruptAIAnim.cancel()
        cancelAIVoiceLottie()
        cancelUserVoiceLottie()
    }

    //展示回答语音的动画：静态图片渐隐，回答语音波动画渐显
    private val aiVoiceLottieShowAnim: ValueAnimator by lazy {
        // Each value v sets the AI wave and loading Lottie to v and the idle image to 1 - v; at v
        // = 0.25 that is 0.25 and 0.75, so the summed alpha stays 1. Cancel and end both jump to
        // the final state, so a cut-off fade still leaves the wave fully visible.
        ValueAnimator.ofFloat(0F, 1F).apply {
            doOnStart {
                teachContainerInclude.apply {
                    aiVoiceLottie.alpha = 0F
                    binding.loadingLottie.alpha = 0F
                    idleImage.alpha = 1F
                }
            }
            addUpdateListener {
                val value = it.animatedValue as Float
                teachContainerInclude.apply {
                    aiVoiceLottie.alpha = value
                    binding.loadingLottie.alpha = value
                    idleImage.alpha = 1 - value
                }
            }
            doOnCancel {
                teachContainerInclude.apply {
                    aiVoiceLottie.alpha = 1F
                    binding.loadingLottie.alpha = 1F
                    idleImage.alpha = 0F
                }
            }
            doOnEnd {
                teachContainerInclude.apply {
                    aiVoiceLottie.alpha = 1F
                    binding.loadingLottie.alpha = 1F
                    idleImage.alpha = 0F
                }
            }
            duration = 333L
        }
    }

    //隐藏回答语音的动画：回答语音波动画渐隐，静态图片渐显，结束后取消回答语音动画
    private val aiVoiceLottieHideAnim: ValueAnimator by lazy {
        // Both Lotties are paused first, so the fade-out shows a frozen frame. On end or cancel,
        // cancelAIVoiceLottie stops and hides them before their alphas go back to 1. This leaves
        // the hidden views at full opacity for the next show, with the idle image fully visible.
        ValueAnimator.ofFloat(0F, 1F).apply {
            doOnStart {
                teachContainerInclude.apply {
                    aiVoiceLottie.alpha = 1F
                    binding.loadingLottie.alpha = 0F
                    idleImage.alpha = 1F
                    binding.loadingLottie.pauseAnimation()
                    aiVoiceLottie.pauseAnimation()
                }
            }
            addUpdateListener {
                val value = it.animatedValue as Float
                teachContainerInclude.apply {
                    aiVoiceLottie.alpha = 1 - value
                    binding.loadingLottie.alpha = 1 - value
                    idleImage.alpha = value
                }
            }
            doOnCancel {
                cancelAIVoiceLottie()
                teachContainerInclude.apply {
                    aiVoiceLottie.alpha = 1F
                    binding.loadingLottie.alpha = 1F
                    idleImage.alpha = 1F
                }
            }
            doOnEnd {
                cancelAIVoiceLottie()
                teachContainerInclude.apply {
                    aiVoiceLottie.alpha = 1F
                    binding.loadingLottie.alpha = 1F
                    idleImage.alpha = 1F
                }
            }
            duration = 333L
        }
    }

    //展示用户语音的动画：静态图片渐隐，用户语音波动画渐显
    private val userVoiceLottieShowAnim: ValueAnimator by lazy {
        // Same cross-fade as the AI show, without the loading Lottie: at v = 0.6 the user wave is
        // at 0.6 and the idle image at 0.4.
        ValueAnimator.ofFloat(0F, 1F).apply {
            doOnStart {
                teachContainerInclude.apply {
                    userVoiceLottie.alpha = 0F
                    idleImage.alpha = 1F
                }
            }
            addUpdateListener {
                val value = it.animatedValue as Float
                teachContainerInclude.apply {
                    userVoiceLottie.alpha = value
                    idleImage.alpha = 1 - value
                }
            }
            doOnCancel {
                teachContainerInclude.apply {
                    userVoiceLottie.alpha = 1F
                    idleImage.alpha = 0F
                }
            }
            doOnEnd {
                teachContainerInclude.apply {
                    userVoiceLottie.alpha = 1F
                    idleImage.alpha = 0F
                }
            }
            duration = 333L
        }
    }

    //隐藏用户语音的动画：用户语音波动画渐隐，静态图片渐显
    private val userVoiceLottieHideAnim: ValueAnimator by lazy {
        // The paused user wave fades out while the idle image fades in. End or cancel hides the
        // wave through cancelUserVoiceLottie and then resets both alphas to 1.
        ValueAnimator.ofFloat(0F, 1F).apply {
            doOnStart {
                teachContainerInclude.apply {
                    userVoiceLottie.pauseAnimation()
                    userVoiceLottie.alpha = 1F
                    idleImage.alpha = 0F
                }
            }
            addUpdateListener {
                val value = it.animatedValue as Float
                teachContainerInclude.apply {
                    userVoiceLottie.alpha = 1 - value
                    idleImage.alpha = value
                }
            }
            doOnCancel {
                cancelUserVoiceLottie()
                teachContainerInclude.apply {
                    userVoiceLottie.alpha = 1F
                    idleImage.alpha = 1F
                }
            }
            doOnEnd {
                cancelUserVoiceLottie()
                teachContainerInclude.apply {
                    userVoiceLottie.alpha = 1F
                    idleImage.alpha = 1F
                }
            }
            duration = 333L
        }
    }

    //用户打断对话时的展示动画：用户语音波动画渐显，ai语音波渐隐
    private val userInterruptAIAnim: ValueAnimator by lazy {
        // The idle image is held at 0 for the whole swap because the view goes straight from one
        // wave to the other. The AI wave is paused and faded out, then stopped and hidden on end
        // or cancel, while the user wave finishes at 1.
        ValueAnimator.ofFloat(0F, 1F).apply {
            doOnStart {
                teachContainerInclude.apply {
                    userVoiceLottie.alpha = 0F
                    aiVoiceLottie.pauseAnimation()
                    idleImage.alpha = 0F
                }
            }
            addUpdateListener {
                val value = it.animatedValue as Float
                teachContainerInclude.apply {
                    aiVoiceLottie.alpha = 1 - value
                    binding.loadingLottie.alpha = 1 - value
                    userVoiceLottie.alpha = value
                }
            }
            doOnCancel {
                cancelAIVoiceLottie()
                teachContainerInclude.apply {
                    aiVoiceLottie.alpha = 1F
                    binding.loadingLottie.alpha = 1F
                    userVoiceLottie.alpha = 1F
                }
            }
            doOnEnd {
                cancelAIVoiceLottie()
                teachContainerInclude.apply {
                    aiVoiceLottie.alpha = 1F
                    binding.loadingLottie.alpha = 1F
                    userVoiceLottie.alpha = 1F
                }
            }
            // All five animators share this 333 ms length, so any show can be followed by its
            // matching hide with the same timing.
            duration = 333L
        }
    }
}
