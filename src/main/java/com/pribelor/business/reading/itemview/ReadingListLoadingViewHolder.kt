/*
 * Shows either a loading indicator or an error view with a retry button for the reading list,
 * depending on the item's loading flag.
 */
package com.pribelor.business.reading.itemview

import android.view.View
import com.renvenia.android.h.intelligence.R
import feed.holder.BaseViewHolder
import feed.list.FeedItem
import ui.click.setOnClickBlock

class ReadingListLoadingViewHolder(val rootView: View) : BaseViewHolder<ReadingListLoadingItem>(rootView) {
    val loadingView = rootView.findViewById<View>(R.id.viewLoading)
    val errorView = rootView.findViewById<View>(R.id.viewError)
    private val retryButton = rootView.findViewById<View>(R.id.btnError)

    override fun bindWithPayloads(feedItem: ReadingListLoadingItem?, payloads: List<Any>) {
        val model = feedItem as ReadingListLoadingItem?
        if (model?.loading == true) {
            loadingView?.visibility = View.VISIBLE
            errorView?.visibility = View.GONE
        } else {
            loadingView?.visibility = View.GONE
            errorView?.visibility = View.VISIBLE

            // A null model counts as not loading, so it shows the error view; the retry click
            // block receives this holder and the model, which may be null.
            retryButton?.setOnClickBlock(ReadingListLoadingRetryClick(this, model))
        }
    }
}
