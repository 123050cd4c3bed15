/*
 * Asks the membership service whether a free-trial purchase plan exists and feeds that answer to
 * the view model's reducer as an availability event.
 */
package com.pribelor.business.concurrent_solving.result

import app.cyrotor.action.SolvingEvent
import app.membership.MembershipServiceProxy

internal suspend fun CyroTorViewModel.loadFreeTrialPurchasePlan() {
    val hasFreeTrialPurchasePlan =
        MembershipServiceProxy.instance.queryHasFreeTrialPurchasePlan(0)
    reduceAndHandleSideEffects(
        SolvingEvent.FreeTrialPlanAvailabilityChanged(hasFreeTrialPurchasePlan)
    )
}
