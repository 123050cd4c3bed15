package com.ss.android.service.membership.model

/** A copy of these flags with the given ones changed. */
fun LoadingFlags.copy(
    plusConfIsLoading: Boolean = this.plusConfIsLoading,
    threeDayEligibilityIsLoading: Boolean = this.threeDayEligibilityIsLoading,
    equityPkgEligibilityIsLoading: Boolean = this.equityPkgEligibilityIsLoading,
) = LoadingFlags(plusConfIsLoading, threeDayEligibilityIsLoading, equityPkgEligibilityIsLoading)
