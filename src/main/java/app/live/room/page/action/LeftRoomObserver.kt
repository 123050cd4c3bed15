package app.live.room.page.action

import androidx.lifecycle.Observer
import com.pribelor.business.live.fragment.LiveRoomFragment

/** Once the student has left the room the session page closes. */
class LeftRoomObserver(private val fragment: LiveRoomFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) fragment.activity?.finish()
    }
}
