/*
 * Copies each animation frame's value into the arrow's rotation, and ignores frames whose animated
 * value is not a Float.
 */
package arrow

import android.animation.ValueAnimator
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.arrow.UpDownAnimArrow

class ArrowRotationListener(val arrow: UpDownAnimArrow) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        (animation.animatedValue as? Float)?.let {
            arrow.rotation = it
        }
    }
}
