package com.pribelor.business.note.detail

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Shows the text colour bar as it swaps in for the text bar. */
class ColorBarShowListener(private val colorBar: View) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        colorBar.visibility = View.VISIBLE
    }
}
