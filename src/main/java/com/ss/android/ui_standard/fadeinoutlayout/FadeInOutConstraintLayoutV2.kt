/*
 * A variant that picks its base height from state. It uses the full measured height when VISIBLE,
 * and the height recorded when fadeOut began when INVISIBLE. It then scales that height by
 * progress and raises it to customMinHeight. The measuring and fade overrides are final, so
 * subclasses cannot change them.
 */
package com.ss.android.ui_standard.fadeinoutlayout

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

open class FadeInOutConstraintLayoutV2(context: Context, attrs: AttributeSet?):
  ConstraintLayout(context, attrs, 0), FadeInOutViewGroup {

  override val animator: ValueAnimator = ValueAnimator()
  override val animateTime: Long = 366L
  override var progress: Float = 1f
  override var state: FadeInOutViewGroup.State = FadeInOutViewGroup.State.VISIBLE

  private var collapsedHeight = 0
  var customMinHeight: Int? = null

  init {
    bindAnimator()
  }

  final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Always measures the children, even when collapsing, so they have sizes once they are shown
    // again.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    val height = when (state) {
      FadeInOutViewGroup.State.INVISIBLE -> collapsedHeight
      FadeInOutViewGroup.State.VISIBLE -> measuredHeight
    }
    // Example: a collapsedHeight of 400 at progress 0.25 measures as 100.
    var h = MeasureSpec.makeMeasureSpec((height * progress).toInt(), MeasureSpec.EXACTLY)
    val nHeight = MeasureSpec.getSize(h)
    customMinHeight?.let { minHeight ->
      h = MeasureSpec.makeMeasureSpec(if (nHeight < minHeight) minHeight else nHeight, MeasureSpec.EXACTLY)
    }
    setMeasuredDimension(widthMeasureSpec, h)
  }

  final override fun changeState(state: FadeInOutViewGroup.State, animated: Boolean, duration: Long, force: Boolean) = setStateAnimated(state, animated, duration, force)

  final override fun setCurAlpha(alpha: Float) { setAlpha(alpha) }

  final override fun fadeOut(duration: Long, animated: Boolean) {
    // Records the current height before the fade starts, so the collapse shrinks from what was on
    // screen.
    collapsedHeight = height
    animateFadeOut(animated, duration)
  }

  final override fun fadeIn(duration: Long, animated: Boolean) = animateFadeIn(animated, duration)

  final override fun relayout() = requestLayout()

  override fun getCurAlpha(): Float = alpha

}
