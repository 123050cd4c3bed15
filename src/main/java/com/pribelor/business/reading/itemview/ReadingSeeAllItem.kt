/*
 * Feed item for a see-all row that carries only a title. PRESENTER_CREATOR binds it with
 * ReadingSeeAllViewHolder.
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

class ReadingSeeAllItem(
    val title: String?
) : FeedItem(), Serializable {
    /**
     * Never reports equal content, so every comparison treats this row as changed, whatever its
     * title.
     */
    override fun contentSameWith(obj: Any?): Boolean = false

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : PresenterCreator<ReadingSeeAllItem> {
            override fun getLayoutId(): Int = R.layout.item_view_see_all

            override fun prepare(parentViewGroup: RecyclerView) {

            }

            override fun createViewHolder(view: View): BaseViewHolder<ReadingSeeAllItem> {
                return ReadingSeeAllViewHolder(view)
            }
        }

        private const val serialVersionUID: Long = -105L
    }
}
