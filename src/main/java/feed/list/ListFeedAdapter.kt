/*
 * An adapter built on ListAdapter, which diffs each submitted list through ItemDiffCallback. That
 * callback defers to the items' own isSameItem and hasSameContent. Binding casts every holder to
 * DiffViewHolder and passes the item to bind, so a subclass's onCreateViewHolder must return
 * DiffViewHolder instances.
 */
package feed.list

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class ListFeedAdapter<UD : ListFeedAdapter.DiffItem> : ListAdapter<UD, RecyclerView.ViewHolder>(ItemDiffCallback()) {
    
    interface DiffItem {
        fun isSameItem(other: DiffItem): Boolean
        fun hasSameContent(other: DiffItem): Boolean
    }
    
    /** Shows these items, diffed against the current ones. */
    fun setItems(items: List<UD>) = submitList(items)

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val diffHolder = holder as DiffViewHolder
        getItem(position)?.let { diffHolder.bind(it) }
    }
    
    class ItemDiffCallback<ITEM : DiffItem> : DiffUtil.ItemCallback<ITEM>() {
        override fun areItemsTheSame(oldItem: ITEM, newItem: ITEM): Boolean {
            return oldItem!!.isSameItem(newItem!!)
        }
        
        override fun areContentsTheSame(oldItem: ITEM, newItem: ITEM): Boolean {
            return oldItem!!.hasSameContent(newItem!!)
        }
    }
    
    abstract class DiffViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: DiffItem)
    }
}
