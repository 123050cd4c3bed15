/*
 * Carries a single content string as a UiEvent, with equality based on that string.
 */
package app.query.result

import app.dispatch.UiEvent

data class CustomToolTipsAskAIEvent(
    val content: String,
) : UiEvent
