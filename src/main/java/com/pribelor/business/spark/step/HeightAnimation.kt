package com.pribelor.business.spark.step

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/** Animates [view]'s layout height from [startHeight] to [targetHeight] pixels. */
class HeightAnimation(private val view: View, private val targetHeight: Int, private val startHeight: Int) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        view.layoutParams.height = (startHeight + (targetHeight - startHeight) * interpolatedTime).toInt()
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true
}

/** Leaves [view] at [targetHeight] pixels when its height animation ends. */
class HeightAnimationListener(private val targetHeight: Int, private val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        view.layoutParams.height = targetHeight
        view.requestLayout()
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
