package ads

/**
 * One ad request: the placement id and the numeric ad type (1 rewarded, 2 the other type the ad
 * service handles).
 */
data class AdConfig(val placementId: String, val type: Int) {
    /** The ad load tracker's names: it reports the type as item_type and the placement as note_id. */
    val adType: Int get() = type
    val noteId: String get() = placementId

    companion object {
        /** The same placement under another ad type. */
        @JvmStatic
        fun withType(config: AdConfig, type: Int): AdConfig = config.copy(type = type)
    }
}
