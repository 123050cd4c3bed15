package com.ss.android.ui

import android.view.View
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.setVisible

/** Visibility helpers for views that may be absent. */
object ViewUtils {
    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) = view.setVisible(visible)

    @JvmStatic
    fun hide(view: View?) = view.hide()
}
