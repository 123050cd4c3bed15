package listeners

import android.text.Editable
import android.text.TextWatcher
import com.ss.android.business.homepagev2.widget.HomeAskMeAnythingView

/**
 * Text changes of the ask field: the send button follows whether there is text to send.
 */
internal class ActionHandler(private val view: HomeAskMeAnythingView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        view.applyInputLayout(view.inputEditText.hasFocus())
    }
}
