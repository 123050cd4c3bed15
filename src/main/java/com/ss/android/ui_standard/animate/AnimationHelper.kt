/*
 * Runs height animations on views. collapseView animates a RecyclerView starting from its current
 * measured height, and expandView measures a view's full height and animates up to it. Both use
 * the same CubicBezierInterpolator and a 200 ms duration, and both hand onEnd to an animation
 * listener.
 */
package com.ss.android.ui_standard.animate

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.common.utility.ui.CubicBezierInterpolator

object AnimationHelper {
    @JvmStatic
    fun collapseView(v: RecyclerView, onEnd: () -> Unit) {
        val initialHeight = v.measuredHeight
        val a = HeightCollapseAnimation(v, initialHeight)
        a.setAnimationListener(AnimationEndListener(onEnd))
        a.interpolator = CubicBezierInterpolator(0.5f, 1.0f)
        a.duration = 200
        v.startAnimation(a)
    }

    @JvmStatic
    fun expandView(helper: AnimationHelper, v: View, onEnd: () -> Unit) {
        val wm = v.parent
        // The view is measured at exactly the parent's width with unbounded height, so
        // measuredHeight is the full content height at that width. For example, a parent 1080 px
        // wide gives the height the content needs at 1080 px.
        v.measure(
            View.MeasureSpec.makeMeasureSpec(
                (wm as View).width,
                View.MeasureSpec.EXACTLY
            ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val targetHeight = v.measuredHeight
        // The height is set to 1 and the view made visible before the animation starts, so the
        // view grows from almost nothing toward targetHeight.
        v.layoutParams.height = 1
        v.visibility = View.VISIBLE
        val a = ViewFadeHeightAnimation(v, targetHeight)
        a.setAnimationListener(AnimationEndNotifier(onEnd))
        a.interpolator = CubicBezierInterpolator(0.5f, 1.0f)
        a.duration = 200
        v.startAnimation(a)
    }
}
