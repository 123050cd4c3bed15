/*
 * Wraps a horizontal ViewPager2 and, during each touch gesture, tells its own parent whether it
 * may take the touch stream: horizontal drags are kept for the pager and vertical drags are handed
 * back. onFinishInflate stores the first ViewPager2 child in viewPager, and onInterceptTouchEvent
 * compares each ACTION_MOVE point with the ACTION_DOWN point held in touchStartX/touchStartY. It
 * only changes the parent's disallow-intercept flag and always returns the superclass result, so
 * this container never claims the gesture for itself.
 */
package com.pribelor.business.ppl.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * 在viewPager2上包一层，进行滑事件的接收和控制
 */
class HorizontalViewPager2Container(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    /**
     * Set by onFinishInflate but public, so a caller may also assign it; while it is null every
     * touch takes the default path.
     */
    var viewPager: ViewPager2? = null

    var touchStartX: Int = 0
    var touchStartY: Int = 0

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // A missing pager, disabled user input, an adapter with at most one item, or a vertical
        // pager all skip the flag handling; a null adapter passes this guard, and the ACTION_MOVE
        // branch then does nothing.
        if (viewPager == null || !viewPager!!.isUserInputEnabled ||
            (viewPager!!.adapter != null && viewPager!!.adapter!!.itemCount <= 1) ||
            viewPager!!.orientation != ViewPager2.ORIENTATION_HORIZONTAL
        ) {
            return super.onInterceptTouchEvent(ev)
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // 记录手指按下的位置
                touchStartX = ev.x.toInt()
                touchStartY = ev.y.toInt()
                // 设置事件拦截
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val endX = ev.x.toInt()
                val endY = ev.y.toInt()
                // Absolute distances pick the dominant axis, e.g. down at (100,100) and now at
                // (130,110) gives disX 30 over disY 10, which is horizontal.
                val disX = abs(endX - touchStartX)
                val disY = abs(endY - touchStartY)
                if (viewPager?.adapter != null) {
                    // When disX equals disY neither branch runs, so the flag keeps its earlier
                    // value. In the horizontal branch, a drag left on the first item or right on
                    // the last item matches no case and keeps the flag set on ACTION_DOWN.
                    if (disX > disY) {
                        val currentItemPosition: Int? = viewPager?.currentItem
                        val itemCount: Int = viewPager?.adapter?.itemCount ?: 0
                        // 当前位置为第一项，且向右滑动时，不允许父View拦截事件
                        if (currentItemPosition != null && currentItemPosition == 0 && endX - touchStartX > 0) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else if (currentItemPosition != null && currentItemPosition == itemCount - 1 && endX - touchStartX < 0) {
                            // 当前位置为最后一项，且向左滑动时，不允许父View拦截事件
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else if (currentItemPosition == null || currentItemPosition != 0 && currentItemPosition != itemCount - 1) {
                            // 当前位置不在第一项或最后一项，则直接拦截事件
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                    } else if (disY > disX) {
                        // 子View滑动趋势为上下滑动，允许父View拦截滑动事件
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            // Clears the request when the gesture ends so the parent handles the next gesture
            // normally.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Only direct children are searched and the first ViewPager2 found wins; a pager nested
        // deeper is not found.
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            if (childView is ViewPager2) {
                viewPager = childView
                break
            }
        }
    }
}
