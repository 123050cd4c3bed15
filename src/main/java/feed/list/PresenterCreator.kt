package feed.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import feed.holder.BaseViewHolder

/**
 * How a feed item class is shown: a FeedItem class declares one as its static PRESENTER_CREATOR,
 * and the feed adapters inflate its layout and make its holder for the item's view type.
 */
interface PresenterCreator<T : FeedItem> {
    fun getLayoutId(): Int

    /**
     * Called with the list each time a holder of this type is made for it.
     */
    fun prepare(parentViewGroup: RecyclerView)

    fun createViewHolder(view: View): BaseViewHolder<T>
}
