/*
 * Copies each animated height into the container's fixedHeight and requests layout on every frame.
 * It clears animating once that height equals targetHeight, and skips values that are not Int.
 */
package heightanim

import android.animation.ValueAnimator
import com.ss.android.ui_standard.fadeinoutlayout.AnimNextHeightChangeContainer

class ContainerHeightListener(private val container: AnimNextHeightChangeContainer) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val height = (animation.animatedValue as? Int) ?: return
        container.fixedHeight = height
        if (container.fixedHeight == container.targetHeight) {
            container.animating = false
        }
        container.requestLayout()
    }

}
