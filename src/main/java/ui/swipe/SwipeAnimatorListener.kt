/*
 * Passes each animation frame's value to the swipe layout as an offset, and silently skips any
 * value that is not a Float.
 */
package ui.swipe

import android.animation.ValueAnimator
import com.ss.android.ui_standard.swipe.SwipeLayout

class SwipeAnimatorListener(val swipeLayout: SwipeLayout) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        (animation.animatedValue as? Float)?.let {
            swipeLayout.applyOffset(it)
        }
    }
}
