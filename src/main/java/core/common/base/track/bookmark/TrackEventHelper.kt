package core.common.base.track.bookmark

import com.welsato.common.track.EventLogger
import com.welsato.common.track.TrackEvent
import com.welsato.common.track.TrackEventHandler

/** The bookmark button's events on a question page. */
object TrackEventHelper {
    /** The bookmark button was tapped: [action] is "add" or "remove". */
    fun trackBookmarkBtnClick(handler: TrackEventHandler?, questionId: String, action: String) {
        val event = TrackEvent.create("bookmark_button_click")
        event.params.put("question_id", questionId)
        event.params.put("action", action)
        EventLogger.log(handler, event)
    }

    /** The removal was confirmed in the remove dialog. */
    fun track3BtnRemoveClick(handler: TrackEventHandler?, questionId: String) {
        val event = TrackEvent.create("bookmark_remove_confirm_click")
        event.params.put("question_id", questionId)
        EventLogger.log(handler, event)
    }
}
