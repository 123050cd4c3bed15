/*
 * Feed item whose row only shows a margin layout. Its presenter creator supplies the layout id,
 * wraps each view in a MarginViewHolder and does no RecyclerView preparation.
 */
package com.fenrozo.commonbusiness.feed.allfeed

import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import feed.holder.BaseViewHolder
import feed.list.FeedItem
import feed.list.MarginViewHolder
import feed.list.PresenterCreator

class MarginItem : FeedItem() {
    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR: PresenterCreator<MarginItem> = object : PresenterCreator<MarginItem> {
            override fun getLayoutId(): Int = R.layout.feed_margin_layout
            @Suppress("UNCHECKED_CAST")
            override fun createViewHolder(view: View): BaseViewHolder<MarginItem> {
                return MarginViewHolder(view) as BaseViewHolder<MarginItem>
            }

            override fun prepare(parentViewGroup: RecyclerView) = Unit
        }
    }

    /**
     * Returns false for every argument, even this item, so no two margin items count as having
     * equal content.
     */
    override fun contentSameWith(item: Any?): Boolean {
        return false
    }
}
