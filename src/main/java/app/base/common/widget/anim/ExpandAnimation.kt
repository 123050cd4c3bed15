package app.base.common.widget.anim

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Grows the view's height to [targetHeight], then lets it wrap its content again.
 */
class ExpandAnimation(private val view: View, private val targetHeight: Int) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        view.layoutParams.height = if (interpolatedTime >= 1f) {
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            maxOf(1, (targetHeight * interpolatedTime).toInt())
        }
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true
}
