/*
 * Shows one clickable name row in reading search results, collapsing it when the name is blank.
 */
package com.pribelor.business.reading.itemview

import android.view.View
import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import feed.list.FeedItem
import feed.holder.BaseViewHolder
import ui.click.setOnClickBlock

class ReadingSearchNameViewHolder(view: View) : BaseViewHolder<ReadingSearchNameItem>(view) {

    private val rootView: View = view
    private val nameView: TextView? = view.findViewById(R.id.tvName)

    override fun bindWithPayloads(feedItem: ReadingSearchNameItem?, payloads: List<Any>) {
        val item = (feedItem as ReadingSearchNameItem?)
        if (item?.text.isNullOrBlank()) {
            rootView.visibility = View.GONE
            return
        }
        rootView.visibility = View.VISIBLE
        nameView?.text = item?.text
        // The click is rebound on each bind, so it always carries the item now shown rather than
        // one from an earlier bind.
        rootView.setOnClickBlock(ReadingSearchNameClick(item))
    }
}
