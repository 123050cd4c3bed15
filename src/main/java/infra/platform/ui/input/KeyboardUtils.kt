package infra.platform.ui.input

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.ss.android.common.utility.ui.KeyBoardUtils

object KeyboardUtils {
    /** Closes the soft keyboard that [view] holds. */
    fun hideSoftInput(view: View?) {
        view?.let { KeyBoardUtils.hideKeyboard(it.context, it) }
    }

    /** Closes the soft keyboard of the page [context] shows. */
    fun hideSoftInput(context: Context) {
        KeyBoardUtils.hideKeyboard(context)
    }

    /** Opens the soft keyboard on the view that has the focus. */
    fun showSoftInput(context: Context) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }
}
