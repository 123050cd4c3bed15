package app.live.room.page.action

import androidx.lifecycle.Observer
import com.pribelor.business.live.fragment.LiveRoomFragment

/** A chat line (from the tutor or sent by the student) goes to the chat list, or to the tip bar when chat is off. */
class TipTextObserver(private val fragment: LiveRoomFragment) : Observer<CharSequence> {
    override fun onChanged(value: CharSequence) {
        if (value.isEmpty()) return
        if (fragment.tutorProShowChat) fragment.chatHistoryAdapter.add(value) else fragment.tipsAnimHelper.show(value)
    }
}
