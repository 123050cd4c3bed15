package com.pribelor.business.ppl.shortcut.checkanswer

import android.view.View
import com.pribelor.common.business.utility.tosimage.convertTosImage
import com.pribelor.common.business.utility.tosimage.toTosImage
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.common.utility.extension.applyGradientClip
import com.ss.android.ui_standard.customWhenPressed
import databinding.PplCheckAnswerPanelItemLayoutBinding
import feed.list.ListFeedAdapter

class CheckAnswerItemVH(
    val binding: PplCheckAnswerPanelItemLayoutBinding,
    val clickListener: (modelKey: String) -> Unit
) : ListFeedAdapter.DiffViewHolder(binding.root) {

    override fun bind(data: ListFeedAdapter.DiffItem) {
        // Items of any other type are ignored and leave the row as it was.
        val data = data as? CheckAnswerItemData ?: return
        // The icon is loaded and clipped only when the model has an icon that converts to a TOS
        // image; it is cleared first, so a reused row never shows the previous model's icon.
        binding.modelIcon.controller = null
        data.data.modelIcon?.toTosImage()?.let { tosImage ->
            ImageLoadHelper.loadPreImage(binding.modelIcon, tosImage.convertTosImage())
            binding.modelIconWrapper.applyGradientClip()
        }
        binding.modelName.text = data.data.modelName
        binding.subTitle.text = data.data.modelSubTitle
        binding.selectIcon.visibility = if (data.isSelected) View.VISIBLE else View.GONE
        // The listener is rebuilt on each bind so a tap reports the model now bound to this row.
        // The press background follows touch state.
        binding.root.customWhenPressed(
            ItemClickListener(this, data),
            onPress = { binding.pressBg.visibility = View.VISIBLE },
            onRelease = { binding.pressBg.visibility = View.GONE }
        )
    }
}
