/*
 * Lists shortcut chips. onCreateViewHolder inflates the item layout and gives each holder the
 * adapter's click callback. bind fills in the label, accessibility description, tag and a 16dp
 * icon, then attaches a click listener for the bound shortcut.
 */
package com.pribelor.business.concurrent_solving.result

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.utility.tosimage.convertImage
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.onClick
import databinding.CyroTorShortcutBinding
import feed.list.ListFeedAdapter

class CyroTorShortcutAdapter(
    private val onShortcutClick: (CyroTorShortcut) -> Unit
) : ListFeedAdapter<CyroTorShortcut>() {

    class CyroTorShortcutViewHolder(
        private val binding: CyroTorShortcutBinding,
        val onShortcutClick: (CyroTorShortcut) -> Unit
    ) : ListFeedAdapter.DiffViewHolder(binding.root) {
        override fun bind(item: ListFeedAdapter.DiffItem) {
            // Items that are not CyroTorShortcut are ignored, and the view keeps its previous
            // content.
            val shortcutItem = item as? CyroTorShortcut ?: return
            itemView.tag = shortcutItem.key
            itemView.contentDescription = shortcutItem.displayText
            binding.shortcutName.text = shortcutItem.displayText
            // Clearing the controller first stops a recycled holder from showing the previous icon
            // when the new shortcut has no icon or the conversion yields null.
            binding.shortcutIcon.controller = null
            shortcutItem.icon?.convertImage(
                UIUtils.dip2Px(BaseApplication.getInstance(), 16f).toInt()
            )?.let { imageData ->
                ImageLoadHelper.loadPreImage(
                    binding.shortcutIcon,
                    preImage = imageData
                )
            }
            // A new listener is set on each bind, so a click always reports the currently bound
            // shortcut.
            binding.root.onClick(ShortcutClickListener(this, shortcutItem))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.concurrent_solving_shortcut_item_layout,
            parent,
            false
        )
        val binding = CyroTorShortcutBinding.bind(view)
        return CyroTorShortcutViewHolder(
            binding = binding,
            onShortcutClick = onShortcutClick
        )
    }
}
