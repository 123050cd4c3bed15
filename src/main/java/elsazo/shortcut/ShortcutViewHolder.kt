/*
 * Fills a shortcut row's icon and label from its item and attaches a press-bounce click handler
 * that reports taps to the adapter's listener.
 */
package elsazo.shortcut

import android.content.Context

import app.viewbinding.GradientBinding

import com.ss.android.common.utility.extension.getDrawableCompat
import com.ss.android.ui_standard.bounceWhenPressed

import feed.list.ListFeedAdapter

class ShortcutViewHolder(
    val binding: GradientBinding,
    val listener: ShortcutAdapter.ShortcutClickListener?
) : ListFeedAdapter.DiffViewHolder(binding.root) {

    val context: Context = binding.root.context

    override fun bind(data: ListFeedAdapter.DiffItem) {
        (data as? ShortcutItemData)?.also {
            itemView.tag = it.key
            binding.bannerIcon.setImageDrawable(getDrawableCompat(context, it.imageRes))
            binding.bannerText.text = it.displayText
            // A fresh handler on each bind, so taps report the item most recently bound to this
            // row.
            binding.root.bounceWhenPressed(listener = ItemClickListener(this, data), null, null)
        }
    }
}
