package com.ss.android.business.membership.plan

import app.membership.PlusMembershipService
import com.ss.android.service.membership.model.FreeTrialEligibility

/**
 * The equity-package trial: offered to a user who holds no plus yet.
 */
class EquityFreeTrialProvider(private val membershipService: PlusMembershipService) {
    fun queryEligibility(): List<FreeTrialEligibility> =
        if (membershipService.isSubscribed()) emptyList() else listOf(FreeTrialEligibility.EquityPkgEligibility())
}
