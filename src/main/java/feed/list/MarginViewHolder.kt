/*
 * A holder for margin items; binding a MarginItem sets its view's width to 0, a null item leaves
 * the view unchanged, and any other type fails the cast.
 */
package feed.list

import android.view.View
import com.fenrozo.commonbusiness.feed.allfeed.MarginItem
import feed.holder.BaseViewHolder

class MarginViewHolder(view: View) : BaseViewHolder<FeedItem>(view) {
    
    @JvmField
    val marginView = view
    
    override fun bindWithPayloads(item: FeedItem?, payloads: List<Any>) {
        val marginItem = item as MarginItem?
        if (marginItem != null) {
            marginView.layoutParams = marginView.layoutParams?.apply {
                width = 0
            }
        }
    }
}
