/*
 * Fills one source row (name, icon, rounded icon border and click) inside a parent ViewGroup, and
 * is rebound through innerBindData. The holder keeps the last item it bound so that the next bind
 * can compare the rounded state and leave the radius alone when it has not changed. A tap sends
 * the current item's clickAction to reduce.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.contentarea.item

import android.view.LayoutInflater
import android.view.ViewGroup
import ui.click.setOnClickBlock
import com.bytedance.common.utility.UIUtils
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.CopilotLoadingItem
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.drawableOf
import databinding.FullpagePplCopilotSourceContentItemLayoutBinding
import ui.spec.ImageSpec
import app.dispatch.ViewAction

class SourceContentItemViewHolder(
    parent: ViewGroup,
    private val reduce: (action: ViewAction) -> Unit
) {
    /**
     * Inflated with attachToRoot false, so the parent only supplies layout params and the row is
     * not added to it here.
     */
    private val binding = FullpagePplCopilotSourceContentItemLayoutBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
    /**
     * Null until the first bind; innerBindData only reads needBorderRound from it.
     */
    private var boundData: CopilotLoadingItem.SourceContent.Source? = null

    fun innerBindData(data: CopilotLoadingItem.SourceContent.Source) {
        val oldData = boundData
        with(binding) {
            name.text = data.name
            val iconSpec = data.icon
            when (iconSpec) {
                is ImageSpec.DrawableResID -> {
                    icon.setImageDrawable(root.context.drawableOf(iconSpec.id))
                }
                is ImageSpec.PreImageDrawable -> {
                    val preImage = iconSpec.preImage
                    // A null preImage loads nothing, so the icon keeps whatever the previous bind
                    // set.
                    preImage?.let {
                        ImageLoadHelper.loadPreImage(icon, preImage)
                    }
                }
            }

            // Only touch the radius when the rounded state changes; no previous data counts as not rounded.
            if ((oldData?.needBorderRound ?: false) != data.needBorderRound) {
                // The 4 dp radius becomes pixels: at density 2.0 it is 8f, and unrounded is 0f.
                iconBorder.radius = if (data.needBorderRound) UIUtils.dip2Px(BaseApplication.getApp(), 4) else 0f
            }

            // Replaced on every bind, so a tap always sends the most recently bound item's action.
            root.setOnClickBlock {
                reduce.invoke(data.clickAction)
            }
        }

        // Stored only after the views are updated, so the comparison above always sees the
        // previous item.
        boundData = data
    }
}
