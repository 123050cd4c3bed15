/*
 * Runs a screen transition whenever the business state flow reports a loading state. A Lottie
 * overlay plays while the plan container fades out over 400 ms, and the teach container then fades
 * in over 400 ms. The shared viewModel.isTransitioning flag is set before the animator set starts
 * and cleared when it ends or is cancelled, so loading states that arrive mid-transition are
 * dropped. The set is built lazily, and detaching or releasing the web view cancels it, which runs
 * the same cleanup as a normal end.
 */
package com.pribelor.business.glivetutor.bizui.module

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import com.airbnb.lottie.RenderMode
import app.viewbinding.LiveTutorBinding
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.show
import kotlinx.coroutines.Dispatchers
import logging.AppLogger

class ElsaZoTutorTransitionModule(context: Context, val binding: LiveTutorBinding) :
    ElsaZoTutorBaseModule(context) {

    /**
     * Built on first access and reused for every later transition, so listeners are attached only
     * once.
     */
    private val transitionAnim: Lazy<AnimatorSet> = lazy {
        AnimatorSet().apply {
            val planAnim = ValueAnimator.ofFloat(0.0F, 1.0F).apply {
                duration = 400
                addUpdateListener {
                    val value = it.animatedValue as Float
                    // Alpha is the inverse of progress: a value of 0.25 gives alpha 0.75, and 1
                    // gives a fully transparent container.
                    binding.planContainer.alpha = 1 - value
                }
                addListener(object : Animator.AnimatorListener {

                    override fun onAnimationStart(animation: Animator) {
                        binding.planContainer.alpha = 1.0F
                        binding.planContainer.show()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // End and cancel both hide the container and then restore alpha to 1, so
                        // the next time it is shown it is not left transparent.
                        binding.planContainer.hide()
                        binding.planContainer.alpha = 1.0F
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        binding.planContainer.hide()
                        binding.planContainer.alpha = 1.0F
                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })
            }

            // Alpha follows progress directly, from 0 to 1, starting only once planAnim finishes.
            val tabAnim = ValueAnimator.ofFloat(0.0F, 1.0F).apply {
                duration = 400
                addUpdateListener {
                    val value = it.animatedValue as Float
                    binding.teachBinding.teachContainer.alpha = value
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        binding.teachBinding.teachContainer.show()
                        binding.teachBinding.teachContainer.alpha = 1.0F
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        binding.teachBinding.teachContainer.show()
                        binding.teachBinding.teachContainer.alpha = 1.0F
                    }

                    override fun onAnimationStart(animation: Animator) {
                        // Alpha is zeroed before show so the container never appears for a frame
                        // at full opacity.
                        binding.teachBinding.teachContainer.alpha = 0.0F
                        binding.teachBinding.teachContainer.show()
                    }
                })
            }
            // Runs the two fades one after the other, for 800 ms in total.
            playSequentially(planAnim, tabAnim)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                // Clearing the flag here and on cancel lets the next loading state start a new
                // transition.
                override fun onAnimationEnd(animation: Animator) {
                    binding.transitionLottie.cancelAnimation()
                    binding.transitionLottie.hide()
                    viewModel.isTransitioning = false
                }

                override fun onAnimationCancel(animation: Animator) {
                    binding.transitionLottie.cancelAnimation()
                    binding.transitionLottie.hide()
                    viewModel.isTransitioning = false
                }

                override fun onAnimationStart(animation: Animator) {
                    // The overlay starts with the set and is stopped when the set ends, whatever
                    // the length of its own animation.
                    binding.transitionLottie.renderMode = RenderMode.HARDWARE
                    binding.transitionLottie.playAnimation()
                    binding.transitionLottie.show()
                }
            })
        }
    }

    override fun onBind() {
        subscribeEvent(Dispatchers.Main) {
            viewModel.bizStateFlow.collect {
                if (isLoadingState(it)) {

                    AppLogger.log("transition module received transition event: $it")
                    // A loading state that arrives while a transition runs is ignored rather than
                    // restarting the set.
                    if (viewModel.isTransitioning) {
                        AppLogger.log("transition anim is running, skip transition")
                        return@collect
                    }
                    AppLogger.log("do transition anim")

                    viewModel.isTransitioning = true

                    // The overlay assets are set on each transition, before start() triggers
                    // playAnimation in the set's start listener.
                    binding.transitionLottie.setAnimation("g_live_tutor/putong_ZhuanChang.json")
                    binding.transitionLottie.setImageAssetsFolder("g_live_tutor/images")

                    transitionAnim.value.start()
                }
            }
        }
    }

    override fun onDetach() {
        // Cancel runs the cancel listeners, which show the teach container, hide the overlay and
        // reset the flag.
        transitionAnim.value.cancel()
    }

    override fun releaseWebView() {
        transitionAnim.value.cancel()
        super.releaseWebView()
    }

}
