/*
 * Defers a call to the dialog's n0 until the animation it is attached to ends.
 */
package com.pribelor.business.ppl.widget

import android.animation.Animator
import com.ss.android.ui_standard.animate.AnimatorListenerBase

class DismissAnimatorListener(private val dialog: FeedbackRemainDialog) : AnimatorListenerBase() {
    override fun onAnimationEnd(animation: Animator) {
        dialog.n0()
    }
}
