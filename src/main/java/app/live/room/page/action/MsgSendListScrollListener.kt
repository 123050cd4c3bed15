package app.live.room.page.action

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.live.room.page.chat.MsgSendAdapter
import com.pribelor.business.live.fragment.LiveRoomFragment

/**
 * The phrase list in the message panel: a scroll of a panel that is showing is tracked once per
 * opening of the panel.
 */
class MsgSendListScrollListener(
    private val list: RecyclerView,
    private val adapter: MsgSendAdapter,
    private val fragment: LiveRoomFragment,
    private val panel: View
) : RecyclerView.OnScrollListener() {
    private var tracked = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (panel.visibility != View.VISIBLE) {
            tracked = false
            return
        }
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING && !tracked && adapter.itemCount > 0 && recyclerView === list) {
            tracked = true
            fragment.trackButtonEvent("slide_common_messge")
        }
    }
}
