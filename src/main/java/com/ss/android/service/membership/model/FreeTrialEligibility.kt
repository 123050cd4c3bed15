package com.ss.android.service.membership.model

import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS

/**
 * A free trial the user can take, as the membership service lists them.
 */
sealed interface FreeTrialEligibility {
    /** The equity-package trial: plus granted with a purchased equity package. */
    class EquityPkgEligibility(val content: EquityPkgTrialContent = EquityPkgTrialContent()) : FreeTrialEligibility

    /** The three-day plus trial, with the trial config the server sent. */
    class TreeDayTrialEligibility(val trialConfig: PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV3Resp?) : FreeTrialEligibility
}

/**
 * What the equity-package trial offers: whether it can be claimed now, how many times a day its
 * claim reminder may show, and the reminder's text. Nothing is claimable unless the server says so.
 */
class EquityPkgTrialContent(
    val canClaim: Boolean = false,
    val clientPopupLimitPerDay: Int = 0,
    val clientRemindClaimText: String? = null,
)

/** A short form of the trial for the logs. */
fun FreeTrialEligibility.toLogStr(): String = when (this) {
    is FreeTrialEligibility.EquityPkgEligibility -> "EquityPkg(canClaim=${content.canClaim})"
    is FreeTrialEligibility.TreeDayTrialEligibility -> "ThreeDay(channelShowSwitch=${trialConfig?.plusTrialConfig?.channelShowSwitch})"
}
