package app.live.room.page.action

import androidx.lifecycle.Observer
import com.pribelor.business.live.fragment.LiveRoomFragment
import kotlinx.android.synthetic.main.live_fragment_live_room.containerSwitchAudio

/** The microphone button shows the open (level) icon while the student may speak, else the closed one. */
class SpeakingEnabledObserver(private val fragment: LiveRoomFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.containerSwitchAudio.setImageDrawable(if (value) fragment.openDrawable else fragment.closeDrawable)
    }
}
