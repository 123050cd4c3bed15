package com.pribelor.common.business.utility.input.copilot

import com.bytedance.common.utility.UIUtils
import com.pribelor.common.business.utility.input.copilot.ShortCutAdapter.OnShortCutClickListener
import com.pribelor.common.business.utility.input.copilot.ShortCutState.ShortCut
import com.pribelor.common.business.utility.tosimage.convertImage
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.bounceOnClick
import databinding.ShortCutItemBinding
import feed.list.ListFeedAdapter

// 快捷入口卡片
class ShortCutViewHolder(
    val binding: ShortCutItemBinding,
    val listener: () -> OnShortCutClickListener?
): ListFeedAdapter.DiffViewHolder(binding.root) {

    override fun bind(data: ListFeedAdapter.DiffItem) {
        // Items that are not a ShortCut are ignored.
        val shortCut = data as? ShortCut ?: return
        itemView.tag = data.key
        binding.shortcutName.text = shortCut.name

        val browIcon = shortCut.icon
        // If the icon is null, or conversion returns null, no image is loaded. shortcutIcon is
        // cleared first, so a reused holder never keeps the previous item's icon.
        binding.shortcutIcon.controller = null
        if(browIcon != null) {
            // The icon is sized at 16dp converted to pixels and truncated with toInt, e.g. 16dp at
            // density 2.625 gives 42 px.
            browIcon.convertImage( UIUtils.dipToPx(BaseApplication.instance, 16).toInt())?.let {
                ImageLoadHelper.loadPreImage(
                    binding.shortcutIcon,
                    it
                )
            }
        }
        //Handle click events
        binding.root.bounceOnClick(ItemClickListener(this, data))
    }
}
