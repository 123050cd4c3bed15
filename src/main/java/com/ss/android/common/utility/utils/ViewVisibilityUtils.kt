package com.ss.android.common.utility.utils

import android.graphics.Rect
import android.view.View

/**
 * Whether a view can be seen on screen, for show events of list items.
 */
object ViewVisibilityUtils {
    /** Shown with all its parents, and some part of it inside the visible part of the window. */
    fun isViewVisible(view: View): Boolean = view.isShown && view.getGlobalVisibleRect(Rect())
}
