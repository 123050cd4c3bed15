package app.list.view.adapter.benefit

import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import feed.list.FeedAdapter
import feed.list.FeedItem

/** The benefit rows of the guide's pay step. */
class BenefitAdapter : FeedAdapter() {
    fun submitData(items: List<FeedItem>) = updateItems(items, UpdateDataMode.FullUpdate)
}
