/*
 * Passes each animation frame's value to the owning FadeAnimator's applyAlpha when that value is a
 * Float. Values of any other type are ignored.
 */
package com.ss.android.ui_standard.animate

import android.animation.ValueAnimator

internal class AnimatedFloatUpdateListener(
  private val owner: FadeAnimator
) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animator: ValueAnimator) {
    (animator.animatedValue as? Float)?.let {
      owner.applyAlpha(it)
    }
  }
}
