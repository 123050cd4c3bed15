package app.live.room.page.action

import com.pribelor.business.live.fragment.LiveRoomFragment

/** The renewal banner's "extend" button: agree to be charged for another period. */
class ExtendSessionAction(private val fragment: LiveRoomFragment) : Runnable {
    override fun run() {
        fragment.viewModel.requestAgreeRecharge(fragment.context)
        fragment.trackButtonEvent("add_time", "add_time_popup")
    }
}
