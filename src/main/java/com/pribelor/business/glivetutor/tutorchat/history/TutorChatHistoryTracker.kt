package com.pribelor.business.glivetutor.tutorchat.history

import com.welsato.common.track.CommonEventTracker
import track.EventSink

/** Click events of the history drawer. */
internal object TutorChatHistoryTracker {
    fun trackButtonClick(sink: EventSink, buttonType: String) =
        CommonEventTracker.logClickButton(sink = sink, page = "chat_history", buttonType = buttonType)
}
