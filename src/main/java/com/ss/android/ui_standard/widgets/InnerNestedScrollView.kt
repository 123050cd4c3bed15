/*
 * A NestedScrollView that, in nested pre-scroll, scrolls itself by any downward delta its parent
 * left unconsumed before the child scrolls.
 */
package com.ss.android.ui_standard.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView

open class InnerNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : NestedScrollView(context, attrs) {
    /**
     * The largest vertical scroll offset: the content range minus the visible extent.
     */
    val maxScrollRange: Int
        get() = (computeVerticalScrollRange()
                - computeVerticalScrollExtent())

    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        super.onNestedPreScroll(target, dx, dy, consumed, type)
        val contentHeight = computeVerticalScrollOffset()
        val scrollRange = maxScrollRange
        val dyRemaining = dy - consumed[1]
        if (dyRemaining > 0) {
            // Clamped to the distance left before maxScrollRange. For example, dy 30 with 10
            // already consumed, range 500 and offset 490 scrolls 10, making consumed[1] 20.
            val dyScrolled = Math.max(0, Math.min(dyRemaining, scrollRange - contentHeight))
            scrollBy(0, dyScrolled)
            consumed[1] += dyScrolled
        }
    }

    /**
     * Widened to public so outside callers can invoke it. It only delegates.
     */
    public override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        return super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
    }
}
