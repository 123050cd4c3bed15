package com.pribelor.business.note.detail

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Hides a tool bar once it has faded out. */
class TextEditBarGoneListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }
}
