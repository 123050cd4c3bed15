/*
 * Feed item for a search section header, which may mark the history section and carry an optional
 * clear callback. PRESENTER_CREATOR binds it with ReadingSearchTitleViewHolder.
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

class ReadingSearchTitleItem(
    val text: String?,
    var highPadding: Boolean = false,
    val isHistory: Boolean = false,
    val onClearListener: Runnable? = null
) : FeedItem(), Serializable {
    /**
     * Content equality covers text and isHistory only, so changing the mutable highPadding or
     * onClearListener does not by itself mark the item changed.
     */
    override fun contentSameWith(obj: Any?): Boolean {
        return text == (obj as? ReadingSearchTitleItem)?.text
                && (obj as? ReadingSearchTitleItem)?.isHistory == isHistory
    }

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : PresenterCreator<ReadingSearchTitleItem> {
            override fun getLayoutId(): Int = R.layout.item_view_search_title

            override fun prepare(parentViewGroup: RecyclerView) {

            }

            override fun createViewHolder(view: View): BaseViewHolder<ReadingSearchTitleItem> {
                return ReadingSearchTitleViewHolder(view)
            }
        }

        private const val serialVersionUID: Long = -24493L
    }
}
