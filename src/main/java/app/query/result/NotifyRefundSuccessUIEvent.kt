/*
 * Event signalling a refund succeeded for a solution, with optional answer ID.
 */
package app.query.result

import app.dispatch.UiEvent

data class NotifyRefundSuccessUIEvent(
    val solutionId: String,
    val answerId: String?
) : UiEvent
