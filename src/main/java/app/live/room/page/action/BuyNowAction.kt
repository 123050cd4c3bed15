package app.live.room.page.action

import com.pribelor.business.live.fragment.LiveRoomFragment

/** The renewal banner's "buy now" button: open the ticket shop. */
class BuyNowAction(private val fragment: LiveRoomFragment) : Runnable {
    override fun run() {
        fragment.viewModel.openBuyTicketPage(fragment.context)
        fragment.trackButtonEvent("buy_now", "buy_now_popup")
    }
}
