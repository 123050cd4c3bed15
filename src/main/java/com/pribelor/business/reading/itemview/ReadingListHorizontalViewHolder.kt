/*
 * Binds a horizontal row of books where the item's root view is itself the RecyclerView. Each book
 * is wrapped in a ReadingListHotItem and handed to a nested FeedAdapter. The view is hidden when
 * it is not a RecyclerView or has no books. The layout manager, divider and adapter are created on
 * the first bind only, and later binds update the existing adapter.
 */
package com.pribelor.business.reading.itemview

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.getDimenSize
import feed.holder.BaseViewHolder
import feed.list.FeedAdapter
import feed.list.FeedItem
import ui.decoration.DividerItemDecoration

class ReadingListHorizontalViewHolder(val rootView: View) : BaseViewHolder<ReadingListHorizontalItem>(rootView) {
    override fun bindWithPayloads(feedItem: ReadingListHorizontalItem?, payloads: List<Any>) {
        val model = feedItem as ReadingListHorizontalItem?
        val view = rootView
        // The item layout itself is expected to be the horizontal list
        if (view !is RecyclerView) {
            view.visibility = View.GONE
            return
        }

        val list = model?.bookList?.map { book ->
            ReadingListHotItem(book)
        }
        // A null model, a null book list or zero books hide the row before any adapter work.
        if (list.isNullOrEmpty()) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE

        view.apply {
            val adapter = adapter as? FeedAdapter
            // A missing FeedAdapter marks the first bind; doing the setup only here keeps each
            // rebind from adding another divider decoration.
            if (adapter == null) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                addItemDecoration(
                    DividerItemDecoration(
                        this@ReadingListHorizontalViewHolder.context, LinearLayoutManager.HORIZONTAL,
                        getDimenSize(R.dimen.reading_main_margin_Horizontal).toFloat(),
                        12f,
                        12f,
                        getDimenSize(R.dimen.reading_main_margin_Horizontal).toFloat(),0))
                this.adapter = FeedAdapter().apply {
                    updatePartially(list)
                }
            } else {
                adapter.updatePartially(list)
            }
        }
    }
}
