package app.view.ext

import android.view.View
import android.view.ViewGroup

object ViewUtils {
    /** Moves the view down by [top] px (its top margin), e.g. to clear the status bar. */
    fun applyTopInset(view: View, top: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin = top
        view.layoutParams = params
    }
}
