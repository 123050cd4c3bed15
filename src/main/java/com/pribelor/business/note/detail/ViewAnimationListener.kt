package com.pribelor.business.note.detail

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Shows a tool bar as its animation in starts. */
class ViewAnimationListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }
}
