/*
 * Binds one row of the model-change popup list. It fills the icon, title, subtitle and selection
 * mark from a ModelChangeItemData. It also wires press feedback and the click on the row root. The
 * click goes to a ModelChangeItemClickAction, which receives this holder, with its reduce
 * callback, and the row's data.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelswitch2.popup

import android.view.View
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.common.utility.extension.getDrawableCompat
import com.ss.android.ui_standard.customWhenPressed
import feed.list.ListFeedAdapter
import app.binding2.ProfileCardBinding
import ui.spec.ImageSpec
import app.dispatch.ViewAction

class ModelChangeItemVH(val binding: ProfileCardBinding, val reduce: (ViewAction) -> Unit) :
    ListFeedAdapter.DiffViewHolder(binding.root) {
    override fun bind(data: ListFeedAdapter.DiffItem) {
        // Items of any other DiffItem type leave the views as they were.
        if (data is ModelChangeItemData) {
            var bg = data.data.bg
            // A DrawableResID resolves synchronously from resources, while a PreImageDrawable goes
            // through ImageLoadHelper.
            if (bg is ImageSpec.DrawableResID) {
                var drawable = getDrawableCompat(binding.root.context, bg.id)
                binding.modelIcon.setImageDrawable(drawable)
            } else if (bg is ImageSpec.PreImageDrawable) {
                val var10000 = bg.preImage
                // A PreImageDrawable with no preImage, or any other ImageSpec kind, leaves the
                // icon unchanged.
                if (var10000 != null) {
                    ImageLoadHelper.loadPreImage(binding.modelIcon, var10000)
                }
            }
            binding.titleText.setText(data.data.name)
            binding.subtitleText.setText(data.data.description)
            // GONE rather than INVISIBLE, so an unselected row frees the mark's space.
            binding.selectIcon.setVisibility(if (data.isSelected) View.VISIBLE else View.GONE)
            // The two lambdas make pressBg visible and gone again around a press.
            binding.root.customWhenPressed(
                ModelChangeItemClickAction(this, data),
                { binding.pressBg.setVisibility(View.VISIBLE) },
                { binding.pressBg.setVisibility(View.GONE) }
            )
        }
    }

}
