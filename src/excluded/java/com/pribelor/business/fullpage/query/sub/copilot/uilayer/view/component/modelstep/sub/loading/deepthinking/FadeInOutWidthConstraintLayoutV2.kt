/*
 * Makes a ConstraintLayout that reveals or hides itself only by scaling its measured width with
 * progress, since its alpha setter does nothing. While progress is below 1, it fades its cut-off
 * right edge with a gradient mask. Fade requests go to the shared FadeInOutViewGroupHelper through
 * the interface members. relayout requests a new measure, so the width follows progress.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutViewGroup

/**
 * 带渐变遮罩的limit view
 */
class FadeInOutWidthConstraintLayoutV2(context: Context, attrs: AttributeSet?) :
  ConstraintLayout(context, attrs), FadeInOutViewGroup {

  private val animator = ValueAnimator()
  private val animateTime: Long = 366
  override var progress = 1.0f
  override var state = FadeInOutViewGroup.State.VISIBLE
  override fun getAnimator(): ValueAnimator = animator
  override fun getAnimateTime(): Long = animateTime

  /**
   * Reports progress as the alpha and ignores alpha writes, so the fade shows through the width
   * and the edge mask rather than through view transparency.
   */
  override fun getCurAlpha(): Float = progress

  override fun setCurAlpha(curAlpha: Float) = Unit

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

  private val maskWidth: Int = UIUtils.dpToPx(BaseApplication.getAppContext(), 8).toInt()

  private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
  }

  /**
   * A unit-wide horizontal gradient from opaque to transparent. dispatchDraw stretches it to
   * maskWidth and moves it to the right edge through maskMatrix.
   */
  private val maskGradient = LinearGradient(
    0f, 0f, 1f, 0f, intArrayOf(Color.argb(0xFF, 0, 0, 0), Color.argb(0, 0, 0, 0)), null,
    Shader.TileMode.CLAMP
  )

  private val maskMatrix: Matrix = Matrix()

  private fun getMaskLeft(): Float = width.toFloat() - maskWidth


  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    // 修改宽度
    val newWidthMeasureSpec =
      MeasureSpec.makeMeasureSpec((measuredWidth * progress).toInt(), MeasureSpec.EXACTLY)
    setMeasuredDimension(newWidthMeasureSpec, measuredHeight)
  }

  init {
    FadeInOutViewGroup.FadeInOutViewGroupHelper.bindAnimator(this)
  }

  /**
   * Kotlin runs initializers in declaration order, so this block sees the paint and gradient
   * declared above.
   */
  init {
    maskPaint.shader = maskGradient
    maskPaint.isDither = true
  }

  override fun dispatchDraw(canvas: Canvas) {
    // 用 DST_IN 按渐变透明度保留已绘制的内容，让右侧 maskWidth 宽的边缘淡出
    val canvasSaveLevel = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG)
    super.dispatchDraw(canvas)
    if (progress < 1f) {
      // For example, a width of 150 px and a maskWidth of 24 px give left 126, so the gradient
      // runs from opaque at 126 to transparent at 150.
      val left = getMaskLeft()
      maskMatrix.reset()
      maskMatrix.setScale(maskWidth.toFloat(), 1f)
      maskMatrix.postTranslate(left, 0f)
      maskGradient.setLocalMatrix(maskMatrix)
      canvas.drawRect(left, canvas.height.toFloat(), left + maskWidth, 0f, maskPaint)
    }
    canvas.restoreToCount(canvasSaveLevel)
  }
}
