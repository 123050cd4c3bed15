/*
 * Nests a vertical scroll view inside a horizontal one to scroll on both axes. The outer view
 * takes every touch and hands each event to itself and to the inner view, which getSv() exposes.
 */
package com.pribelor.business.ppl.query.view.stem.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ScrollView

// 滚动事件
class InterceptingScrollView(context: Context) :
  HorizontalScrollView(context, null, 0) {

  private val scrollView: ScrollView = ScrollView(context).apply {
    isVerticalScrollBarEnabled = false
    isHorizontalScrollBarEnabled = false
  }

  fun getSv(): ScrollView {
    return scrollView
  }

  init {
    // -2 is WRAP_CONTENT on both axes, so the inner view can grow past the outer bounds.
    addView(scrollView, FrameLayout.LayoutParams(-2, -2))
  }

  // Intercept every touch so both scroll directions are driven from onTouchEvent
  override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
    return true
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    // The non-short-circuit or makes sure the inner view still gets each event after the outer one
    // handles it.
    return super.onTouchEvent(event) or scrollView.onTouchEvent(event)
  }
}
