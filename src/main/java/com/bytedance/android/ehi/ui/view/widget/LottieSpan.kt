/*
 * Embeds a Lottie animation view in text. The factory's view gets its animation setup and a fixed
 * layout size before ViewSpan measures it, so the size becomes an exact measure spec. A
 * LottieProgressListener then relays frame progress to progressListener, and play and cancel drive
 * the animation.
 */
package com.bytedance.android.ehi.ui.view.widget

import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView

class LottieSpan(
    width: Int,
    setAnimation: LottieAnimationView.() -> Unit,
    createLottieAnimationView: () -> LottieAnimationView,
    height: Int,
) : ViewSpan(
    view = createLottieAnimationView().apply {
        setAnimation.invoke(this)
        layoutParams = ViewGroup.LayoutParams(width, height)
    }
), AnimatableSpan {
    val lottieView: LottieAnimationView? = view as? LottieAnimationView

    @JvmField
    var progressListener: ((Float) -> Unit)? = null

    init {
        // Registered once here. Because the listener reads progressListener on every frame,
        // setProgressListener can be called at any time.
        lottieView?.addAnimatorUpdateListener(LottieProgressListener(this))
    }

    override fun play() {
        lottieView?.playAnimation()
    }

    override fun cancel() {
        lottieView?.cancelAnimation()
    }

    override fun setProgressListener(listener: ((Float) -> Unit)?) {
        progressListener = listener
    }
}
