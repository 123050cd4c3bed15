/*
 * Relays a row click to the holder's listener; rows that aren't ShortcutItemData make the cast
 * throw.
 */
package elsazo.shortcut

import android.view.View

import feed.list.ListFeedAdapter

class ItemClickListener(
    val holder: ShortcutViewHolder,
    val data: ListFeedAdapter.DiffItem
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.listener?.onItemClick(data as ShortcutItemData)
    }
}
