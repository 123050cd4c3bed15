/*
 * Models feature cards: each subtype fixes its viewType (Snap 1, Feature 2, TitleFeature 3), a
 * version and a featureKey.
 */
package app.feature.cards

import com.renvenia.android.h.intelligence.R

sealed class FeatureItem(
    val viewType: Int,
) {
    open val version: Int = 1

    abstract val featureKey: String

    data class Feature(
        val key: String,
        val type: Int,
        val iconUrl: String?,
        val placeholderIconRes: Int,
        val title: String,
        val subtitle: String,
        val titleStarlingKey: String?,
        val subtitleStarlingKey: String?,
        val jumpUrl: String?,
        val titleRes: Int?,
        val subtitleRes: Int?,
    ) : FeatureItem(2) {
        /**
         * Prefixed, so key "title" gives "feature_title" rather than TitleFeature's "title".
         */
        override val featureKey: String = "feature_$key"
    }

    object TitleFeature : FeatureItem(3) {
        override val version: Int = 2

        override val featureKey: String = "title"
    }

    data class Snap(
        val titleRes: Int = R.string.new_home_brand_snap_solve,
        val subtitleRes: Int = R.string.new_home_brand_explain,
    ) : FeatureItem(1) {
        /**
         * Returns the same constant on every read; only Snap and TitleFeature raise version above
         * the default 1.
         */
        override val version: Int
            get() = 2

        override val featureKey: String
            get() = "snap"
    }
}
