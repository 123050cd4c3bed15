package com.ss.android.ui_standard.likePopView

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.graphics.PointF
import android.view.View

/** A cubic Bezier path from the start point to the end point through two control points. */
class CurveEvaluator(private val control1: PointF, private val control2: PointF) : TypeEvaluator<PointF> {
    override fun evaluate(fraction: Float, startValue: PointF, endValue: PointF): PointF {
        val rest = 1 - fraction
        val a = rest * rest * rest
        val b = 3 * rest * rest * fraction
        val c = 3 * rest * fraction * fraction
        val d = fraction * fraction * fraction
        return PointF(
            a * startValue.x + b * control1.x + c * control2.x + d * endValue.x,
            a * startValue.y + b * control1.y + c * control2.y + d * endValue.y
        )
    }
}

/** The paths made so far, and how many pops asked for one. */
class EvaluatorCache {
    var count = 0
    val evaluators = mutableListOf<CurveEvaluator>()
}

/** Moves a popped icon along its path. */
class LikeUpdateListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val point = animation.animatedValue as PointF
        view.x = point.x
        view.y = point.y
    }
}

/** A finished pop takes its icon off the view. */
class LikeAnimatorListener(
    private val likePopView: LikePopView,
    private val view: View,
    private val animatorSet: AnimatorSet
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        PlayAnimRemoval(likePopView, view, animatorSet).invoke()
    }
}
