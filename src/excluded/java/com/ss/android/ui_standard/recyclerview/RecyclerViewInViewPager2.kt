/*
 * A RecyclerView for use inside a ViewPager2. It hands every touch event to a ViewPagerTouchHelper
 * first, then dispatches the event normally and returns that result.
 */
package com.ss.android.ui_standard.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import c.y.a.h0.d0.ViewPagerTouchHelper
import c.y.a.y.e.CollectionUtils

class RecyclerViewInViewPager2(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs, 0) {

  // Touch helper that sees every event before the normal dispatch
  private val helperLazy: Lazy<ViewPagerTouchHelper> = CollectionUtils.lazyInit {
    // Built on the first touch, with mode 0 set before use.
    ViewPagerTouchHelper(this).apply {
      mode = 0
    }
  }

  private val helper by helperLazy

  override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
    helper.handleTouch(ev)
    return super.dispatchTouchEvent(ev)
  }

}
