package com.ss.android.business.takephoto.multi.uilayer.view

import android.view.View
import app.ui.binding.CardPanelBinding
import databinding.MultiTakePhotoPageBinding

/**
 * The multi take-photo page's view layer: the example card it shows over the camera, when it shows
 * one (none of the built pages does yet), and the groups of its views that change together.
 */
class MultiTakePhotoView {
    val exampleCardBinding: CardPanelBinding? = null

    companion object {
        /** The viewfinder's four corners. */
        @JvmStatic
        fun getTakeCornerViews(binding: MultiTakePhotoPageBinding): List<View> = listOf(
            binding.viewTakeCornerTopStart,
            binding.viewTakeCornerTopEnd,
            binding.viewTakeCornerBottomStart,
            binding.viewTakeCornerBottomEnd,
        )

        /** The example card's faces, which come in together. */
        @JvmStatic
        fun getExampleViews(card: CardPanelBinding): List<View> = listOf(card.root, card.cardFront, card.cardShadow)
    }
}
