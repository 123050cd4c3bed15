/*
 * Handles a tap on an other-models row by first playing the press bounce on the holder's item view
 * and then running the feed item's own click action.
 */
package com.pribelor.business.concurrent_solving.result

import android.view.View

class OtherModelItemClickListener(
    private val holder: CyroTorOtherModelsViewHolder,
    private val feedItem: CyroTorOtherModelsFeedItem,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.itemView.playPressBounce()
        feedItem.onClick()
    }
}
