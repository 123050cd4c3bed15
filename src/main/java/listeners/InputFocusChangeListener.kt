package listeners

import android.view.View
import com.ss.android.business.homepagev2.widget.HomeAskMeAnythingView

/**
 * Focus changes of the ask field: the layout follows the focus (send button on focus, sparkle
 * otherwise) and the owner is told when the field takes focus.
 */
internal class InputFocusChangeListener(private val view: HomeAskMeAnythingView) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        view.inputEditText.isCursorVisible = hasFocus
        view.applyInputLayout(hasFocus)
        if (hasFocus) {
            view.onInputFocusListener?.invoke()
        }
    }
}
