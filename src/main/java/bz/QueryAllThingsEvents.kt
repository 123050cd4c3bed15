package bz

import app.dispatch.UiEvent
import app.dispatch.ViewAction
import com.pribelor.common.business.utility.input.copilot.CopilotState
import com.welsato.common.track.PageInfo
import com.welsato.h.solve_event.proto.SOLVE_EVENT.SolveEvent
import com.ss.android.service.ppl.ObleLiaEvent
import oblelia.ObleLiaHandler
import org.json.JSONObject

/** What the query-all-things page shows: the tool input's state and the stream's latest event and end status. */
data class QueryAllThingsUiState(
    val copilotState: CopilotState = CopilotState.Collapsed,
    val solveEvent: SolveEvent? = null,
    val sseStatus: Int? = null
)

/** The feedback item of the "more" sheet. */
class FeedbackEvent(val questionId: String, val from: String) : ViewAction

/** A tracking event with its params. */
class LogEvent(val eventName: String, val params: Map<String, Any>) : ViewAction

/** Data to hand to the answer page through its refresh channel. */
class NotifyPageRefreshEvent(val data: JSONObject) : UiEvent

/** The share item of the "more" sheet. */
class ReportMoreEvent(
    val questionId: String,
    val shareInfo: String,
    val curPageInfo: PageInfo?,
    val fromPageInfo: PageInfo?
) : ViewAction

/** A message typed or picked in the tool input. */
class SendMessageEvent(val params: Params) : ViewAction {
    data class Params(val obleLiaEvent: ObleLiaEvent, val scene: String?, val text: String?)
}

/** Opens the chat sheet with its opening message. */
class ShowObleLiaEvent(val params: Params, val chatInfo: QueryAllThingsChatInfo) : UiEvent {
    data class Params(
        val obleLiaEvent: ObleLiaEvent,
        val text: String?,
        val scene: String?,
        val payload: JSONObject? = null,
        val extra: String? = null
    )
}

/** Shows the "more" sheet; a share that is not enabled is dimmed. */
class ShowMoreDialogEvent(val params: Params, val shareEnabled: Boolean?) : UiEvent {
    data class Params(val questionId: String, val shareInfo: String, val from: String)
}

/** Opens the feedback page for the question. */
class SubmitFeedbackEvent(val questionId: String, val from: String) : UiEvent

/** Opens the input with the text picked on the page. */
class TextToolEvent(val content: String) : UiEvent

/** A click on a button of the tool input. */
class TrackEvent(val buttonType: String, val itemType: String) : ViewAction

/** Tells the chat sheet which question of the page it is about. */
class QueryAllThingsChatInfo(private val questionId: () -> String) : ObleLiaHandler {
    override fun getQuestionId(): Long = questionId().toLongOrNull() ?: 0L

    override fun onDebugInfo(debugInfo: String) = Unit

    override fun refreshMainWebMsg() = Unit

    /** The chat's scene is the question it is about. */
    fun scene(): Long = getQuestionId()
}
