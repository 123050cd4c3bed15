package infra.platform.ui.input

import android.view.View
import com.ss.android.common.utility.ui.KeyBoardUtils

object KeyboardUtils {
    /** Closes the soft keyboard that [view] holds. */
    fun hideSoftInput(view: View?) {
        view?.let { KeyBoardUtils.hideKeyboard(it.context, it) }
    }
}
