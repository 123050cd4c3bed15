package app.common.business.track.membership

import android.app.Activity
import app.track.event.model.EventBuilder
import com.welsato.common.track.EventLogger
import com.welsato.common.track.TrackEventHandler

/** Logs the membership offer popup's show and its subscribe tap, with where it was shown. */
object MemberShipTracker {
    fun logMemberShipPopupShow(activity: Activity, fromSource: String) = log(activity, "center_popup_show", fromSource)

    fun logMemberShipPopupClick(activity: Activity, fromSource: String) = log(activity, "click_button", fromSource)

    private fun log(activity: Activity, name: String, fromSource: String) {
        val event = EventBuilder.create(name)
        event.params["from_source"] = fromSource
        EventLogger.log(activity as? TrackEventHandler, event)
    }
}
