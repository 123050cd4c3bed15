/*
 * Describes one search-result row for the feed list by holding the result corpus, the searched
 * keyword and two callbacks, which the click listeners call. Its companion names the layout and
 * view holder that draw the row.
 */
package com.pribelor.business.ppl.addsources

import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.welsato.h.model_question.proto.MODEL_QUESTION.QueryCorpus
import feed.holder.BaseViewHolder
import feed.list.FeedItem
import feed.list.PresenterCreator
import java.io.Serializable

class AddSourcesSearchContentItem(
    val queryCorpus: QueryCorpus,
    private val searchKeyWord: String?,
    val queryCorpusListOri: List<QueryCorpus>?,
    val onSourceItemClickAction: (QueryCorpus) -> Unit,
    val onSourceAddClickAction: (QueryCorpus) -> Unit
) : FeedItem(), Serializable {

    /**
     * Only the corpus and the keyword decide sameness, and the callbacks and original list are
     * ignored. If other is another type, the safe casts give null, so the non-null corpus can't
     * match and the result is false.
     */
    override fun contentSameWith(other: Any?): Boolean {
        return queryCorpus == (other as? AddSourcesSearchContentItem)?.queryCorpus &&
                searchKeyWord == (other as? AddSourcesSearchContentItem)?.searchKeyWord
    }

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object :
            PresenterCreator<AddSourcesSearchContentItem> {
            override fun getLayoutId(): Int {
                return R.layout.item_view_add_sources_search_content
            }

            override fun onAttachParent(parentViewGroup: RecyclerView) {}

            override fun createViewHolder(view: View): BaseViewHolder<AddSourcesSearchContentItem> {
                return AddSourcesSearchContentViewHolder(view)
            }
        }
    }

}
