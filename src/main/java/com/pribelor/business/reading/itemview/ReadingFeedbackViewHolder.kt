/*
 * Makes a feedback row clickable: each bind gives the root view a click block built from this
 * holder and the bound item, which may be null.
 */
package com.pribelor.business.reading.itemview

import android.view.View
import feed.holder.BaseViewHolder
import feed.list.FeedItem
import ui.click.setOnClickBlock

class ReadingFeedbackViewHolder (val rootView: View) : BaseViewHolder<ReadingFeedbackItem>(rootView) {
    override fun bindWithPayloads(feedItem: ReadingFeedbackItem?, payloads: List<Any>) {
        val model = feedItem as ReadingFeedbackItem?
        rootView.setOnClickBlock(
            ReadingFeedbackViewHolderBindLambda(this, model)
        )
    }
}
