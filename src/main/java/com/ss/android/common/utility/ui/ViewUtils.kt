package com.ss.android.common.utility.ui

import android.view.View

/** View layout helpers. */
object ViewUtils {

    /** Sets [view]'s right padding, keeping the other sides. */
    @JvmStatic
    fun setPaddingRight(padding: Int, view: View) {
        view.setPadding(view.paddingLeft, view.paddingTop, padding, view.paddingBottom)
    }
}
