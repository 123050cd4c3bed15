package app.live.room.page.action

import androidx.lifecycle.Observer
import com.pribelor.business.live.fragment.LiveRoomFragment
import com.renvenia.android.h.intelligence.R

/** An unstable network is told in the tip bar until it recovers. */
class NetUnstableTipsObserver(private val fragment: LiveRoomFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) fragment.tipsAnimHelper.show(fragment.getString(R.string.tutor_pro_room_network_unstable))
        else fragment.tipsAnimHelper.release()
    }
}
