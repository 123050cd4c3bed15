/*
 * Wraps ChatData as a ViewAction. Both texts may be null, and pageType defaults to "studyGuide"
 * but also accepts null.
 */
package app.event

import app.dispatch.ViewAction
import com.ss.android.service.ppl.ObleLiaEvent

data class OpenChatAction(val chatData: ChatData) : ViewAction {
    data class ChatData(
        val chatEvent: ObleLiaEvent,
        val explainText: String?,
        val refText: String?,
        val pageType: String? = "studyGuide"
    )
}
