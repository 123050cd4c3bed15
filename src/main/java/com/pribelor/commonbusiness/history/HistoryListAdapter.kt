/*
 * Feed adapter that builds each view holder as its parent does, then attaches a
 * HistoryItemTouchListener to the holder's root view so every history row gets the press-scale
 * effect.
 */
package com.pribelor.commonbusiness.history

import android.annotation.SuppressLint
import android.view.ViewGroup
import feed.list.FeedItem
import feed.list.TrackingFeedAdapter
import feed.holder.BaseViewHolder

class HistoryListAdapter : TrackingFeedAdapter() {

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<FeedItem> {
        val result = super.onCreateViewHolder(parent, viewType)
        result.itemView.setOnTouchListener(HistoryItemTouchListener(this))
        return result
    }
}
