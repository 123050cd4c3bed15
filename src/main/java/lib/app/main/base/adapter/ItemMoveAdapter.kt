package lib.app.main.base.adapter

import androidx.recyclerview.widget.RecyclerView

/** What a drag-to-reorder list does as an item is picked up, moved and dropped. */
interface ItemMoveAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int)
    fun onItemSelected(holder: RecyclerView.ViewHolder)
    fun onItemClear(holder: RecyclerView.ViewHolder)
}
