/*
 * Relays a feedback click on an answer target to the reducer, where isPositive becomes the event's
 * positive flag, so false records negative feedback.
 */
package com.pribelor.business.concurrent_solving.result

import app.cyrotor.action.CymemexAnswerTarget
import app.cyrotor.action.SolvingEvent
import app.dispatch.ViewAction

internal class ProCardFeedbackClickHandler(
    private val reduce: (ViewAction) -> Unit,
) : (CymemexAnswerTarget, Boolean) -> Unit {
    override fun invoke(
        target: CymemexAnswerTarget,
        isPositive: Boolean,
    ) {
        reduce(
            SolvingEvent.CymemexFeedbackClicked(
                target = target,
                positive = isPositive,
            ),
        )
    }
}
