/*
 * Suspends a coroutine until an Animator finishes, and wraps play, stop and reset of a Lottie
 * view. awaitEnd adds a listener for one run: a normal end resumes the caller, while a cancel of
 * either the animator or the coroutine ends the wait by cancellation.
 */
package com.ss.android.common.utility.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.airbnb.lottie.LottieAnimationView
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 直到动画结束才继续执行下一步
 */
suspend fun Animator.awaitEnd(): Unit = suspendCancellableCoroutine { cont ->
    cont.invokeOnCancellation { cancel() }
    addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            if (cont.isActive) {
                cont.cancel()
            }
        }
        override fun onAnimationEnd(animation: Animator) {
            // Removing itself keeps the listener from firing again if the same animator is started
            // later.
            animation.removeListener(this)
            if (cont.isActive) {
                cont.resume(Unit)
            } else {
                cont.cancel()
            }
        }
    })
}

fun LottieAnimationView.playLottie() = playAnimation()

fun LottieAnimationView.stopLottie() = cancelAnimation()

/** Stops the animation and puts it back on its first frame. */
fun LottieAnimationView.resetAnimation() {
    cancelAnimation()
    progress = 0f
}
