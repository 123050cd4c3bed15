/*
 * Both a normal end and a cancel send NavAction.AnimationEnd to the host view, so the host moves
 * on either way. Start and repeat are ignored.
 */
package com.ss.android.business.privacypolicy.uilayer.view

import android.animation.Animator
import app.ui.action.NavAction

class PrivacyPolicyAnimatorListener(private val host: PrivacyPolicyView) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        host.onAction(NavAction.AnimationEnd)
    }

    override fun onAnimationCancel(animation: Animator) {
        host.onAction(NavAction.AnimationEnd)
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
