/*
 * Shows recently read books as a horizontal row inside the reading list. The model's books become
 * feed items, the first a LastBookViewItem and the rest CommonBookViewItem, and these feed a
 * nested FeedAdapter. The nested list is set up only on its first bind, which is detected by the
 * lack of a FeedAdapter; later binds push the new list to the existing adapter.
 */
package com.pribelor.business.reading.itemview

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.getDimenSize
import com.ss.commonbusiness.reading.CommonBookViewItem
import com.ss.commonbusiness.reading.LastBookViewItem
import feed.holder.BaseViewHolder
import feed.list.FeedAdapter
import feed.list.FeedItem
import ui.decoration.DividerItemDecoration

class ReadingListHistoryViewHolder(val rootView: View) : BaseViewHolder<ReadingListHistoryItem>(rootView) {
    private val recyclerView = rootView.findViewById<RecyclerView>(R.id.rvList)

    override fun bindWithPayloads(feedItem: ReadingListHistoryItem?, payloads: List<Any>) {
        val model = feedItem as ReadingListHistoryItem?
        // The first book is the last one read and gets its own item type
        val list = model?.bookList?.mapIndexed { index, book ->
            if (index == 0) {
                LastBookViewItem(book)
            } else {
                CommonBookViewItem(book)
            }
        }
        // A null model, a null book list or an empty list all hide the section and skip the
        // adapter work.
        if (list.isNullOrEmpty()) {
            rootView.visibility = View.GONE
            return
        }
        rootView.visibility = View.VISIBLE

        recyclerView.apply {
            val adapter = adapter as? FeedAdapter
            // Setup happens only here because each addItemDecoration call adds one more divider,
            // so repeating it on every bind would stack spacing.
            if (adapter == null) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                addItemDecoration(
                    DividerItemDecoration(
                        this@ReadingListHistoryViewHolder.context, LinearLayoutManager.HORIZONTAL,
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
