/*
 * Describes a contract and its extension functions, which give views a fade out and fade in.
 * setStateAnimated chooses fadeOut or fadeIn. Each of those calls animateFadeOut or animateFadeIn,
 * which either run the animator from the current alpha or set alpha and progress straight to the
 * end and request layout. bindAnimator adds an AlphaUpdateListener to the animator and is called
 * from the layouts' init blocks.
 */
package com.ss.android.ui_standard.fadeinoutlayout

import android.animation.ValueAnimator
import heightanim.AlphaUpdateListener
import ranges.RangeUtils

interface FadeInOutViewGroup {
  enum class State {INVISIBLE, VISIBLE}

  fun changeState(state: State, animated: Boolean, duration: Long, force: Boolean)

  fun setCurAlpha(alpha: Float)

  fun fadeOut(duration: Long, animated: Boolean)

  fun fadeIn(duration: Long, animated: Boolean)

  fun relayout()

  val animateTime: Long

  val animator: ValueAnimator

  var progress: Float

  fun getCurAlpha(): Float

  var state: State
}

fun FadeInOutViewGroup.setStateAnimated(newState: FadeInOutViewGroup.State, animated: Boolean, duration: Long, force: Boolean) {
  // Asking for the current state again does nothing unless force is true.
  if (state == newState && !force) {
    return
  }

  // State is set before fadeOut or fadeIn runs, so onMeasure already sees the new state during the
  // fade.
  state = newState
  if (newState == FadeInOutViewGroup.State.INVISIBLE) {
    fadeOut(duration, animated)
  } else {
    fadeIn(duration, animated)
  }
}

fun FadeInOutViewGroup.setState(state: FadeInOutViewGroup.State, animated: Boolean = true, duration: Long = animateTime) =
  changeState(state, animated, duration, false)

fun FadeInOutViewGroup.bindAnimator() {
  animator.addUpdateListener(AlphaUpdateListener(this))
}

fun FadeInOutViewGroup.animateFadeOut(animated: Boolean, duration: Long) {
  animator.cancel()
  if (animated && duration > 0L) {
    // Clamping keeps the start value within 0 to 1.
    val alpha = RangeUtils.clamp(getCurAlpha(), 0f, 1f)
    animator.setFloatValues(alpha, 0f)
    // Duration is scaled by the distance still to cover. For example, alpha 0.4 and 366ms give
    // 146ms, and alpha 0 gives 0ms.
    animator.duration = (alpha * duration).toLong()
    animator.start()
  } else {
    setCurAlpha(0f)
    progress = 0f
    relayout()
  }
}

fun FadeInOutViewGroup.animateFadeIn(animated: Boolean, duration: Long) {
  animator.cancel()
  if (animated && duration > 0L) {
    val alpha = RangeUtils.clamp(getCurAlpha(), 0f, 1f)
    animator.setFloatValues(alpha, 1f)
    // Example: alpha 0.4 and 366ms give 0.6 * 366 = 219ms.
    animator.duration = ((1 - alpha) * duration).toLong()
    animator.start()
  } else {
    setCurAlpha(1f)
    progress = 1f
    relayout()
  }
}

fun FadeInOutViewGroup.hide(animated: Boolean = true, duration: Long = animateTime) = setState(FadeInOutViewGroup.State.INVISIBLE, animated, duration)
/**
 * An overload for FadeInOutConstraintLayout that takes only animated and always uses animateTime.
 */
fun FadeInOutConstraintLayout.hide(animated: Boolean = true) = hide(animated, animateTime)
fun FadeInOutViewGroup.show(animated: Boolean = true, duration: Long = animateTime) = setState(FadeInOutViewGroup.State.VISIBLE, animated, duration)
fun FadeInOutConstraintLayout.show(animated: Boolean = true) = show(animated, animateTime)
