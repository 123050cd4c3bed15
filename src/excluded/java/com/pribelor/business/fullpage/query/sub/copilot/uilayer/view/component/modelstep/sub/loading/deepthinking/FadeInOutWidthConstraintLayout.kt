/*
 * Makes a ConstraintLayout that reveals or hides itself by scaling its measured width with
 * progress and by setting its view alpha. Fade requests and state changes go to the shared
 * FadeInOutViewGroupHelper. The helper reaches this view's animator, duration, alpha accessors and
 * relayout hook through the interface members.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutViewGroup

class FadeInOutWidthConstraintLayout(context: Context, attrs: AttributeSet?) :
  ConstraintLayout(context, attrs), FadeInOutViewGroup {

  private val animator = ValueAnimator()
  private val animateTime: Long = 366
  override var progress = 1.0f
  override var state = FadeInOutViewGroup.State.VISIBLE
  override fun getAnimator(): ValueAnimator = animator
  override fun getAnimateTime(): Long = animateTime

  /**
   * Runs after the animator and progress initializers above, so the helper binds to an animator
   * that already exists.
   */
  init {
    FadeInOutViewGroup.FadeInOutViewGroupHelper.bindAnimator(this)
  }

  override fun getCurAlpha(): Float = alpha

  override fun setCurAlpha(curAlpha: Float) {
    alpha = curAlpha
  }

  override fun relayout() {
    requestLayout()
  }

  override fun changeState(
    target: FadeInOutViewGroup.State,
    animated: Boolean,
    duration: Long,
    forceRefresh: Boolean
  ) {
    FadeInOutViewGroup.FadeInOutViewGroupHelper.setStateAnimated(
      this, target, animated, duration, forceRefresh
    )
  }

  override fun fadeIn(duration: Long, animated: Boolean) {
    FadeInOutViewGroup.FadeInOutViewGroupHelper.startFadeIn(this, animated, duration)
  }

  override fun fadeOut(duration: Long, animated: Boolean) {
    FadeInOutViewGroup.FadeInOutViewGroupHelper.startFadeOut(this, animated, duration)
  }

  var customMinHeight: Int? = null

  /**
   * Super measures the children at full width first. Only this view's own width is then cut to
   * measuredWidth times progress, truncated; for example, 300 px at progress 0.5 gives 150 px.
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    // 修改宽度
    val newWidthMeasureSpec =
      MeasureSpec.makeMeasureSpec((measuredWidth * progress).toInt(), MeasureSpec.EXACTLY)
    setMeasuredDimension(newWidthMeasureSpec, measuredHeight)
  }
}
