package app.ui.util.view

import android.content.Context
import android.view.View

object ViewUtils {
    @JvmStatic
    fun dp2px(context: Context, dp: Int): Float = dp * context.resources.displayMetrics.density

    /** Sets [visibility] on [view] when it differs. */
    @JvmStatic
    fun updateVisibility(view: View?, visibility: Int) {
        if (view != null && view.visibility != visibility) view.visibility = visibility
    }
}
