/*
 * Plays a press bounce on the holder's item view, then forwards the click with the card state
 * captured at creation to the model's card click handler.
 */
package com.pribelor.business.concurrent_solving.result

import android.view.View
import solvingaction.CyroTorProModelCardUiState

internal class ModelHolderClickListener(
    private val viewHolder: CyroTorProModelViewHolder,
    private val model: CyroTorProModelFeedItem,
    private val state: CyroTorProModelCardUiState
) : View.OnClickListener {
    override fun onClick(view: View) {
        ProCardAnimationUtils.playPressBounce(viewHolder.itemView)
        model.onCardClick(state)
    }
}
