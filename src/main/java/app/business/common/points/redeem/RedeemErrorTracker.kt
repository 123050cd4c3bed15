package app.business.common.points.redeem

import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.TrackEvent

/**
 * Logs a failed coins-for-ticket exchange.
 */
object RedeemErrorTracker {
    fun track(handler: ITrackHandler, questionId: String?, code: Int, message: String?) {
        val event = TrackEvent.create("coins_redeem_fail")
        event.params.put("question_id", questionId ?: "")
        event.params.put("error_code", code)
        event.params.put("error_msg", message ?: "")
        EventLogger.trackEvent(handler, event)
    }
}
