package app.live.room.page.action

import androidx.lifecycle.Observer
import shared.core.base.time.sync.server.ServerClock
import com.pribelor.business.live.fragment.LiveRoomFragment

/**
 * A new charge arrived: the renewal tip is worked out again for now (seconds). A value equal to
 * the charge the page opened with is no news.
 */
class RemainingTimeObserver(private val fragment: LiveRoomFragment, private val openedWith: Long?) : Observer<Long> {
    override fun onChanged(value: Long) {
        if (value < 0 || value == openedWith) return
        fragment.viewModel.updateSubscribeTip(ServerClock.now())
    }
}
