/*
 * Starts a 240 ms decelerating 0-to-1 animator on the composer layout and attaches its update and
 * end listeners.
 */
package com.pribelor.common.business.chatinput.view

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator

class ComposerLayoutAnimationStarter(
    private val layout: ChatInputComposerLayout
) : Runnable {
    override fun run() {
        // Runs only while an animation is flagged and none is stored yet, so repeated posts never
        // start a second animator.
        if (!layout.isAnimating || layout.heightAnimator != null) {
            return
        }
        layout.heightAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 240L
            interpolator = DecelerateInterpolator()
            addUpdateListener(ComposerAnimatorUpdateListener(layout))
            addListener(ComposerAnimatorListener(layout))
            start()
        }
    }
}
