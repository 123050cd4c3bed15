/*
 * Feeds each Int animation value into the owner's animatedHeight and requests layout so onMeasure
 * reports it.
 */
package heightanim

import android.animation.ValueAnimator

class HeightAnimListener(private val owner: HeightAnimFrameLayout) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val height = animation.animatedValue as? Int ?: return
        owner.animatedHeight = height
        owner.requestLayout()
    }
}
