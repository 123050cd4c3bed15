/*
 * Wraps a ViewPager2 and, from onInterceptTouchEvent, tells the parent when it may take over a
 * gesture. At ACTION_DOWN it stops the parent from intercepting. A move that is more vertical than
 * horizontal hands the gesture back, and so do up and cancel. It never intercepts on its own; it
 * always returns the superclass result.
 */
package com.pribelor.common.business.solve.questionimage

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

internal class HorizontalViewPager2Container : ConstraintLayout {
    /**
     * The first direct ViewPager2 child found after inflation; with none, touch handling stays
     * default.
     */
    private var pager: ViewPager2? = null

    /**
     * Set only at ACTION_DOWN, so every move distance is measured from the down point.
     */
    private var lastTouchX = 0

    private var lastTouchY = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ViewPager2) {
                pager = child
                break
            }
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val viewPager = pager ?: return super.onInterceptTouchEvent(event)
        val adapter = viewPager.adapter
        // Default handling is used when input is disabled, the adapter has one page or fewer, or
        // paging is vertical. A null adapter does not bypass this check.
        if (!viewPager.isUserInputEnabled || (adapter != null && adapter.itemCount <= 1) || viewPager.getOrientation() != ViewPager2.ORIENTATION_HORIZONTAL) {
            return super.onInterceptTouchEvent(event)
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = event.x.toInt()
                lastTouchY = event.y.toInt()
                // The gesture is claimed before its direction is known, so the parent cannot take
                // it early.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val currentX = event.x.toInt()
                val currentY = event.y.toInt()

                val xMove = abs(currentX - lastTouchX)
                val yMove = abs(currentY - lastTouchY)

                val localViewPager = pager ?: return super.onInterceptTouchEvent(event)
                val localAdapter = localViewPager.adapter ?: return super.onInterceptTouchEvent(event)
                // For horizontal moves, the branches below only repeat the claim. For example, on
                // page 0 with a leftward move none of them match, and the claim made at down still
                // holds. Moves where x and y change equally change nothing.
                if (xMove > yMove) {
                    val current = localViewPager.getCurrentItem()
                    val count = localAdapter.itemCount
                    if (current == 0 && currentX - lastTouchX > 0) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else if (current == count - 1 && currentX - lastTouchX < 0) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else if (current != 0 && current != count - 1) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                } else if (yMove > xMove) {
                    // A mostly vertical move lets the parent intercept, for example to scroll.
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        return super.onInterceptTouchEvent(event)
    }
}
