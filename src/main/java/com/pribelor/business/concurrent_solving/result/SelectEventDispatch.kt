package com.pribelor.business.concurrent_solving.result

import app.dispatch.ViewAction
import app.cyrotor.action.SolvingEvent

/**
 * A lambda that dispatches a [SolvingEvent.Select] event.
 *
 * When invoked (no arguments), passes [SolvingEvent.Select] to [reduce].
 *
 * @property reduce    Reducer that receives the dispatched [ViewAction].
 */
class SelectEventDispatch(private val reduce: (ViewAction) -> Unit) : () -> Unit {
    override fun invoke() {
        // Each call dispatches one Select. Taking no arguments lets this be passed wherever a
        // plain () -> Unit callback is expected.
        reduce(SolvingEvent.Select)
    }
}
