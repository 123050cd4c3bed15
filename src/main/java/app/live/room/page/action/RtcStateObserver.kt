package app.live.room.page.action

import android.view.View
import androidx.lifecycle.Observer
import com.pribelor.business.live.fragment.LiveRoomFragment
import com.pribelor.commonbusiness.rtc.RTCRoomState
import kotlinx.android.synthetic.main.live_fragment_live_room.background

/** The placeholder background shows until the tutor's picture plays, and again when it stops. */
class RtcStateObserver(private val fragment: LiveRoomFragment) : Observer<RTCRoomState> {
    override fun onChanged(value: RTCRoomState) {
        fragment.background.visibility = if (value == RTCRoomState.IN_ROOM_PLAYING) View.GONE else View.VISIBLE
    }
}
