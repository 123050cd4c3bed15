/*
 * Animator listener that makes a view VISIBLE as a show animation starts and GONE once a hide
 * animation ends, so the view stays on screen throughout either animation.
 */
package com.ss.android.business.translate

import android.animation.Animator
import android.view.View
import com.ss.android.ui_standard.widgets.AlphaImageView

class VisibilityAnimatorListener constructor(
    view: AlphaImageView,
    private val visible: Boolean
) : Animator.AnimatorListener {

    private val targetView: View = view

    override fun onAnimationStart(animation: Animator) {
        if (visible) {
            targetView.visibility = View.VISIBLE
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!visible) {
            targetView.visibility = View.GONE
        }
    }

    /**
     * A cancelled animator still reports onAnimationEnd, so a cancelled hide animation still
     * removes the view.
     */
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit

}
