package app.core.business.guide.bubble

import com.ss.commonbusiness.context.BaseActivity
import com.welsato.common.track.EventLogger
import com.welsato.common.track.TrackEvent

/** Reports that the approve bubble was shown on [activity]'s page. */
object ApproveBubbleHelper {
    fun onBubbleShown(activity: BaseActivity) {
        EventLogger.trackEvent(activity, TrackEvent.create("approve_bubble_show"))
    }
}
