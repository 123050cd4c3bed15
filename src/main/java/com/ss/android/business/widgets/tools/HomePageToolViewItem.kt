package com.ss.android.business.widgets.tools

import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import app.edu.biz.home.widget.tools.HomePageToolItem
import feed.holder.BaseViewHolder
import feed.list.FeedItem
import feed.list.PresenterCreator
import com.renvenia.android.h.intelligence.R

/**
 * One icon row in the tool list, wrapping a single HomePageToolItem.
 */
class HomePageToolViewItem(val itemData: HomePageToolItem) : FeedItem() {
    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR: PresenterCreator<FeedItem> =
            object : PresenterCreator<FeedItem> {
                override fun getLayoutId() = R.layout.photosearch_home_page_tool_icon
                override fun prepare(parentViewGroup: RecyclerView) {}

                @Suppress("UNCHECKED_CAST")
                override fun createViewHolder(view: View): BaseViewHolder<FeedItem> =
                    HomePageToolViewHolder(view) as BaseViewHolder<FeedItem>
            }
    }

    /**
     * The result rests on HomePageToolItem's equals. A null or another item type gives false, because
     * itemData is never null.
     */
    override fun contentSameWith(newItem: Any?): Boolean {
        val newTool = (newItem as? HomePageToolViewItem)?.itemData
        return newTool == itemData
    }

}
