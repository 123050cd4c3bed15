/*
 * Extends the app bar behavior so that a touch stops a running fling, and non-touch nested scrolls
 * skip the superclass onNestedScroll. On ACTION_DOWN it finds the superclass OverScroller by
 * reflection, caches it and aborts it. onNestedPreScroll records in isFlinging whether the current
 * nested scroll is non-touch. onNestedScroll checks that flag, and onStopNestedScroll clears it.
 */
package com.fenrozo.common.uistandard.animate

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import logging.Logger

class CommonFlingBehavior : AppBarLayout.Behavior {

    constructor()

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Cached after the first successful lookup; null until then, or when no field was found.
     */
    @JvmField
    var scroller: OverScroller? = null
    /**
     * Set once both reflective lookups throw, so later touches skip reflection.
     */
    @JvmField
    var scrollerNotFound = false
    @JvmField
    var isFlinging = false

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
        Logger.d(TAG, "onInterceptTouchEvent")
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (scroller == null) {
                scroller = if (!scrollerNotFound) {
                    // 这里覆盖3层依次查找
                    try {
                        // Looks for a field named scroller three superclasses up. A value of
                        // another type casts to null without setting scrollerNotFound, so the
                        // lookup runs again on the next down event.
                        javaClass.superclass!!
                            .superclass!!
                            .superclass!!
                            .getDeclaredField("scroller")
                            .apply { isAccessible = true }
                            .get(this) as? OverScroller
                    } catch (e: Exception) {
                        // 这也找不到 那就只能返回空了
                        try {
                            // Falls back to a field named mScroller two superclasses up.
                            javaClass.superclass!!
                                .superclass!!
                                .getDeclaredField("mScroller")
                                .apply { isAccessible = true }
                                .get(this) as? OverScroller
                        } catch (e: Exception) {
                            scrollerNotFound = true
                            null
                        }
                    }
                } else {
                    null
                }
                Logger.d(TAG, "tryFindScroller:success")
            }
            // Aborting here halts a fling that is still running when the finger lands; the
            // superclass then handles the touch.
            scroller?.abortAnimation()
        }
        return super.onInterceptTouchEvent(parent, child, ev)
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        Logger.d(TAG, "onNestedPreScroll")
        // TYPE_NON_TOUCH marks nested scrolls that come from a fling rather than from a finger.
        Logger.d(TAG, if (type == ViewCompat.TYPE_NON_TOUCH) {
            isFlinging = true
            "isFlinging = true"
        } else {
            isFlinging = false
            "isFlinging = false"
        })
        Logger.d(TAG, "super.onNestedPreScroll")
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        Logger.d(TAG, "onNestedScroll")
        // While flinging, the child's unconsumed scroll is not passed to the superclass.
        if (!isFlinging) {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
        }
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, abl: AppBarLayout, target: View, type: Int) {
        Logger.d(TAG, "onStopNestedScroll")
        super.onStopNestedScroll(coordinatorLayout, abl, target, type)
        // Cleared after the superclass call so that the next touch scroll is handled normally.
        isFlinging = false
    }

    companion object {
        private const val TAG = "CommonFlingBehavior"
    }
}
