/*
 * A fallback holder wrapping an empty Space view; binding and onAppear do nothing.
 */
package feed.list

import android.widget.Space
import androidx.recyclerview.widget.RecyclerView
import feed.holder.BaseViewHolder

class SpaceViewHolder(parent: RecyclerView) : BaseViewHolder<FeedItem>(Space(parent.context)) {
    
    override fun bind(item: FeedItem?) {
    
    }
    
    override fun onAppear() {
    }
}
