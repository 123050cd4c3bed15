package com.ss.android.ui_standard.animate

import android.animation.Animator

/**
 * An animator listener that does nothing, for subclasses that override only the callbacks they
 * need.
 */
open class AnimatorListenerBase : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
