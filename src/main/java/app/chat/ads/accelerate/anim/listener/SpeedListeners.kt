package app.chat.ads.accelerate.anim.listener

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.pribelor.business.solving.chat.ads.AccelerateAdContainer

/*
 * The speed-up panel's animation steps: each swaps in the new speed's look once its part of the
 * animation is done.
 */

/** The flash icon has faded out: it takes the new speed's image before fading back in. */
class SpeedFlashListener(private val container: AccelerateAdContainer, private val speed: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) = container.setSpeedFlashIcon(speed)
}

/** The speed text has faded out: it takes the new speed's text and colour before fading back in. */
class SpeedTextListener(private val container: AccelerateAdContainer, private val speed: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) = container.setSpeedText(speed)
}

/**
 * The whole speed-up animation is over: its animators let go of their listeners and the panel shows
 * the new speed's final state (subtitle, progress, watch button).
 */
class SpeedSetListener(
    private val container: AccelerateAdContainer,
    progressAnimator: Animator,
    flashRotateAnimator: Animator,
    flashScaleXAnimator: Animator,
    flashScaleYAnimator: Animator,
    flashHideAnimator: Animator,
    flashShowAnimator: Animator,
    textScaleXAnimator: Animator,
    textScaleYAnimator: Animator,
    textHideAnimator: Animator,
    textShowAnimator: Animator,
    private val speed: Int
) : AnimatorListenerAdapter() {
    private val animators = listOf(
        progressAnimator, flashRotateAnimator, flashScaleXAnimator, flashScaleYAnimator, flashHideAnimator,
        flashShowAnimator, textScaleXAnimator, textScaleYAnimator, textHideAnimator, textShowAnimator
    )

    override fun onAnimationEnd(animation: Animator) {
        animators.forEach { it.removeAllListeners() }
        container.setSpeedInner(speed)
    }
}
