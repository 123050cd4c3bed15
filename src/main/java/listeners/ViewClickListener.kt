package listeners

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.ss.android.business.homepagev2.widget.HomeAskMeAnythingView

/**
 * Clicks on the ask box, its entry, its sparkle or its field. While the box is a static entry
 * (clickable) a click opens the ask flow; while it is an input field it focuses the field and
 * shows the keyboard.
 */
internal class ViewClickListener(private val view: HomeAskMeAnythingView) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (view.isClickable) {
            view.onEntryClickListener?.invoke()
            return
        }
        val input = view.inputEditText
        if (input.requestFocus()) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
