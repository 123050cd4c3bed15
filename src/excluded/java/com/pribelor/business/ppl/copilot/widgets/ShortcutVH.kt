/*
 * Binds a shortcut item to its row: it sets the text, loads an optional icon, and installs a
 * press-effect listener. That listener forwards clicks to the panel listener and recolors the
 * row's gradient background grey or white.
 */
package com.pribelor.business.ppl.copilot.widgets

import core.android.media.api.base.common.ktx.toImageInfo
import core.android.ui.util.DisplayUtils
import core.base.app.infra.image.loader.ImageLoader
import core.open.base.adapter.multitype.MultiTypeAdapter
import core.ui.app.copilot.databinding.ShortcutItemBinding
import core.ui.app.copilot.widgets.shortcut.ShortcutPanel

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.CopilotStateManager
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.setPressEffectClickListener

class ShortcutVH(
    val binding: ShortcutItemBinding,
    val listener: () -> ShortcutPanel.Listener?
) : MultiTypeAdapter.ViewHolder(binding.root) {

    val context = binding.root.context

    /**
     * Items of any other type are skipped, leaving the views as they were.
     */
    override fun bindData(data: MultiTypeAdapter.Item) {
        (data as? CopilotStateManager.CopilotShortcuts.ShortcutItem)?.run {
            binding.shortcutText.text = text
            // The icon is cleared first, so an item with no image shows none.
            binding.shortcutIcon.setImageDrawable(null)
            image?.let {
                // The icon target is 16 dp in pixels; if toImageInfo returns null, the icon stays
                // cleared.
                it.toImageInfo(DisplayUtils.dp2px(BaseApplication.getApp(), 16).toInt())?.run {
                    ImageLoader.load(binding.shortcutIcon, this)
                }
            }
            binding.root.setPressEffectClickListener({
                // The listener is fetched at click time, so one set after binding is used, and a
                // null listener drops the click.
                listener()?.onShortcutClick(data)
            }, {
                binding.root.delegate.getGradientDrawable()
                    .setColor(context.getColor(R.color.ui_standard_color_grey_bg))
            }, {
                binding.root.delegate.getGradientDrawable()
                    .setColor(context.getColor(R.color.ui_standard_color_white))
            })
        }
    }
}
