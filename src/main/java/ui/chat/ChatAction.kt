/*
 * Actions the chat screen dispatches: an input change carrying the new text, and reset, close and
 * dismiss.
 */
package ui.chat

import app.dispatch.ViewAction

sealed interface ChatAction : ViewAction {

    data class InputChangeAction(val newInput: String) : ChatAction
    object ResetAction : ChatAction
    object CloseAction : ChatAction
    object DismissAction : ChatAction
}
