/*
 * Pairs an integer content height with a question id string as a UiEvent.
 */
package app.event3

import app.dispatch.UiEvent

data class SaveFullImageEvent(
    val contentHeight: Int,
    val questionId: String
): UiEvent
