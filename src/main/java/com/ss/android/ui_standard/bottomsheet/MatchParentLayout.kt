/*
 * A FrameLayout that turns an AT_MOST height spec into EXACTLY at the same size, so wrap_content
 * content fills the height the parent offers. EXACTLY and UNSPECIFIED specs pass through, and the
 * width is never changed.
 */
package com.ss.android.ui_standard.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * 这个布局会对内部的布局进行适配，当他的 measure mode 是 wrap content 的时候，会变成 match parent
 */

open class MatchParentLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : FrameLayout(context, attrs, 0) {

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(
      widthMeasureSpec,
      if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.AT_MOST) {
        val height = View.MeasureSpec.getSize(heightMeasureSpec)
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
      } else { heightMeasureSpec }
    )
  }
}
