package app.common.business.ads.track

import android.app.Activity
import com.welsato.common.track.EventLogger
import com.welsato.common.track.TrackEvent
import com.welsato.common.track.TrackEventHandler

/** The ad panels' membership entry: shown and clicked, with the scene it sits in. */
object AdTracker {
    fun trackShow(activity: Activity, scene: String) = log(activity, "ad_plus_entrance_show", scene)

    fun trackClick(activity: Activity, scene: String) = log(activity, "ad_plus_entrance_click", scene)

    private fun log(activity: Activity, name: String, scene: String) {
        val event = TrackEvent.create(name)
        event.params.put("scene", scene)
        EventLogger.log(activity as? TrackEventHandler, event)
    }
}
