/*
 * Describes a title row holding optional text and two flags, and through its companion creator
 * supplies the title layout and an AddSourcesSearchTitleViewHolder to the feed list.
 */
package com.pribelor.business.fullpage.addsources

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
     * text and isHistory decide sameness; highPadding is mutable and not compared, so an item
     * differing only in highPadding is still reported as the same content.
     */
    override fun contentSameWith(obj: Any?): Boolean {
        return if (obj is AddSourcesSearchTitleItem) {
            this.text == obj.text && this.isHistory == obj.isHistory
        } else {
            false
        }
    }

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : PresenterCreator<FeedItem> {

            override fun getLayoutId(): Int {
                return R.layout.fullpage_item_view_add_sources_search_title
            }

            override fun prepare(parentViewGroup: RecyclerView) {

            }

            override fun createViewHolder(view: View): BaseViewHolder<FeedItem> {
                return AddSourcesSearchTitleViewHolder(view)
            }
        }
    }
}
