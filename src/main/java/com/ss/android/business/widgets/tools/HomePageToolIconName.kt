/*
 * Represents one tool name as a list item. Its companion tells the feed list which layout to
 * inflate and which holder binds it. contentSameWith lets the adapter treat two items as unchanged
 * when their names match.
 */
package com.ss.android.business.widgets.tools

import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import app.edu.biz.home.widget.tools.HomePageToolItem
import feed.holder.BaseViewHolder
import feed.list.FeedItem
import feed.list.PresenterCreator
import com.renvenia.android.h.intelligence.R

class HomePageToolIconName(val name: String) : FeedItem() {
    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR: PresenterCreator<FeedItem> =
                object : PresenterCreator<FeedItem> {
                    override fun getLayoutId() = R.layout.photosearch_home_page_tool_icon_name
                    override fun prepare(parentViewGroup: RecyclerView) {}

                    @Suppress("UNCHECKED_CAST")
                    override fun createViewHolder(view: View): BaseViewHolder<FeedItem> =
                        HomePageToolIconNameHolder(view) as BaseViewHolder<FeedItem>
                }
    }

    override fun contentSameWith(newItem: Any?): Boolean {
        // A null or another item type gives false, since name is a non-null String.
        return (newItem as? HomePageToolIconName)?.name == this.name
    }

}
