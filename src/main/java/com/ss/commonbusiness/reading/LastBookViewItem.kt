/*
 * A feed entry for the last-read book, whose companion exposes a presenter creator. That creator
 * supplies the layout and builds LastBookViewHolder instances.
 */
package com.ss.commonbusiness.reading

import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.renvenia.android.h.intelligence.R
import com.welsato.h.ei_reading.proto.PB_EI_READING.ToolsReadingBook
import feed.list.FeedItem
import feed.list.PresenterCreator
import feed.holder.BaseViewHolder

class LastBookViewItem(val book: ToolsReadingBook) : FeedItem() {

    override fun contentSameWith(o: Any?): Boolean {
        // The book is compared with equals. A null argument or another item type yields false.
        return (o as? LastBookViewItem)?.book == book
    }

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR: PresenterCreator<LastBookViewItem> = object : PresenterCreator<LastBookViewItem> {
            override fun getLayoutId(): Int {
                return R.layout.item_last_book
            }

            // No preparation of the RecyclerView is needed for this item type.
            override fun prepare(parentViewGroup: RecyclerView) {
            }

            override fun createViewHolder(view: View): BaseViewHolder<LastBookViewItem> {
                return LastBookViewHolder(view)
            }
        }

    }
}
