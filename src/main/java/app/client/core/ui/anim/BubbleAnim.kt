package app.client.core.ui.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.view.View

/** One leg of a bubble's bounce: the property animated on [target], its range and timing. */
class BubbleAnimParam(
    val target: View,
    val duration: Long,
    val from: Float,
    val to: Float,
    val propertyName: String,
    val interpolator: TimeInterpolator,
    val repeatCount: Int = 0,
    val onEnd: (() -> Unit)? = null,
)

/** Runs the leg's [BubbleAnimParam.onEnd] when it ends. */
class BubbleAnimListener(private val param: BubbleAnimParam) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        param.onEnd?.invoke()
    }
}
