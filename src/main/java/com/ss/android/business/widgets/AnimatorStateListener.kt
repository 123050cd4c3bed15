/*
 * Base animator listener that records whether the animation has started, been cancelled or ended,
 * so subclasses can call super and read the state later.
 */
package com.ss.android.business.widgets

import android.animation.Animator

abstract class AnimatorStateListener : Animator.AnimatorListener {

    var started: Boolean = false

    var cancelled: Boolean = false

    var ended: Boolean = false

    /**
     * Final, so subclasses cannot react to repeats.
     */
    final override fun onAnimationRepeat(animator: Animator) {
        // do nothing
    }

    override fun onAnimationStart(animator: Animator) {
        started = true
    }

    override fun onAnimationCancel(animator: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animator: Animator) {
        ended = true
    }
}
