package com.ss.android.service.membership.model

/**
 * A free trial the user can take, as the membership service lists them.
 */
sealed interface FreeTrialEligibility {
    /** The equity-package trial: plus granted with a purchased equity package. */
    class EquityPkgEligibility : FreeTrialEligibility
}
