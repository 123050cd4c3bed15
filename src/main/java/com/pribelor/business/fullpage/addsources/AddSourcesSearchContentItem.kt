/*
 * Describes one feed row that carries a QueryCorpus, an optional search keyword and two click
 * callbacks. The companion creator tells the feed list which layout to inflate and builds an
 * AddSourcesSearchContentViewHolder for it. contentSameWith decides whether a replacing item
 * counts as changed content.
 */
package com.pribelor.business.fullpage.addsources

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
    val onSourceItemClickAction: (queryCorpus: QueryCorpus) -> Unit,
    val onSourceAddClickAction: (queryCorpus: QueryCorpus) -> Unit,
) : FeedItem(), Serializable {

    /**
     * Only queryCorpus and searchKeyWord are compared; queryCorpusListOri and both callbacks are
     * ignored, and null or any other type gives false. For example, the same corpus with keyword
     * "a" and then "ab" counts as different content.
     */
    override fun contentSameWith(obj: Any?): Boolean {
        return if (obj is AddSourcesSearchContentItem) {
            this.queryCorpus == obj.queryCorpus && this.searchKeyWord == obj.searchKeyWord
        } else {
            false
        }
    }

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : PresenterCreator<FeedItem> {

            override fun getLayoutId(): Int {
                return R.layout.fullpage_item_view_add_sources_search_content
            }

            override fun prepare(parentViewGroup: RecyclerView) {
            }

            override fun createViewHolder(view: View): BaseViewHolder<FeedItem> {
                return AddSourcesSearchContentViewHolder(view)
            }
        }
    }
}
