/*
 * Binds one solve-model row: its icon, name, subtitle, selection check and press highlight. It
 * also attaches a listener that reports the row's key back to the adapter.
 */
package com.pribelor.business.fullpage.shortcut.checkanswer

import android.view.View
import app.binding2.AvatarBannerBinding
import com.pribelor.common.business.utility.tosimage.convertTosImage
import com.pribelor.common.business.utility.tosimage.toTosImage
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.common.utility.extension.ViewExtensions
import com.ss.android.ui_standard.customWhenPressed
import feed.list.ListFeedAdapter

class CheckAnswerItemVH(val binding: AvatarBannerBinding, val clickListener: Function1<String, Unit>) : ListFeedAdapter.DiffViewHolder(binding.root) {
    override fun bindData(data: ListFeedAdapter.DiffItem) {
        // Items of any other type leave the row unbound.
        val displayData = data as? CheckAnswerItemData ?: return
        binding.modelIcon.apply {
            // With no icon, the view becomes INVISIBLE and keeps its space. return@apply leaves
            // only this block, so the text and selection still bind.
            val image = displayData.data.modelIcon?.toTosImage() ?: run {
                visibility = View.INVISIBLE
                return@apply
            }
            // Reset because a recycled holder may have hidden the icon for an earlier row.
            visibility = View.VISIBLE
            val image_1 = image.convertTosImage()
            ImageLoadHelper.loadPreImage(this, image_1)
            ViewExtensions.clipToOutline(binding.modelIconWrapper)
        }
        binding.modelName.text = displayData.data.modelName
        binding.subTitle.text = displayData.data.modelSubTitle
        binding.selectIcon.visibility = if (displayData.isSelected) View.VISIBLE else View.GONE
        // The listener is rebuilt on every bind, so a click reports the key of the row shown now.
        binding.root.customWhenPressed(
            CheckAnswerItemClickListener(this, displayData),
            { binding.pressBg.visibility = View.VISIBLE },
            { binding.pressBg.visibility = View.GONE }
        )
    }
}
