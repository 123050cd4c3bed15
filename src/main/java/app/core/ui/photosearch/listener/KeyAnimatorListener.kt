package app.core.ui.photosearch.listener

import android.animation.Animator
import androidx.fragment.app.Fragment

/**
 * Keeps a looping animation only while [fragment] is added: at the next repeat after the fragment
 * left, the animation is cancelled.
 */
class KeyAnimatorListener(private val fragment: Fragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {
        if (!fragment.isAdded) {
            animation.cancel()
        }
    }
}
