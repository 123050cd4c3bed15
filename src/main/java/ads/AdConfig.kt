package ads

/**
 * One ad request: the placement id and the numeric ad type (1 rewarded, 2 the other type the ad
 * service handles).
 */
data class AdConfig(val placementId: String, val type: Int)
