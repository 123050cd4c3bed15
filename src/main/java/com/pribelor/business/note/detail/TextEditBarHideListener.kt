package com.pribelor.business.note.detail

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Shows the text bar again as the colour bar hides back into it. */
class TextEditBarHideListener(private val textEditBar: View) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        textEditBar.visibility = View.VISIBLE
    }
}
