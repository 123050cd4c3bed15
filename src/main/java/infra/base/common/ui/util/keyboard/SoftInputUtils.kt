package infra.base.common.ui.util.keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object SoftInputUtils {
    /** Opens the soft keyboard on [view]. */
    fun showSoftInput(context: Context?, view: View?) {
        if (view == null) return
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
