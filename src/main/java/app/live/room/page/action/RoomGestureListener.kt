package app.live.room.page.action

import android.view.View
import com.pribelor.business.live.fragment.LiveRoomFragment
import kotlinx.android.synthetic.main.live_fragment_live_room.msgSendPanel

/** A tap on the tutor's picture closes the message panel when it is open, and is taken then. */
class RoomGestureListener(private val fragment: LiveRoomFragment) : () -> Boolean {
    override fun invoke(): Boolean {
        if (fragment.view == null || fragment.msgSendPanel.visibility != View.VISIBLE) return false
        fragment.hideMsgSendPanel()
        return true
    }
}
