/*
 * Gathers stateless @JvmStatic helpers that change a view's layout params or padding, queue offset
 * work on its parent, and add up its Y position across ancestor views.
 */
package com.ss.android.common.utility.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

object ViewUtils {
    private const val ZERO = 0

    @JvmStatic
    fun resetMargins(view: View) {
        // Views whose params are not ConstraintLayout params are left untouched.
        view.layoutParams.apply {
            (this as? ConstraintLayout.LayoutParams)?.apply {
                marginStart = ZERO
                marginEnd = ZERO
                topMargin = ZERO
                bottomMargin = ZERO
            } ?: return
        }
    }

    /** Sets [view]'s right padding, keeping the other sides. */
    @JvmStatic
    fun setPaddingRight(padding: Int, view: View) {
        view.setPadding(view.paddingLeft, view.paddingTop, padding, view.paddingBottom)
    }

    /**
     * Does nothing when the parent is not a View.
     */
    @JvmStatic
    fun postToParent(offset: Int, view: View) {
        (view.parent as? View)?.post(ViewOffsetRunnable(view = view, offset = offset))
    }

    @JvmStatic
    fun getAbsoluteY(view: View?): Float {
        view ?: return 0F
        var y = view.y
        var v = view as View
        // Adds each ancestor's y until a parent is null or not a View. For example, a view at y 10
        // inside a parent at y 20 under a root at y 0 gives 30.
        while (v.parent.let { p ->
                v = (p as? View) ?: return@let false
                true
            }) {
            y += v.y
        }
        return y
    }
}
