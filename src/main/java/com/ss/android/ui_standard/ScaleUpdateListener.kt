/*
 * Copies each animated value to both scaleX and scaleY of the CardView. The cast needs a
 * Float-valued animator, or it throws ClassCastException.
 */
package com.ss.android.ui_standard

import android.animation.ValueAnimator
import androidx.cardview.widget.CardView

class ScaleUpdateListener(
    private val view: CardView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.scaleX = animation.animatedValue as Float
        view.scaleY = animation.animatedValue as Float
    }
}
