package com.pribelor.commonbusiness.history

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import feed.list.TrackingFeedAdapter
import feed.holder.BaseViewHolder

class HistoryListAdapter : TrackingFeedAdapter() {

    /**
     * The touch listener never consumes events, so normal click handling and performClick still
     * run.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder {
        val result = super.onCreateViewHolder(parent, viewType)
        // Every created holder gets the press-to-shrink effect.
        result.itemView.setOnTouchListener(HistoryItemTouchListener(this))
        return result
    }
}
