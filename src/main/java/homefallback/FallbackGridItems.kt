package homefallback

import app.feature.cards.FeatureItem

/**
 * Builds a home grid feature cell from local resources, for when the remote grid config is missing.
 * The titles come from titleRes and subTitleRes; titleId and subTitleId are their starling keys.
 */
object FallbackGridItems {
    fun create(
        itemKey: String,
        icon: String?,
        type: Int,
        iconRes: Int,
        titleId: String?,
        titleRes: Int,
        subTitleRes: Int,
        subTitleId: String?,
        fullSolveUri: String?,
    ): FeatureItem.Feature = FeatureItem.Feature(
        key = itemKey,
        type = type,
        iconUrl = icon,
        placeholderIconRes = iconRes,
        title = "",
        subtitle = "",
        titleStarlingKey = titleId,
        subtitleStarlingKey = subTitleId,
        jumpUrl = fullSolveUri,
        titleRes = titleRes,
        subtitleRes = subTitleRes,
    )
}
