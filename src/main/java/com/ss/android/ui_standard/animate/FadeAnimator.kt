/*
 * Fades a view in or out with an ease-out ValueAnimator and keeps the wanted state in visible, so
 * a repeated hide or show is ignored. applyAlpha clamps the alpha to 0..1 and toggles the view's
 * visibility.
 */
package com.ss.android.ui_standard.animate

import android.animation.ValueAnimator
import android.view.View
import app.animation.AnimationCurves
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.show
import ranges.RangeUtils

class FadeAnimator(
  private val view: View,
  private val duration: Long
) {
  private val animator = ValueAnimator().apply {
    interpolator = AnimationCurves.easeOut()
  }

  /**
   * Starts from the view's current visibility, and init then snaps alpha to 1 or 0 to match.
   */
  private var visible: Boolean = view.visibility == View.VISIBLE

  init {
    view.alpha = if (visible) 1F else 0F
    animator.addUpdateListener(AnimatedFloatUpdateListener(this))
  }

  fun hide(delay: Long) {
    // Negative delays count as zero, which means an instant change; a positive delay becomes the
    // animator's duration, so hide(300) goes from the current alpha to 0 over 300 ms.
    val actualDelay = if (delay < 0) 0L else delay
    if (!visible) {
      return
    }

    visible = false
    // The flag flips first and any running animation is cancelled, so a show during a fade-out
    // restarts from the alpha the view has now.
    animator.cancel()
    if (actualDelay == 0L) {
      applyAlpha(0F)
    } else {
      animator.run {
        val startValue = view.alpha
        setFloatValues(startValue, 0F)
        setDuration(actualDelay)
        start()
      }
    }
  }

  fun show(delay: Long) {
    val actualDelay = if (delay < 0) 0L else delay

    if (visible) {
      return
    }

    visible = true
    animator.cancel()
    if (actualDelay == 0L) {
      applyAlpha(1F)
    } else {
      // Shown up front so the fade-in can be seen from its first frame.
      view.show()
      animator.run {
        val startValue = view.alpha
        setFloatValues(startValue, 1F)
        setDuration(actualDelay)
        start()
      }
    }
  }

  fun applyAlpha(alpha: Float) {
    view.alpha = RangeUtils.clamp(alpha, 0F, 1F)
    // Hides only when fully transparent and hiding is the goal; any other alpha, such as 0.4,
    // keeps the view shown.
    if (view.alpha == 0F && !visible){
      view.hide()
    } else {
      view.show()
    }
  }
}
