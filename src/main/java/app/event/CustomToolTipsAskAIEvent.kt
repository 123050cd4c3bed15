/*
 * The UiEvent counterpart of CustomToolTipsAskAIAction, with the same single content field.
 */
package app.event

import app.dispatch.UiEvent

data class CustomToolTipsAskAIEvent(val content: String) : UiEvent {
}
