/*
 * Pairs a question id string with a solution id string as a UiEvent.
 */
package app.event3

import app.dispatch.UiEvent

data class ShowRefundPointsDialogUIEvent(
    val questionId: String,
    val solutionId: String
) : UiEvent
