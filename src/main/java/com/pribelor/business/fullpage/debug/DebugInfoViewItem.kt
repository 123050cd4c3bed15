/*
 * Feed row model holding one line of debug text, together with the presenter that inflates its
 * layout and builds its view holder.
 */
package com.pribelor.business.fullpage.debug

import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import feed.list.FeedItem
import feed.list.PresenterCreator
import feed.holder.BaseViewHolder

class DebugInfoViewItem(val info: CharSequence) : FeedItem() {

    /**
     * Two rows match only when both are DebugInfoViewItem with equal text; null or any other type
     * gives false.
     */
    override fun contentSameWith(other: Any?): Boolean {
        return (other as? DebugInfoViewItem)?.info == info
    }

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : PresenterCreator<DebugInfoViewItem> {
            override fun getLayoutId() = R.layout.fullpage_item_debug_info

            override fun prepare(parentViewGroup: RecyclerView) {
                // do nothing here
            }

            override fun createViewHolder(itemView: View): BaseViewHolder<DebugInfoViewItem> {
                return DebugInfoViewHolder(itemView)
            }
        }
    }
}
