package com.ss.android.business.homepagev2

import com.ss.android.business.tiangong.custom.SolraNiaMaterial

/**
 * Bubble material handler for HomeGridFragment.
 * Handles updating bubble material data on the title view holder.
 */
internal class HomeGridBubbleMaterialHandler(
    private val fragment: HomeGridFragment
) : (SolraNiaMaterial?) -> Unit {
    override fun invoke(bubbleMaterial: SolraNiaMaterial?) {
        val view = fragment.getGridView() ?: return
        val titleViewHolder = view.titleViewHolder
        // Material is cached even while the bubble is hidden, so later displays use it. A bubble
        // already showing is refreshed at once, even with null material.
        titleViewHolder.bubbleMaterial = bubbleMaterial
        // Trigger bubble display using cached material
        if (titleViewHolder.isBubbleShown) {
            titleViewHolder.bubbleController.updateBubble(bubbleMaterial)
        }
    }
}
