package app.feed.list.adapter.base

import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import feed.list.FeedAdapter
import feed.list.FeedItem

/** The history list's feed adapter: it swaps in the whole list the page holds. */
class ChatAdapter : FeedAdapter() {
    fun updateWholeDataSet(list: List<FeedItem>, mode: UpdateDataMode = UpdateDataMode.FullUpdate) = updateItems(list, mode)

    fun getData(): List<FeedItem> = items
}
