package app.core.business.ads.model

/**
 * Why an ad could not be shown, as the ad network gave it.
 */
data class RewardFailure(val reason: Int?, val message: String?)
