/*
 * A ConstraintLayout that wraps a ViewPager2 and controls whether its own parent may take over a
 * touch gesture. Horizontal drags stay with the pager, and mostly vertical drags are released to
 * the parent. It finds the first direct ViewPager2 child after inflation and records the
 * touch-down point. On each move it compares horizontal and vertical distance. Every path returns
 * the ConstraintLayout default, so this view itself does not intercept on its own.
 */
package com.pribelor.business.ppl.widgent

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

class HorizontalViewPager2Container @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Only a direct child is found; a ViewPager2 nested deeper leaves this null.
     */
    private var viewPager: ViewPager2? = null
    private var downX: Int = 0
    private var downY: Int = 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (index in 0 until childCount) {
            val view = getChildAt(index)
            if (view is ViewPager2) {
                viewPager = view
                break
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Touch handling is skipped when the pager's r is false, or when the adapter's a() is at
        // most 1, or when the pager is not horizontal. The last case also covers a missing pager,
        // because a null orientation is not equal to horizontal.
        val disableTouch = viewPager?.r == false || (viewPager?.adapter != null && viewPager?.adapter?.a() ?: 0 <= 1) || viewPager?.orientation != ViewPager2.ORIENTATION_HORIZONTAL
        if (disableTouch) {
            return super.onInterceptTouchEvent(ev)
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                // keep the parent from intercepting until the move direction is known
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x.toInt()
                val moveY = ev.y.toInt()
                val disX = Math.abs(moveX - downX)
                val disY = Math.abs(moveY - downY)
                if (viewPager?.adapter == null) {
                    return super.onInterceptTouchEvent(ev)
                }
                if (disX > disY) {
                    val nowIndex = viewPager?.currentItem
                    val allPage = viewPager?.adapter?.a() ?: 0
                    // For example, with 3 pages: on page 1 noEdge holds; on page 0 dragging right
                    // sets move2Last. On page 0 dragging left matches none of these, but the
                    // disallow set on ACTION_DOWN still holds.
                    val move2Last = nowIndex != null && nowIndex == 0 && moveX - downX > 0
                    val move2Next = nowIndex != null && nowIndex == allPage - 1 && moveX - downX < 0
                    val noEdge = nowIndex != 0 && nowIndex != allPage - 1
                    if (move2Last || move2Next) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        if (noEdge) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                } else if (disY > disX) {
                    // A mostly vertical drag hands the gesture back so the parent can scroll.
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // The parent may intercept again once the gesture ends.
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

}
