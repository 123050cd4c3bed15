/*
 * Carries one content string as the only payload field of a UiEvent.
 */
package app.event3

import app.dispatch.UiEvent

data class CustomToolTipsAskAIEvent(
    val content: String
) : UiEvent
