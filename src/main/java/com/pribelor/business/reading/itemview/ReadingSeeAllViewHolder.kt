/*
 * Makes the whole "see all" row clickable, handing this holder and the bound item to the click
 * handler.
 */
package com.pribelor.business.reading.itemview

import android.view.View
import feed.list.FeedItem
import feed.holder.BaseViewHolder
import ui.click.setOnClickBlock

class ReadingSeeAllViewHolder(view: View) : BaseViewHolder<ReadingSeeAllItem>(view) {

    private val rootView: View = view

    override fun bindWithPayloads(feedItem: ReadingSeeAllItem?, payloads: List<Any>) {
        val item = (feedItem as ReadingSeeAllItem?)
        // The handler is set even when item is null, so ReadingSeeAllClick receives the nullable
        // item as it is.
        rootView.setOnClickBlock( ReadingSeeAllClick(this, item))
    }
}
