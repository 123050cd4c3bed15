package com.ss.android.common.utility.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.common.utility.extension.ViewExtensions
import com.ss.android.ui_standard.card.ShadowCardView

// Padding, margin and size setters in the (value, view) form of [PaddingUtils]; a null view is left as it is.

fun setLeftPadding(left: Int, v: View?) = PaddingUtils.setLeftPadding(left, v)

fun setBottomPadding(bottom: Int, v: View?) = PaddingUtils.setBottomPadding(bottom, v)

fun setPaddingBottom(bottom: Int, v: View?) = setBottomPadding(bottom, v)

fun setViewPaddingBottom(bottom: Int, v: View?) = setBottomPadding(bottom, v)

fun updateBottomPadding(bottom: Int, v: View?) = setBottomPadding(bottom, v)

/** Pads the bottom of [v] by the keyboard [height] (0 when it hides). */
fun applyKeyboardPadding(height: Int, v: View?) = setBottomPadding(height, v)

fun updateTopPadding(top: Int, v: View?) = PaddingUtils.setTopPadding(top, v)

fun setTopPadding(top: Int, v: View?) = PaddingUtils.setTopPadding(top, v)

fun View.setTopPadding(top: Int) = PaddingUtils.setTopPadding(top, this)

fun setTopPaddingCompat(top: Int, v: View?) = PaddingUtils.setTopPaddingCompat(top, v)

fun setLeftPaddingLayout(left: Int, v: View?) = setLeftPadding(left, v)

fun setRightPaddingCard(right: Int, v: ShadowCardView) = PaddingUtils.setRightPaddingCard(right, v)

fun setHeight(height: Int, v: View?) = ViewExtensions.setHeight(height, v)

/** Sets the bottom margin, keeping the others; a view without margin params is left as it is. */
fun setMarginBottom(bottom: Int, v: View?) {
    val params = v?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.bottomMargin = bottom
    v.layoutParams = params
}

fun View.updateBottomMargin(bottom: Int) = setMarginBottom(bottom, this)

fun View.setPaddingStart(start: Int) = setPaddingRelative(start, paddingTop, paddingEnd, paddingBottom)

fun View.setPaddingEnd(end: Int) = setPaddingRelative(paddingStart, paddingTop, end, paddingBottom)

fun View.setPaddingHorizontal(padding: Int) = setPaddingRelative(padding, paddingTop, padding, paddingBottom)

/** The view's top edge in screen coordinates, in pixels. */
fun View.locationOnScreenY(): Int = IntArray(2).also { getLocationOnScreen(it) }[1]
