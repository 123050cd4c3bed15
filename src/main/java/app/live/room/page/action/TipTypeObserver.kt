package app.live.room.page.action

import android.view.View
import androidx.lifecycle.Observer
import com.pribelor.business.live.fragment.LiveRoomFragment
import kotlinx.android.synthetic.main.live_fragment_live_room.renewalBanner

/**
 * The renewal banner: -1 hides it, 10000 offers to buy tickets, any other value is the seconds of
 * paid time left and offers to extend the session (shown in whole minutes, rounded up).
 */
class TipTypeObserver(private val fragment: LiveRoomFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        val banner = fragment.renewalBanner
        when {
            value < 0 -> banner.visibility = View.GONE
            value == 10000 -> banner.showBuyNowBanner { fragment.trackEvent("buy_now_popup") }
            else -> banner.showExtendSessionBanner((value + 59) / 60) { fragment.trackEvent("add_time_popup") }
        }
    }
}
