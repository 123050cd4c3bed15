/*
 * Reports a finished tab animation to the reducer, identified only by its animation key string,
 * which is not checked.
 */
package com.pribelor.business.concurrent_solving.result

import app.cyrotor.action.SolvingEvent
import app.dispatch.ViewAction

internal class TabAnimationFinishedHandler(
    private val reduce: (ViewAction) -> Unit,
) : (String) -> Unit {
    override fun invoke(animationKey: String) {
        reduce(SolvingEvent.AnimationFinished(animationKey))
    }
}
