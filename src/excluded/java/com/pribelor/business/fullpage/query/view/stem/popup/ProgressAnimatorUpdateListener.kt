/*
 * Copies each Float frame value to the container's progress, and the same value clamped to 0..1 to
 * its alpha; a frame whose value is not a Float is skipped.
 */
package com.pribelor.business.fullpage.query.view.stem.popup

import android.animation.ValueAnimator

internal class ProgressAnimatorUpdateListener(private val owner: StemContainerAnimator) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(it: ValueAnimator) {
    val progress: Float = it.animatedValue as? Float ?: return
    owner.container.alpha = progress.coerceIn(0f, 1f)
    owner.container.progress = progress
  }
}
