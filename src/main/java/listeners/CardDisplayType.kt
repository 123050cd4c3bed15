package listeners

import android.view.View
import com.ss.android.business.homepagev2.widget.HomeAskMeAnythingView

/**
 * The ask box's send button: hands the trimmed text to the owner. Blank text sends nothing.
 */
internal class CardDisplayType(private val view: HomeAskMeAnythingView) : View.OnClickListener {
    override fun onClick(v: View?) {
        val text = view.inputEditText.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) return
        view.onSendClickListener?.invoke(text)
    }
}
