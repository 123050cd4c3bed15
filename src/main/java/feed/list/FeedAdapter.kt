/*
 * Keeps the feed in a mutable list and replaces that list wholesale in updateItems. It then tells
 * RecyclerView what changed according to UpdateDataMode: a full refresh, a DiffUtil diff, a tail
 * insertion, in-place changes plus an insertion, or a tail removal. getItem and getItemCount read
 * the same list, so the list must be replaced before any notify call, as updateItems does.
 */
package feed.list

import android.annotation.SuppressLint
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import feed.diff.FeedDiffCallback

open class FeedAdapter : BaseFeedAdapter(emptyMap()) {
    
    @JvmField
    val items = mutableListOf<FeedItem>()

    /** The items under the name the upload page reads them by. */
    val dataList: MutableList<FeedItem>
        get() = items
    
    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(newList: List<FeedItem>?, updateMode: UpdateDataMode) {
        val newListNotNull = newList ?: mutableListOf()
        // Copies are taken before the clear, so old still holds the previous items when it is
        // compared with new.
        val old = items.toMutableList()
        val new = newListNotNull.toMutableList()
        if (items.size > 0) {
            items.clear()
        }
        items.addAll(new)
        when (updateMode) {
            UpdateDataMode.FullUpdate -> {
                notifyDataSetChanged()
            }
            
            UpdateDataMode.PartUpdate -> {
                diffAndDispatch(new, old)
            }
            
            UpdateDataMode.LoadMore -> {
                // This assumes new only extends old; with old at 10 and new at 15, five rows are
                // inserted at position 10.
                notifyItemRangeInserted(old.size, new.size - old.size)
            }
            
            UpdateDataMode.LoadMoreAndSomeChange -> {
                // When the list shrinks, positions cannot be matched by index, so a full diff is
                // used.
                if (new.size < old.size) {
                    diffAndDispatch(new, old)
                } else {
                    val minSize = minOf(old.size, new.size)
                    for (i in 0 until minSize) {
                        // With old at 3 and new at 5, positions 0–2 are compared and each changed
                        // one is notified, then rows 3–4 are inserted.
                        if (!old[i].contentSameWith(new[i])) {
                            notifyItemChanged(i)
                        }
                    }
                    notifyItemRangeInserted(old.size, new.size - old.size)
                }
            }
            
            UpdateDataMode.REMOVED -> {
                if (old.size > new.size) {
                    val prefix = old.subList(0, new.size)
                    // With old at 8 and new at 5, an unchanged first five rows means three rows
                    // are removed at position 5; otherwise the code falls through to a diff.
                    val isPrefixSame = prefix.size == new.size && prefix.indices.all { i -> prefix[i].contentSameWith(new[i]) }
                    if (isPrefixSame) {
                        notifyItemRangeRemoved(new.size, old.size - new.size)
                        return
                    }
                }
                
                diffAndDispatch(new, old)
            }
            
            else -> {}
        }
    }
    
    private fun diffAndDispatch(new: MutableList<FeedItem>, old: MutableList<FeedItem>) {
        // The diff runs on the calling thread with move detection on, and
        // AdapterListUpdateCallback turns its result into notifyItem calls on this adapter.
        DiffUtil.calculateDiff(FeedDiffCallback(new, old), true).dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }
    
    fun updatePartially(newList: List<FeedItem>) {
        updateItems(newList, UpdateDataMode.PartUpdate)
    }
    
    final override fun getItemCount(): Int {
        return items.size
    }
    
    final override fun getItem(position: Int): FeedItem {
        // An out-of-range position throws; the return type narrows the base class's nullable one.
        return items[position]
    }
}
