/*
 * Feed item for one book in the search results. It carries the book wrapper with its highlight
 * ranges, the keyword that produced the result, and a callback run after the book is opened. Its
 * presenter binds it with ReadingSearchContentViewHolder.
 */
package com.pribelor.business.reading.itemview

import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.welsato.h.ei_reading.proto.PB_EI_READING.SearchReadingBookWrapper
import feed.holder.BaseViewHolder
import feed.list.FeedItem
import feed.list.PresenterCreator
import java.io.Serializable

class ReadingSearchContentItem(
    val bookWrapper: SearchReadingBookWrapper,
    private val searchKeyWord: String?,
    val onClickAction: Runnable
) : FeedItem(), Serializable {
    /**
     * Content equality covers the wrapper and the keyword but not onClickAction, so a new callback
     * alone does not count as a content change.
     */
    override fun contentSameWith(obj: Any?): Boolean {
        return bookWrapper == (obj as? ReadingSearchContentItem)?.bookWrapper
                && searchKeyWord == (obj as? ReadingSearchContentItem)?.searchKeyWord
    }

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : PresenterCreator<ReadingSearchContentItem> {
            override fun getLayoutId(): Int = R.layout.item_view_search_content

            override fun prepare(parentViewGroup: RecyclerView) {

            }

            override fun createViewHolder(view: View): BaseViewHolder<ReadingSearchContentItem> {
                return ReadingSearchContentViewHolder(view)
            }
        }

        private const val serialVersionUID: Long = -29648L
    }
}
