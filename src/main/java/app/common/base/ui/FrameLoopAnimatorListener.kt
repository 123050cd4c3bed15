package app.common.base.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import com.airbnb.lottie.LottieAnimationView

/**
 * Once the intro of [view] has played, loops its frames [loopStart]..[loopEnd] until it is stopped.
 */
class FrameLoopAnimatorListener(
    private val view: LottieAnimationView,
    private val loopStart: Int,
    private val loopEnd: Int,
) : AnimatorListenerAdapter() {
    private var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (cancelled) return
        view.removeAnimatorListener(this)
        view.setMinAndMaxFrame(loopStart, loopEnd)
        view.repeatCount = ValueAnimator.INFINITE
        view.playAnimation()
    }
}
