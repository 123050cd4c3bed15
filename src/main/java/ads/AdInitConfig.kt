package ads

/**
 * What the ad service starts with: the ad types to set up (empty for all).
 */
data class AdInitConfig(val adTypes: List<Int>)
