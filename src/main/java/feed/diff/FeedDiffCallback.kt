package feed.diff

import androidx.recyclerview.widget.DiffUtil
import feed.list.FeedItem

/**
 * Compares a feed's previous items with its new ones through the items' own checks.
 */
class FeedDiffCallback(
    private val newList: List<FeedItem>,
    private val oldList: List<FeedItem>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].areItemsTheSame(newList[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].contentSameWith(newList[newItemPosition])

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? =
        newList[newItemPosition].getAllFeedChangePayload(oldList[oldItemPosition])
}
