package app.base.common.widget.anim

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Shrinks the view from [initialHeight] to nothing and hides it at the end.
 */
class CollapseAnimation(private val view: View, private val initialHeight: Int) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        if (interpolatedTime >= 1f) {
            view.visibility = View.GONE
            view.layoutParams.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            view.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
        }
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true
}
