/*
 * Binds one ModelChangeItemData into a panel row. It sets the icon, name, subtitle and selection
 * mark, then attaches press feedback and the click action to the row's root.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelswitch2.popup

import android.view.View
import app.ui.binding2.ModelChangeItemBinding
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.common.utility.extension.getDrawableById
import com.ss.android.ui_standard.customWhenPressed
import feed.list.ListFeedAdapter
import feed.list.ListFeedAdapter.DiffItem
import ui.spec.ImageSpec
import app.dispatch.ViewAction

class ModelChangeItemVH(val binding: ModelChangeItemBinding, val reduce: (ViewAction) -> Unit) : ListFeedAdapter.DiffViewHolder(binding.root) {

    /**
     * Items of any other DiffItem type are ignored, so the row keeps whatever it showed before.
     */
    override fun bind(data: DiffItem) {
        (data as? ModelChangeItemData)?.let {
            val icon = it.data.icon
            // Icons of any other ImageSpec kind, or a PreImageDrawable with no preImage, leave
            // modelIcon as it was.
            if (icon is ImageSpec.DrawableResID) {
                binding.modelIcon.setImageDrawable(getDrawableById(binding.root.context, icon.id))
            } else if (icon is ImageSpec.PreImageDrawable) {
                icon.preImage?.let { image ->
                    ImageLoadHelper.loadPreImage(binding.modelIcon, image)
                }
            }
            binding.modelName.text = it.data.name
            binding.subTitle.text = it.data.subTitle
            // GONE rather than INVISIBLE, so an unselected row gives no space to the mark.
            binding.selectIcon.visibility = if (it.isSelected) View.VISIBLE else View.GONE
            // This runs again on every bind, so the click listener always holds the item just
            // bound. pressBg is shown from whenStart and hidden from whenUp.
            binding.root.customWhenPressed(
                whenEnd = ModelChangeItemClickListener(this, it),
                whenStart = {
                    binding.pressBg.visibility = View.VISIBLE
                },
                whenUp = {
                    binding.pressBg.visibility = View.GONE
                }
            )
        }
    }

}
