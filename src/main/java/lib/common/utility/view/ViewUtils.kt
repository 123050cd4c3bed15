package lib.common.utility.view

import android.view.View

object ViewUtils {
    /** Sets [visibility] on [view] when it differs; a null view is left alone. */
    @JvmStatic
    fun setViewVisibility(view: View?, visibility: Int) {
        if (view != null && view.visibility != visibility) view.visibility = visibility
    }
}
