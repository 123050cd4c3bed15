/*
 * Wraps one ToolsReadingBook as a list entry. Its companion supplies the list-content layout and
 * creates a ReadingListContentViewHolder for each view, which draws that book as a cell.
 */
package com.pribelor.business.reading.itemview

import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.welsato.h.ei_reading.proto.PB_EI_READING.ToolsReadingBook
import feed.holder.BaseViewHolder
import feed.list.FeedItem
import feed.list.PresenterCreator
import java.io.Serializable

class ReadingListContentItem(val book: ToolsReadingBook) : FeedItem(), Serializable {

    /**
     * The content is the same only when the other object is a ReadingListContentItem whose book
     * equals this one. A null argument or another type gives null on the right, and since book is
     * non-null the result is false.
     */
    override fun contentSameWith(obj: Any?): Boolean {
        return book == (obj as? ReadingListContentItem)?.book
    }

    companion object {
        private const val serialVersionUID = -20383L

        @Keep
        @JvmField
        val PRESENTER_CREATOR: PresenterCreator<ReadingListContentItem> =
            object : PresenterCreator<ReadingListContentItem> {
                override fun getLayoutId(): Int = R.layout.item_view_list_content

                override fun prepare(parentViewGroup: RecyclerView) {

                }

                // Each inflated view gets its own holder.
                override fun createViewHolder(view: View): BaseViewHolder<ReadingListContentItem> {
                    return ReadingListContentViewHolder(view)
                }
            }
    }
}
