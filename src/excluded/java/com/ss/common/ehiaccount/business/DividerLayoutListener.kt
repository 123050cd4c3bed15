/*
 * Grows the root view after each layout pass when a target child reaches past the divider. It
 * reads the target's bottom and the divider's top in window coordinates, adds a margin, and passes
 * any positive overlap to root.setHeight.
 */
package com.ss.common.ehiaccount.business

import android.view.View
import android.view.ViewTreeObserver
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.setHeight

class DividerLayoutListener(val view: View,
                            val viewId: Int,
                            val location: IntArray,
                            val root: View): ViewTreeObserver.OnGlobalLayoutListener {

  val dividerId = R.id.cl_divide

  override fun onGlobalLayout() {
    val target: View? = view.findViewById(viewId)
    val divider: View? = view.findViewById(dividerId)
    if (target == null || divider == null) {
      return
    }
    // location is one scratch array reused for both reads, so each Y value is copied out before
    // the next getLocationInWindow overwrites it. Example: target top 500 and height 100 give 600,
    // divider top 580, margin 16, so distance is 36.
    target.getLocationInWindow(location)
    val targetY = location[1] + target.height

    divider.getLocationInWindow(location)
    val dividerY = location[1]

    // 目标控件底部超出分割线的距离，加上分割线外边距
    val distance = targetY - dividerY + view.resources.getDimension(
        R.dimen.ehiaccount_sign_in_divider_margin).toInt()
    if (distance > 0) {
      root.setHeight(distance, 1)
    }
  }
}
