/*
 * A function object that dispatches SolvingEvent.Load through reduce each time it is invoked.
 */
package com.pribelor.business.concurrent_solving.result

import app.cyrotor.action.SolvingEvent
import app.dispatch.ViewAction

internal class MoreMenuLoadAction(
    private val reduce: (ViewAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        reduce(SolvingEvent.Load)
    }
}
