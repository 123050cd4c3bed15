package com.pribelor.business.note.detail

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/** The note tool bars' 300 ms fades: a bar shows as it fades in and is gone once faded out. */
object ToolBarAnimator {
    val interpolator = DecelerateInterpolator()

    fun fadeIn(view: View) {
        ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).apply {
            duration = 300
            setInterpolator(interpolator)
            addListener(ViewAnimationListener(view))
        }.start()
    }

    fun fadeOut(view: View) {
        ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f).apply {
            duration = 300
            setInterpolator(interpolator)
            addListener(TextEditBarGoneListener(view))
        }.start()
    }
}
