package com.ss.android.common.utility.ui

import android.view.View
import com.ss.android.common.utility.extension.ViewExtensions
import com.ss.android.common.utility.extension.setTopMargin as setViewTopMargin

object ViewLayoutUtils {
    @JvmStatic
    fun updateTopMargin(top: Int, view: View?) = setViewTopMargin(top, view)

    @JvmStatic
    fun updateBottomMargin(bottom: Int, view: View?) = setMarginBottom(bottom, view)

    @JvmStatic
    fun setBottomMargin(view: View?, bottom: Int) = setMarginBottom(bottom, view)

    @JvmStatic
    fun updateBottomPadding(bottom: Int, view: View?) = setBottomPadding(bottom, view)
}

object UiUtils {
    @JvmStatic
    fun setTopMargin(view: View?, top: Int) = setViewTopMargin(top, view)
}

object ViewSizeUtils {
    @JvmStatic
    fun setHeight(view: View?, height: Int) = ViewExtensions.setHeight(height, view)
}

/** Pads the bottom of a view by the keyboard height (0 when it hides). */
object KeyboardPadding {
    @JvmStatic
    fun apply(view: View?, height: Int) = setBottomPadding(height, view)
}

object KeyboardOffsetHelper {
    @JvmStatic
    fun applyOffset(view: View?, height: Int) = KeyboardPadding.apply(view, height)
}

object TouchAreaHelper {
    /** The expander of [view]'s touch area within its direct parent. */
    @JvmStatic
    fun of(view: View): TouchAreaExpander = TouchAreaExpander(view)
}

object ViewPaddingUtils {
    /** Grows [view]'s touch area by [extraPx] on every side. */
    @JvmStatic
    fun expandTouchArea(view: View, extraPx: Int) = TouchAreaUtils.expandTouchArea(extraPx, view)
}
