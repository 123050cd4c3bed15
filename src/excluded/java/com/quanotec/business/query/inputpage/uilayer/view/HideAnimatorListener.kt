package com.quanotec.business.query.inputpage.uilayer.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Ends the hide run of the input page: once the slide-out is done, the page's views are hidden. */
class HideAnimatorListener(
    private val owner: QueryInputPageView,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        animation.removeListener(this)
        owner.rootView.visibility = View.INVISIBLE
    }
}
