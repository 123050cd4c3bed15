package action

import android.webkit.WebView
import app.dispatch.ViewAction
import com.ss.android.service.ppl.ObleLiaEvent

/** The answer page asks to show (true) or hide the tool input. */
class InputVisibilityAction(val visible: Boolean) : ViewAction

/** The answer page's "more" button, with the question it shows. */
class MorePanelShowAction(val params: Params) : ViewAction {
    data class Params(val questionId: String, val shareType: String, val from: String)
}

/** Opens the chat about the answer. */
class OpenChatAction(val params: Params) : ViewAction {
    data class Params(val obleLiaEvent: ObleLiaEvent, val text: String, val scene: String)
}

/** The answer page is ready in its web view. */
class PageReadyAction(val webView: WebView?) : ViewAction

/** Text selected on the answer page, to ask about. */
class SelectedTextAction(val content: String) : ViewAction

/** A tracking event the answer page logs. */
class TeaLogEventAction(
    val eventName: String,
    val nonAppend: List<String>?,
    val params: Map<String, Any?>,
    val arSessionOpened: Boolean
) : ViewAction

/** A click on a tool of the text tool bar. */
class ToolClickAction(val buttonType: String, val itemType: String) : ViewAction

/** A tool bar shown on the answer page. */
class ToolShowAction(val itemType: String, val extMap: Map<String, Any>) : ViewAction

/** The answer page's parameters: its question id, tracking params and tool buttons. */
class UpdateParamsAction(val dataMap: Map<String, String>) : ViewAction
