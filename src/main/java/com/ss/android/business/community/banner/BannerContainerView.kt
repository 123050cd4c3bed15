package com.ss.android.business.community.banner

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class BannerContainerView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?,
  defaultStyle: Int = 0) : FrameLayout(context, attributeSet, defaultStyle) {

  // Keep parent views from intercepting the touches meant for the banner.
  override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
    // Requested on every intercept pass, so it applies again after a new gesture resets the
    // parent's flag.
    requestDisallowInterceptTouchEvent(true)
    return super.onInterceptTouchEvent(ev)
  }
}
