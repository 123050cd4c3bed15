/*
 * A list entry with no data of its own that stands for the list header. Its companion names the
 * header layout, does nothing in prepare, and builds a ReadingListHeaderViewHolder for each view.
 */
package com.pribelor.business.reading.itemview

import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import feed.holder.BaseViewHolder
import feed.list.FeedItem
import feed.list.PresenterCreator
import java.io.Serializable

class ReadingListHeaderItem : FeedItem(), Serializable {

    /**
     * Returns false for every argument, so the header's content never matches another item's.
     */
    override fun contentSameWith(obj: Any?): Boolean = false

    companion object {
        private const val serialVersionUID = -79L

        @Keep
        @JvmField
        val PRESENTER_CREATOR: PresenterCreator<ReadingListHeaderItem> =
            object : PresenterCreator<ReadingListHeaderItem> {
                override fun getLayoutId(): Int = R.layout.item_view_list_header

                override fun prepare(parentViewGroup: RecyclerView) {

                }

                override fun createViewHolder(view: View): BaseViewHolder<ReadingListHeaderItem> {
                    return ReadingListHeaderViewHolder(view)
                }
            }
    }
}
