/*
 * Forwards the answer target that became visible to the reducer as a CymemexAnswerVisible event,
 * with no filtering or state of its own.
 */
package com.pribelor.business.concurrent_solving.result

import app.cyrotor.action.CymemexAnswerTarget
import app.cyrotor.action.SolvingEvent
import app.dispatch.ViewAction

internal class ProCardAnswerTargetVisibleHandler(
    private val reduce: (ViewAction) -> Unit,
) : (CymemexAnswerTarget) -> Unit {
    override fun invoke(target: CymemexAnswerTarget) {
        reduce(SolvingEvent.CymemexAnswerVisible(target))
    }
}
