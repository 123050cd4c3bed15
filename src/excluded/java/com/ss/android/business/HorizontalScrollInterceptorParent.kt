/*
 * Forwards horizontal scrolling to the subject list when a press lands near it, and fans touch
 * events out to registered listeners. Every event goes to a lazily built horizontal
 * ChildNestedScrollHelper before normal dispatch, and canScrollHorizontally reads that helper's
 * downX and downY. Disallow-intercept requests, including the ones this view makes itself on
 * multi-touch, are copied into the helper. The listeners run after the children have seen each
 * event.
 */
package com.ss.android.business

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.ehi.ui.view.layout.TouchEventListenersProvider
import com.bytedance.common.utility.m_2
import com.ss.android.business.takephoto.utils.SubjectListManager
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.isShowing
import com.ss.android.ui_standard.nested.ChildNestedScrollHelper
import logging.Logger

class HorizontalScrollInterceptorParent(
  context: Context,
  attrs: AttributeSet?
) : ConstraintLayout(context, attrs), TouchEventListenersProvider {

  var scrollContainer: SubjectListManager? = null

  override val dispatchTouchEventListeners: MutableList<(MotionEvent?) -> Unit> = mutableListOf()

  /**
   * Built on first use, which is the first touch dispatch or canScrollHorizontally call, whichever
   * comes first.
   */
  private val helper by lazy {
    ChildNestedScrollHelper(this).apply {
      orientation = RecyclerView.HORIZONTAL
    }
  }

  /**
   * Reports true whenever the list should take the gesture, for either direction; otherwise the
   * ConstraintLayout answer is used.
   */
  override fun canScrollHorizontally(direction: Int): Boolean {
    val canPass = getDownXDownY(helper).let {
      canPassToRecyclerView(it.first, it.second)
    }
    return if (canPass) {
      true
    } else {
      super.canScrollHorizontally(direction)
    }
  }

  private fun getDownXDownY(helper: ChildNestedScrollHelper): Pair<Float?, Float?> {
    return Pair(helper.downX, helper.downY)
  }

  // 列表可见且有数据，并且列表顶部在按下位置下方 20dp 以内或更高时，横向滑动交给列表
  private fun canPassToRecyclerView(downX: Float?, downY: Float?): Boolean {
    val container = scrollContainer ?: return false
    // Once scrollContainer is set, both down coordinates must be non-null here, so a touch must
    // already have reached the helper.
    downX!!
    val touchY = downY!!
    val recyclerView = container.recyclerView
    if (recyclerView == null || !recyclerView.isShowing()) {
      return false
    }
    if ((container.subjectAdapter?.getCount() ?: 0) == 0) {
      return false
    }
    val location = IntArray(2)
    recyclerView.getLocationOnScreen(location)
    // The list's top screen y is compared with the press y plus an offset. With the top at 500 and
    // a press at 490, the list takes the gesture for any offset above 10.
    return location[1] < touchY + m_2.a(BaseApplication.appContext(), 20).toInt()
  }

  override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
    // Two or more pointers stop ancestors from intercepting, and through the override below this
    // also sets the helper's flag.
    if ((ev?.pointerCount ?: 0) > 1) {
      requestDisallowInterceptTouchEvent(true)
    }
    helper.handleTouch(ev)
    // Listeners get the event only after super has handled it and cannot change the returned
    // result.
    val dispatchTouchEvent = super.dispatchTouchEvent(ev)
    dispatchTouchEventListeners.forEach {
      it(ev)
    }
    return dispatchTouchEvent
  }

  override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    super.requestDisallowInterceptTouchEvent(disallowIntercept)
    val scrollHelper = helper
    Logger.d("ChildNestedScrollHelper", "#requestDisallowInterceptTouchEvent# $disallowIntercept")
    scrollHelper.isDisallowIntercept = disallowIntercept
  }
}
