/*
 * Binds one shortcut row. It casts the item to ShortcutData, tags the row with the item id and
 * sets the icon and title. It then wires a click with a press effect that recolours the root's
 * gradient background. The listener may be null, and then clicks do nothing beyond the colour
 * change.
 */
package com.pribelor.business.ppl.glivetutor.bizui.shortcut

import android.content.Context

import com.ss.android.common.utility.extension.color
import com.ss.android.common.utility.extension.getDrawableCompat
import com.ss.android.ui_standard.clickWithPressEffect

import itembinding.ShortcutItemBinding
import listadapter.BaseListAdapter

class ShortcutVH(
    val binding: ShortcutItemBinding,
    val listener: ShortcutAdapter.Listener?
) : BaseListAdapter.ViewHolder(binding.root) {

    val context: Context = binding.root.context

    override fun bindData(data: BaseListAdapter.ItemData) {
        // Rows are recycled, so a non-ShortcutData item leaves the values from an earlier binding
        // in place.
        val shortcutData = data as? ShortcutData ?: return
        itemView.tag = shortcutData.id
        binding.icon.setImageDrawable(getDrawableCompat(context, shortcutData.iconRes))
        binding.label.text = shortcutData.title

        // click action, then pressed and released background colors
        binding.root.clickWithPressEffect(
            {
                // The listener gets the original item, not only its id.
                listener?.onClicked(data)
            },
            {
                binding.root.delegate.getGradientDrawable()
                    .setColor(color(com.renvenia.android.h.intelligence.R.color.ui_standard_color_26505865))
            }
        ) {
            binding.root.delegate.getGradientDrawable()
                .setColor(color(com.renvenia.android.h.intelligence.R.color.ui_standard_color_1A505865))
        }
    }
}
