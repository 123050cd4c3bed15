/*
 * Spins a RotateLoadingView by turning the animator's float value into a rotation in degrees.
 */
package app.ui

import android.animation.ValueAnimator
import com.bytedance.android.ehi.ui.view.loading.RotateLoadingView

class RotateAnimatorListener(val loadingView: RotateLoadingView) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator?) {
        // Only non-float animated values leave the rotation untouched.
        val value = animator?.animatedValue as? Float
        if (value != null) {
            // For example, an animated value of 0.25 gives 360 × 0.25 = 90 degrees.
            loadingView.rotation = DEFAULT_STYLE * value
        }
    }

    companion object {
        private const val DEFAULT_STYLE = 360
    }
}
