package com.recycler.adapter.core.base

import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import feed.list.FeedAdapter
import feed.list.FeedItem

/** The feed adapter under the names the spark history page uses. */
open class MultiItemAdapter : FeedAdapter() {
    val data: List<FeedItem> get() = items

    fun updateData(newList: List<FeedItem>?, updateMode: UpdateDataMode) = updateItems(newList, updateMode)
}
