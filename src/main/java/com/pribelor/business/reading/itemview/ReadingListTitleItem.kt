/*
 * Feed item for a section title in the reading list. Its PRESENTER_CREATOR supplies the list-title
 * layout and wraps the inflated view in ReadingListTitleViewHolder.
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

class ReadingListTitleItem(
    val text: String?,
    val isAllBookTitle: Boolean = false
) : FeedItem(), Serializable {
    /**
     * Identity and content both compare only text, so two items that differ only in isAllBookTitle
     * count as the same, unchanged row.
     */
    override fun areItemsTheSame(obj: Any?): Boolean {
        return text == (obj as? ReadingListTitleItem)?.text
    }

    override fun contentSameWith(obj: Any?): Boolean {
        return text == (obj as? ReadingListTitleItem)?.text
    }

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : PresenterCreator<ReadingListTitleItem> {
            override fun getLayoutId(): Int = R.layout.item_view_list_title

            override fun prepare(parentViewGroup: RecyclerView) {

            }

            override fun createViewHolder(view: View): BaseViewHolder<ReadingListTitleItem> {
                return ReadingListTitleViewHolder(view)
            }
        }

        private const val serialVersionUID: Long = -68L
    }
}
