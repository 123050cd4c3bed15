package com.pribelor.business.glivetutor.bizui.module

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import app.viewbinding.LiveTutorBinding
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.show
import kotlinx.coroutines.Dispatchers
import logging.AppLogger

class ElsaZoTutorTransitionModule(context: Context, val binding: LiveTutorBinding) :
    ElsaZoTutorBaseModule(context) {

    /**
     * Built once on first use and reused for every transition.
     */
    private val transitionAnim: Lazy<AnimatorSet> = lazy {
        AnimatorSet().apply {
            val planAnim = ValueAnimator.ofFloat(0.0F, 1.0F).apply {
                duration = 400
                addUpdateListener {
                    val value = it.animatedValue as Float
                    binding.planView.alpha = 1 - value
                }
                addListener(object : Animator.AnimatorListener {

                    override fun onAnimationStart(animation: Animator) {
                        binding.planView.alpha = 1.0F
                        binding.planView.show()
                    }

                    // Alpha goes back to 1 after hiding so the next show starts opaque.
                    override fun onAnimationEnd(animation: Animator) {
                        binding.planView.hide()
                        binding.planView.alpha = 1.0F
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        binding.planView.hide()
                        binding.planView.alpha = 1.0F
                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })
            }

            val tabAnim = ValueAnimator.ofFloat(0.0F, 1.0F).apply {
                duration = 400
                addUpdateListener {
                    val value = it.animatedValue as Float
                    binding.bottomContainer.titleBar.alpha = value
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {

                    }

                    // End and cancel both leave the title bar visible and fully opaque.
                    override fun onAnimationEnd(animation: Animator) {
                        binding.bottomContainer.titleBar.show()
                        binding.bottomContainer.titleBar.alpha = 1.0F
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        binding.bottomContainer.titleBar.show()
                        binding.bottomContainer.titleBar.alpha = 1.0F
                    }

                    override fun onAnimationStart(animation: Animator) {
                        binding.bottomContainer.titleBar.alpha = 0.0F
                        binding.bottomContainer.titleBar.show()
                    }
                })
            }
            // The plan view fades out over 400 ms, then the title bar fades in over 400 ms, 800 ms
            // in all.
            playSequentially(planAnim, tabAnim)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.lottieOverlay.cancelAnimation()
                    binding.lottieOverlay.hide()
                    viewModel.setTransitioning(false)
                }

                // This mirrors onAnimationEnd so that a cancelled transition still clears the
                // transitioning flag; otherwise every later event would be skipped.
                override fun onAnimationCancel(animation: Animator) {
                    binding.lottieOverlay.cancelAnimation()
                    binding.lottieOverlay.hide()
                    viewModel.setTransitioning(false)
                }

                override fun onAnimationStart(animation: Animator) {
                    binding.lottieOverlay.useHardwareAcceleration()
                    binding.lottieOverlay.playAnimation()
                    binding.lottieOverlay.show()
                }
            })
        }
    }

    override fun onBind() {
        subscribeEvent(Dispatchers.Main) {
            viewModel.transitionEvents.collect {
                if (isLoadingState(it)) {

                    AppLogger.log("transition module received transition event: $it")
                    // The flag is set just before start() and cleared only by the set's end or
                    // cancel listener, so events that arrive mid-transition are dropped rather
                    // than queued.
                    if (viewModel.transitionRunning) {
                        AppLogger.log("transition anim is running, skip transition")
                        return@collect
                    }
                    AppLogger.log("do transition anim")

                    viewModel.setTransitioning(true)

                    // The overlay asset must be set before start(), because the set's
                    // onAnimationStart plays it.
                    binding.lottieOverlay.setAnimation("g_live_tutor/putong_ZhuanChang.json")
                    binding.lottieOverlay.setImageAssetsFolder("g_live_tutor/images")

                    transitionAnim.value.start()
                }
            }
        }
    }

    override fun onDetach() {
        transitionAnim.value.cancel()
    }

    override fun releaseWebView() {
        // Cancel before the parent releases, so the listeners can still reset the overlay and the
        // flag.
        transitionAnim.value.cancel()
        super.releaseWebView()
    }

}
