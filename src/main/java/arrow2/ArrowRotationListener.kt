/*
 * Copies each animation frame's value onto the arrow's rotation, skipping frames whose animated
 * value is not a Float.
 */
package arrow2

import android.animation.ValueAnimator
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.arrow.UpDownAnimArrow

class ArrowRotationListener(val arrow: UpDownAnimArrow) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        (valueAnimator.animatedValue as? Float)?.let { arrow.rotation = it }
    }
}
