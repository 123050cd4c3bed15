/*
 * Wraps one ToolsReadingBook as an entry in the hot list. Its companion supplies the hot layout,
 * does nothing in prepare, and creates a ReadingListHotViewHolder for each view.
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

class ReadingListHotItem(val book: ToolsReadingBook) : FeedItem(), Serializable {

    /**
     * Matches only another ReadingListHotItem whose book is equal. Any other type, or null, yields
     * null on the right and so false.
     */
    override fun contentSameWith(obj: Any?): Boolean {
        return book == (obj as? ReadingListHotItem)?.book
    }

    companion object {
        private const val serialVersionUID = -15314L

        @Keep
        @JvmField
        val PRESENTER_CREATOR: PresenterCreator<ReadingListHotItem> =
            object : PresenterCreator<ReadingListHotItem> {
                override fun getLayoutId(): Int = R.layout.item_view_list_hot

                override fun prepare(parentViewGroup: RecyclerView) {

                }

                // A new holder is built for each inflated view.
                override fun createViewHolder(view: View): BaseViewHolder<ReadingListHotItem> {
                    return ReadingListHotViewHolder(view)
                }
            }
    }
}
