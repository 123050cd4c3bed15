package com.ss.android.common.utility.extension

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.bytedance.common.utility.UIUtils

/**
 * View extension functions for common view operations and queries.
 * 
 * Provides helper functions for:
 * - Visibility state checking
 * - Visibility state management
 * - Margin consumption across a view hierarchy
 *
 */

/**
 * Checks if the view is currently visible.
 * 
 * @return True if the view's visibility is View.VISIBLE
 */
fun View.isVisible(): Boolean {
    return this.visibility == View.VISIBLE
}

/**
 * Sets the view's visibility to GONE.
 */
fun View.setGone() {
    UIUtils.setViewVisibility(this, View.GONE)
}


/**
 * Sets the view's visibility to INVISIBLE.
 */
fun View.setInvisible() {
    UIUtils.setViewVisibility(this, View.INVISIBLE)
}

/**
 * Sets the view's visibility to VISIBLE.
 */
fun View.setVisible() {
    UIUtils.setViewVisibility(this, View.VISIBLE)
}

fun View.setVisibleOrGone(visible: Boolean) {
    UIUtils.setViewVisibility(this, if (visible) View.VISIBLE else View.GONE)
}

fun View.setVisibleOrInvisible(visible: Boolean) {
    UIUtils.setViewVisibility(this, if (visible) View.VISIBLE else View.INVISIBLE)
}

/**
 * Recursively consumes the specified number of pixels by reducing margin spacing in a view
 * and its descendants.
 *
 * The traversal starts from the root view and continues down the view hierarchy
 * until either all requested pixels are consumed or the provided depth limit is reached.
 * Each [ViewGroup.MarginLayoutParams] encountered gets its `bottomMargin` and then its
 * `topMargin` reduced by as much as requested as possible.
 *
 * @param root The [View] from which the traversal begins.
 * @param topSide Number of pixels to remove from bottom and top margins. Non-positive values are returned unchanged.
 * @param depth Maximum remaining depth for the recursion. A value of zero processes only the root itself;
 * a negative value returns immediately.
 * @return The amount of pixels that could not be consumed.
 */
fun consumeMarginsRecursively(root: View, topSide: Int, depth: Int): Int {
    // Depth drops by one per level. Depth 1 covers the root and its direct children.
    if (topSide <= 0 || depth < 0) return topSide
    var remaining = topSide
    val view = root
    val marginParams = view.layoutParams as? ViewGroup.MarginLayoutParams
    if (marginParams != null) {
        // The bottom margin is consumed before the top. With bottom 10, top 8 and a request of 15,
        // bottom becomes 0, top becomes 3 and remaining becomes 0.
        val consumeBottom = minOf(marginParams.bottomMargin, remaining)
        marginParams.bottomMargin -= consumeBottom
        remaining -= consumeBottom
        val consumeTop = minOf(marginParams.topMargin, remaining)
        marginParams.topMargin -= consumeTop
        remaining -= consumeTop
        // Layout is requested only when this view's margins actually changed.
        if (remaining != topSide) {
            view.requestLayout()
        }
    }
    // The walk stops once everything is consumed or the view has no children to descend into.
    if (remaining <= 0 || view !is ViewGroup) {
        return remaining
    }
    // The walk is depth-first over a snapshot of the children. Each subtree is exhausted before
    // the next sibling, and each child gets what the earlier ones left.
    for (child in view.children.toList()) {
        remaining = consumeMarginsRecursively(child, remaining, depth - 1)
        if (remaining == 0) break
    }
    return remaining
}
