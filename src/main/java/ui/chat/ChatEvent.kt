/*
 * One-off events for the chat screen: start, retry, refresh and back, plus close carrying the
 * current UIState and a navigation event carrying the typed input.
 */
package ui.chat

import app.dispatch.UiEvent

sealed interface ChatEvent : UiEvent {

    object StartChatEvent : ChatEvent
    object RetryEvent : ChatEvent
    data class ClosePageEvent(val uiState: UIState) : ChatEvent
    object BackEvent : ChatEvent
    data class GotoObleLiaEvent(val input: String) : ChatEvent


    object RefreshEvent : ChatEvent
}
