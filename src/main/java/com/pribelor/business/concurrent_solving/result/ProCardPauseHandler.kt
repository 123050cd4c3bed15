/*
 * Sends the Pause event to the reducer on every invocation, with no arguments or checks.
 */
package com.pribelor.business.concurrent_solving.result

import app.cyrotor.action.SolvingEvent
import app.dispatch.ViewAction

internal class ProCardPauseHandler(
    private val reduce: (ViewAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        reduce(SolvingEvent.Pause)
    }
}
