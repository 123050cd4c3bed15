package listeners

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.ss.android.business.homepagev2.widget.HomeAskMeAnythingView

/**
 * Touches on the ask field. While the box is a static entry the field cannot take focus, so a tap
 * on it acts as a click on the entry; otherwise the field handles the touch itself.
 */
internal class InputTouchListener(private val view: HomeAskMeAnythingView) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (!view.isClickable) return false
        if (event.action == MotionEvent.ACTION_UP) {
            view.onEntryClickListener?.invoke()
        }
        return true
    }
}
