/*
 * Passes a subscription change into the view model's reducer, and drops it while the model is not
 * yet initialized.
 */
package com.pribelor.business.concurrent_solving.result

import app.cyrotor.action.SolvingEvent

internal fun dispatchMembershipSubscriptionChanged(
    model: CyroTorViewModel,
    isSubscribed: Boolean
) {
    if (model.initialized) {
        model.reduceAndHandleSideEffects(
            SolvingEvent.MembershipSubscriptionChanged(isSubscribed)
        )
    }
}
