package app.live.room.page.anim

import android.view.View
import android.widget.TextView
import com.renvenia.android.h.intelligence.R

/** The tip bar under the room's title bar: slides a text in for a few seconds. */
class TipsAnimHelper(private val titleBar: View) {
    private val tipView: TextView? get() = titleBar.rootView.findViewById(R.id.tvRoomTip)

    private val hideRunnable = Runnable { release() }

    fun show(text: CharSequence) {
        val tip = tipView ?: return
        tip.removeCallbacks(hideRunnable)
        tip.text = text
        if (tip.visibility != View.VISIBLE) {
            tip.visibility = View.VISIBLE
            tip.alpha = 0f
            tip.animate().alpha(1f).setDuration(200L).start()
        }
        tip.postDelayed(hideRunnable, 3000L)
    }

    /** Stops any tip at once and hides the bar. */
    fun release() {
        val tip = tipView ?: return
        tip.removeCallbacks(hideRunnable)
        tip.animate().cancel()
        tip.visibility = View.GONE
    }
}
