/*
 * Dispatches the Expand event to the reducer each time it is invoked, without reading any state.
 */
package com.pribelor.business.concurrent_solving.result

import app.cyrotor.action.SolvingEvent
import app.dispatch.ViewAction

internal class ProCardExpandHandler(
    private val reduce: (ViewAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        reduce(SolvingEvent.Expand)
    }
}
