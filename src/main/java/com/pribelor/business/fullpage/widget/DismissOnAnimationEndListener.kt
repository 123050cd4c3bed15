/*
 * Animator listener that dismisses the given feedback sheet once the watched animation ends.
 */
package com.pribelor.business.fullpage.widget

import android.animation.Animator
import com.ss.android.ui_standard.animate.AnimatorListenerBase

class DismissOnAnimationEndListener(private val dialog: FeedbackRemainDialog) :
    AnimatorListenerBase() {
    override fun onAnimationEnd(animation: Animator) {
        dialog.dismissSheet()
    }
}
