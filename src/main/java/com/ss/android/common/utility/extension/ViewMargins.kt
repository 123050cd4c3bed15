package com.ss.android.common.utility.extension

import android.view.View
import android.view.ViewGroup

/** Sets the view's top margin in pixels; a view whose parent gives it no margins is left as it is. */
fun View.setMarginTop(top: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin = top
    layoutParams = params
}
