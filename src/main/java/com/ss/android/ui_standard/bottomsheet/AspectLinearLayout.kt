/*
 * A LinearLayout whose height, max height and top padding can be set as fractions of the screen
 * height, from XML attributes or from the setters. onMeasure first forces any fixed height as an
 * EXACTLY spec and then caps AT_MOST and EXACTLY specs at the max height. When a corner radius is
 * set, onDraw clips the canvas to a rounded rectangle over the drawing rect.
 */
package com.ss.android.ui_standard.bottomsheet

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ScreenUtils
import kotlin.math.min

/**
 * 指定当前的 LinearLayout 的尺寸
 */

open class AspectLinearLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : LinearLayout(context, attrs, 0) {

  private val screenHeight by lazy {
    ScreenUtils.getScreenHeight(BaseApplication.getAppContext())
  }
  /**
   * -1 means unset; onMeasure only uses values above zero.
   */
  private var aspectHeight: Int = -1
  private var maxHeight: Int = -1
  /**
   * Eight values, an x and a y radius for each of the four corners, in the form Path.addRoundRect
   * takes; null turns clipping off.
   */
  private var roundRadii: FloatArray? = null
  private val path by lazy {
    Path()
  }

  init {
    val topHeight : Float
    val maxHeightAspect : Float
    // Values are read by index in this array's order (0 height, 1 max height, 2 top padding), and
    // each defaults to 0.
    context.theme.obtainStyledAttributes(attrs, intArrayOf(
      R.attr.aspectHeight,
      R.attr.aspectMaxHeight,
      R.attr.aspectPaddingTop), 0, 0)
      .run {
        maxHeightAspect = this.getFloat(1, 0F)
        this.getFloat(0, 0F).let {
          // A factor of 0.5 on a 2000 px screen gives 1000 px; unlike setHeight, the factor here
          // is not capped at 1, and the default 0 gives 0, which onMeasure ignores.
          aspectHeight = (screenHeight * it).toInt()
        }
        topHeight = this.getFloat(2, 0F)* screenHeight
        recycle()
      }
    setMaxHeight(maxHeightAspect)
    if (topHeight > 0) {
      this.setPadding(
        paddingLeft,
        topHeight.toInt().coerceAtLeast(paddingTop),
        paddingRight,
        paddingBottom
      )
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    roundRadii?.let {
      path.reset()
      path.addRoundRect(rectF, it, Path.Direction.CW)
      canvas.clipPath(path, Region.Op.INTERSECT)
    }
  }



  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    var newHeightMeasureSpec = heightMeasureSpec
    // A fixed height replaces whatever spec the parent passed.
    if (aspectHeight > 0) {
      newHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(aspectHeight, View.MeasureSpec.EXACTLY)
    }

    if (maxHeight > 0) {
      val specMode = MeasureSpec.getMode(newHeightMeasureSpec)
      // UNSPECIFIED passes through uncapped. EXACTLY 1200 with maxHeight 900 becomes EXACTLY 900,
      // and AT_MOST is replaced by AT_MOST maxHeight whatever the parent's size was.
      when (specMode) {
        View.MeasureSpec.AT_MOST ->
          newHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
        View.MeasureSpec.EXACTLY -> {
          val height = min(MeasureSpec.getSize(newHeightMeasureSpec), maxHeight)
          newHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        }
      }
    }

    super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
  }

  /**
   * 设置他的最大高度（按照百分比），小于1
   */
  fun setMaxHeight(param : Float) {
    if (param > 0) {
      // The factor is capped at 1, so 1.5 gives the full screen height; zero or negative values
      // keep the previous cap.
      maxHeight = (ScreenUtils.getScreenHeight(context.applicationContext) * min(param, 1F)).toInt()
    }
  }

  /**
   * 设置自身的高度，按照百分比计算
   */
  fun setHeight(param : Float) {
    if (param > 0) {
      // Same capping as setMaxHeight; zero or negative values keep the previous height.
      aspectHeight = (ScreenUtils.getScreenHeight(context.applicationContext) * min(param, 1F)).toInt()
    }
  }

  /**
   * 设置圆角半径，传入正数
   */
  fun setRoundRadius(param: Float) {
    if (param > 0) {
      // All eight radii are equal, so every corner gets the same circular radius; zero or negative
      // clears clipping.
      roundRadii = floatArrayOf(
        param,
        param,
        param,
        param,
        param,
        param,
        param,
        param,
      )
    } else {
      roundRadii = null
    }
  }

  /**
   * Rebuilt on each access from getDrawingRect, which includes the scroll offset, so the clip
   * follows the visible area.
   */
  private val rectF: RectF
    get() {
      val rect = Rect()
      getDrawingRect(rect)
      return RectF(rect)
    }
}
