package com.ss.android.common.utility.extension

import android.graphics.Rect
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


/** Shows the view (VISIBLE). */
fun View?.show() {
    this?.let { UIUtils.setViewVisibility(it, View.VISIBLE) }
}

/** Hides the view and frees its layout space (GONE). */
fun View?.hide() {
    this?.let { UIUtils.setViewVisibility(it, View.GONE) }
}

fun View?.gone() = hide()

fun View?.visible() = show()

fun View?.showView() = show()

fun View?.hideView() = hide()

fun View?.invisibleView() = invisible()

@JvmName("showViewOf")
fun showView(view: View?) = view.show()

@JvmName("hideViewOf")
fun hideView(view: View?) = view.hide()

fun makeInvisible(view: View?) = view.invisible()

/** Hides the view but keeps its layout space (INVISIBLE). */
fun View?.invisible() {
    this?.let { UIUtils.setViewVisibility(it, View.INVISIBLE) }
}

/** VISIBLE when [visible] holds, GONE otherwise. */
fun View?.setVisible(visible: Boolean) {
    this?.let { UIUtils.setViewVisibility(it, if (visible) View.VISIBLE else View.GONE) }
}

fun View?.visibleOrGone(visible: Boolean) = setVisible(visible)

fun View?.isViewVisible(): Boolean = this?.visibility == View.VISIBLE

fun View?.setShown(visible: Boolean) = setVisible(visible)

fun View?.setViewVisible(visible: Boolean) = setVisible(visible)

fun View?.showOrGone(visible: Boolean) = setVisible(visible)

fun View?.setVisibleIf(visible: Boolean) = setVisible(visible)

fun View?.setVisibleState(visible: Boolean) = setVisible(visible)

fun View?.showIf(visible: Boolean) = setVisible(visible)

fun View?.showOrHide(visible: Boolean) = setVisible(visible)

/** VISIBLE when [visible] holds, INVISIBLE otherwise. */
fun View?.visibleOrInvisible(visible: Boolean) {
    this?.setVisibleOrInvisible(visible)
}

/** Fades the view in (VISIBLE) or out (then GONE). */
fun View?.setAnimateVisibility(visible: Boolean) {
    val view = this ?: return
    view.animate().cancel()
    if (visible) {
        if (view.visibility != View.VISIBLE) view.alpha = 0f
        view.show()
        view.animate().alpha(1f).start()
    } else if (view.visibility == View.VISIBLE) {
        view.animate().alpha(0f).withEndAction { view.hide(); view.alpha = 1f }.start()
    }
}

fun View?.showAnimated(visible: Boolean) = setAnimateVisibility(visible)

fun View.isGone(): Boolean = visibility == View.GONE

fun View.isShowing(): Boolean = isViewVisible()

/** Whether any part of the view is shown on screen. */
fun View.isVisibleOnScreen(): Boolean = isShown && getGlobalVisibleRect(Rect())

/** The y of the view's bottom edge on screen. */
fun View.getLocationBottom(): Int {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return location[1] + height
}

/** Sets the view's layout height in pixels. */
fun View?.setHeight(height: Int) = ViewExtensions.setHeight(height, this)

fun setHeight(height: Int, view: View?) = ViewExtensions.setHeight(height, view)

/** Sets the view's layout width in pixels. */
fun setViewSize(size: Int, view: View) = setWidth(size, view)

fun View.updateWidth(width: Int) = setWidth(width)

/**
 * The view and resource helpers for callers that name them through one holder.
 */
object ViewExtensions {
    @JvmStatic
    fun show(view: View?) = view.show()

    @JvmStatic
    fun hide(view: View?) = view.hide()

    @JvmStatic
    fun gone(view: View?) = view.hide()

    @JvmStatic
    fun isVisible(view: View?): Boolean = view.isViewVisible()

    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) = view.setVisible(visible)

    @JvmStatic
    fun setVisibility(view: View?, visible: Boolean) = view.setVisible(visible)

    /** Sets the layout height in pixels; a view without layout params is left as it is. */
    @JvmStatic
    fun setHeight(height: Int, view: View?) {
        val params = view?.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }

    @JvmStatic
    fun getString(resId: Int, vararg args: Any?): String = com.ss.android.common.utility.extension.getString(resId, *args)

    @JvmStatic
    fun stringOf(resId: Int): String = getString(resId)

    @JvmStatic
    fun getFormattedString(resId: Int, vararg args: Any?): String = getString(resId, *args)

    @JvmStatic
    fun formatString(resId: Int, vararg args: Any?): String = getString(resId, *args)

    @JvmStatic
    fun getColor(resId: Int): Int = com.ss.android.common.utility.extension.getColor(resId)

    @JvmStatic
    fun colorOf(resId: Int): Int = getColor(resId)

    @JvmStatic
    fun getDrawable(context: android.content.Context?, resId: Int): android.graphics.drawable.Drawable? =
        com.ss.android.common.utility.extension.getDrawable(context, resId)

    @JvmStatic
    fun getDimenPx(resId: Int): Int = dimenPx(resId)

    /** Clips the view to a rounded rectangle of [radius] px. */
    @JvmStatic
    fun setCornerRadius(view: View?, radius: Int) {
        view ?: return
        view.outlineProvider = object : android.view.ViewOutlineProvider() {
            override fun getOutline(v: View, outline: android.graphics.Outline) {
                outline.setRoundRect(0, 0, v.width, v.height, radius.toFloat())
            }
        }
        view.clipToOutline = true
    }

    @JvmStatic
    fun dimenPx(resId: Int): Int = com.ss.android.common.utility.extension.dimenPx(resId)

    @JvmStatic
    fun getDimensionPixelSize(resId: Int): Int = dimenPx(resId)
}

/**
 * Sets the view's top margin, keeping its other margins; a null view or one without margin
 * params is left as it is.
 */
fun setTopMargin(topMargin: Int, view: View?) {
    val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin = topMargin
    view.layoutParams = params
}

/** Clips what the view draws, children included, to the outline of its background shape. */
fun View.applyGradientClip() {
    clipToOutline = true
}
