/*
 * Describes a section title row in the add-sources search list, holding text, a padding flag and a
 * history flag, and supplies its layout and view holder.
 */
package com.pribelor.business.ppl.addsources

import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import feed.holder.BaseViewHolder
import feed.list.FeedItem
import feed.list.PresenterCreator
import java.io.Serializable

class AddSourcesSearchTitleItem(
    val text: String?,
    var highPadding: Boolean = false,
    val isHistory: Boolean = false,
) : FeedItem(), Serializable {
    /**
     * highPadding is left out, so changing it alone doesn't make rows differ. With another type,
     * isHistory == null is false, so even a null text can't match.
     */
    override fun contentSameWith(other: Any?): Boolean {
        return text == (other as? AddSourcesSearchTitleItem)?.text && isHistory == (other as? AddSourcesSearchTitleItem)?.isHistory
    }

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object :
            PresenterCreator<AddSourcesSearchTitleItem> {
            override fun getLayoutId(): Int {
                return R.layout.item_view_add_sources_search_title
            }

            override fun onAttachParent(parentViewGroup: RecyclerView) {}

            override fun createViewHolder(view: View): BaseViewHolder<AddSourcesSearchTitleItem> {
                return AddSourcesSearchTitleViewHolder(view)
            }
        }
    }
}
