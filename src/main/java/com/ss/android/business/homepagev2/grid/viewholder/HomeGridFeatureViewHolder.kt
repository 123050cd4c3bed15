/*
 * Binds a Feature item into a gradient text cell. The icon loads from its URL, and the item's
 * placeholder shows while it loads and when loading fails. If the URL is null or blank, the
 * placeholder is set directly. Title and subtitle text come from HomeGridFeatureTextResolver,
 * which receives a local key, the server text and a fallback string resource. Pressing the cell
 * scales the root to 0.95 and passes the item to onItemClick.
 */
package com.ss.android.business.homepagev2.grid.viewholder

import app.feature.cards.FeatureItem
import app.ui.binding.GradientTextBinding
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.homepagev2.grid.HomeGridFeatureTextResolver
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.infrastructure.settings.SettingManagerDelegator

class HomeGridFeatureViewHolder(
    private val binding: GradientTextBinding
) : HomeGridBaseViewHolder<FeatureItem>(binding.root) {

    @JvmField
    val tag = "HomeGridFeatureVH"

    init {
        // The gradient config is read once, when the holder is created, not on each bind.
        binding.root.delegate.gradientConfig = SettingManagerDelegator.commonSetting().homeGridGradientConfig
    }

    override fun bind(item: FeatureItem, onItemClick: (FeatureItem) -> Unit) {
        val featureItem = item as FeatureItem.Feature
        val iconUrl = featureItem.iconUrl
        // A placeholderIconRes of 0 (DEFAULT_VALUE) counts as unset. For example, 0 falls back to
        // the transparent grid placeholder, while any other id is used as is.
        val placeholderRes = featureItem.placeholderIconRes.takeIf { it != DEFAULT_VALUE }
            ?: R.drawable.photosearch_grid_placeholder_transparent

        binding.imageView.apply {
            hierarchy.setPlaceholderImage(placeholderRes)
            hierarchy.setFailureImage(placeholderRes)
        }
        
        // Null, empty and whitespace-only URLs all show the placeholder as the actual image, with
        // no load request.
        if (iconUrl.isNullOrBlank()) {
            binding.imageView.setActualImageResource(placeholderRes)
        } else {
            ImageLoadHelper.loadImage(
                binding.imageView,
                iconUrl,
                listener = IconLoadCallback(this, iconUrl)
            )
        }
        val context = binding.root.context
        val titleText = HomeGridFeatureTextResolver.resolveText(
            context = context,
            localKey = featureItem.titleStarlingKey,
            serverText = featureItem.title,
            defaultStringRes = featureItem.titleRes
        )
        val subtitleText = HomeGridFeatureTextResolver.resolveText(
            context = context,
            localKey = featureItem.subtitleStarlingKey,
            serverText = featureItem.subtitle,
            defaultStringRes = featureItem.subtitleRes
        )
        // The resolved title goes into secondaryText and the subtitle into primaryText.
        binding.secondaryText.setText(titleText)
        binding.primaryText.setText(subtitleText)

        bindHomeGridPressState(binding.root, scale = 0.95f) {
            onItemClick(featureItem)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
