/*
 * A UiEvent carrying a solution id and an optional answer id after a refund succeeds.
 */
package app.event3

import app.dispatch.UiEvent

data class NotifyRefundSuccessUIEvent(val solutionId: String, val answerId: String?) : UiEvent
