/*
 * Feed item for a search-name suggestion row. It holds the text and the consumer that runs a
 * search with that text. PRESENTER_CREATOR binds it with ReadingSearchNameViewHolder.
 */
package com.pribelor.business.reading.itemview

import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import feed.holder.BaseViewHolder
import feed.list.FeedItem
import feed.list.PresenterCreator
import function.ValueConsumer
import java.io.Serializable

class ReadingSearchNameItem(
    val text: String?,
    val searchAction: ValueConsumer<String>
) : FeedItem(), Serializable {
    /**
     * Only text is compared, so swapping searchAction alone leaves the row marked unchanged.
     */
    override fun contentSameWith(obj: Any?): Boolean {
        return text == (obj as? ReadingSearchNameItem)?.text
    }

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : PresenterCreator<ReadingSearchNameItem> {
            override fun getLayoutId(): Int = R.layout.item_view_search_name

            override fun prepare(parentViewGroup: RecyclerView) {

            }

            override fun createViewHolder(view: View): BaseViewHolder<ReadingSearchNameItem> {
                return ReadingSearchNameViewHolder(view)
            }
        }

        private const val serialVersionUID: Long = -37L
    }
}
