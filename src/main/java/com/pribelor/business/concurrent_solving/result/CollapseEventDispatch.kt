package com.pribelor.business.concurrent_solving.result

import android.view.View
import app.dispatch.ViewAction
import app.cyrotor.action.SolvingEvent

/**
 * A lambda that dispatches a [SolvingEvent.Collapse] event.
 *
 * When invoked with a [View] argument (used as a click handler),
 * passes [SolvingEvent.Collapse] to [reduce].
 *
 * @property reduce    Reducer that receives the dispatched [ViewAction].
 */
class CollapseEventDispatch(private val reduce: (ViewAction) -> Unit) : (View) -> Unit {
    /**
     * @param it the clicked view.
     */
    override fun invoke(it: View) {
        // The clicked view is ignored, so every click dispatches the same Collapse event whichever
        // view was tapped.
        reduce(SolvingEvent.Collapse)
    }
}
