/*
 * Fades a colored mask on a background view in and out with two 400 ms animators, each run from 0
 * to 1 while update listeners turn that fraction into the mask's alpha. bindListeners must run
 * first: it resets the mask to fully transparent and attaches the update listeners, and calling it
 * again attaches them a second time. Starting either direction cancels both animators so only one
 * fade drives the view, and awaitExit also suspends until the fade-out stops.
 */
package com.bytedance.android.ehi.ui.view.dialog

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import com.bytedance.android.ehi.ui.view.utils.ColorAlphaUtils
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class BackgroundFader(
    val backgroundView: View,
    enterInterceptor: TimeInterpolator,
    exitInterceptor: TimeInterpolator,
    val maskColor: Int,
) {

    private val enterAnimator: ValueAnimator = ValueAnimator().apply {
        duration = 400L
        interpolator = enterInterceptor
    }

    private val exitAnimator: ValueAnimator = ValueAnimator().apply {
        duration = 400L
        interpolator = exitInterceptor
    }

    /**
     * Peak alpha of the mask; at enter fraction 0.5 the mask alpha is 0.5 * 0.7 = 0.35.
     */
    val maskAlpha: Float = 0.7F

    fun startEnterAnimation() {
        enterAnimator.cancel()
        exitAnimator.cancel()
        enterAnimator.cancel()
        enterAnimator.setFloatValues(0F, 1F)
        enterAnimator.start()
    }

    fun bindListeners() {
        backgroundView.setBackgroundColor(ColorAlphaUtils.withAlpha(0f,maskColor))
        enterAnimator.addUpdateListener(FadeInUpdateListener(this))
        exitAnimator.addUpdateListener(FadeOutUpdateListener(this))
    }

    // Suspends until the exit fade has ended or been cancelled.
    suspend fun awaitExit() {
        return suspendCancellableCoroutine<Unit> {
            enterAnimator.cancel()
            exitAnimator.cancel()
            exitAnimator.cancel()
            exitAnimator.setFloatValues(0F, 1F)
            exitAnimator.start()

            exitAnimator.addListener(FadeEndListener(it))
        }
    }

    /**
     * Turns the exit animator's end or cancel into a resume; the isActive check covers the
     * cancel-then-end pair and coroutines that were already cancelled.
     */
    private class FadeEndListener(private val continuation: CancellableContinuation<Unit>) :
        Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) = Unit

        override fun onAnimationEnd(animation: Animator) {
            if (continuation.isActive) {
                continuation.resume(Unit)
            }
        }

        override fun onAnimationCancel(animation: Animator) {
            if (continuation.isActive) {
                continuation.resume(Unit)
            }
        }

        override fun onAnimationRepeat(animation: Animator) = Unit
    }
}
