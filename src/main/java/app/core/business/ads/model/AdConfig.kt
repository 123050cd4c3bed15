package app.core.business.ads.model

/**
 * The server's ad config: the switch, the provider ("admob" or "pangle"), its app id, and a
 * placement id with its switch per ad place.
 */
data class AdConfig(
    val adSwitch: Boolean,
    val adProvider: String,
    val applicationId: String,
    val acceleratePlacementId: String,
    val crowdPlacementId: String,
    val ticketPlacementId: String,
    val searchPlacementId: String,
    val crowdAskPointPlacementId: String,
    val assetAnswerPlacementId: String,
    val aiPlacementId: String,
    val appOpenPlacementId: String,
    val answerCardPlacementId: String,
    val crowdUnlockSwitch: Boolean,
    val ticketSwitch: Boolean,
    val questionSearchSwitch: Boolean,
    val accelerateSwitch: Boolean,
    val crowdUnlockPointSwitch: Boolean,
    val assetAnswerSwitch: Boolean,
    val aiSwitch: Boolean,
    val indexAdSwitch: Boolean,
    val answerCardSwitch: Boolean,
) {
    /** How the config was last loaded. */
    var status = ""
        private set

    fun updateStatus(status: String) {
        this.status = status
    }

    companion object {
        /** Ads off, no placements. */
        fun empty() = AdConfig(
            false, "", "", "", "", "", "", "", "", "", "", "",
            false, false, false, false, false, false, false, false, false
        )
    }
}
