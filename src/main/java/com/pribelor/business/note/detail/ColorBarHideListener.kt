package com.pribelor.business.note.detail

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Hides the text colour bar once it has swapped back out. */
class ColorBarHideListener(private val colorBar: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        colorBar.visibility = View.GONE
    }
}
