/*
 * Pairs a question id with a solution id in a single UiEvent.
 */
package app.query.result

import app.dispatch.UiEvent

data class ShowRefundPointsDialogUIEvent(
    val questionId: String,
    val solutionId: String
) : UiEvent
