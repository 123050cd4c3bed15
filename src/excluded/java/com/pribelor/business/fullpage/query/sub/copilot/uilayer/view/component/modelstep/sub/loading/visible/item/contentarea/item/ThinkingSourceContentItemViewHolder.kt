/*
 * Does the same source-row binding as the plain row, but the parent is a MaxLineLayout, the name
 * is sized once at inflation, and a rounded icon border uses a 16 dp radius. The last bound item
 * is kept so the radius is rewritten only when the rounded state flips. Taps send the bound item's
 * clickAction through reduce.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.contentarea.item

import android.util.TypedValue
import android.view.LayoutInflater
import ui.click.setOnClickBlock
import com.bytedance.android.ehi.ui.view.layout.MaxLineLayout
import com.bytedance.common.utility.UIUtils
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.CopilotLoadingItem
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.drawableOf
import databinding.FullpagePplThinkingSourceContentItemLayoutBinding
import ui.spec.ImageSpec
import app.dispatch.ViewAction

class ThinkingSourceContentItemViewHolder(
    parent: MaxLineLayout,
    private val reduce: (action: ViewAction) -> Unit
) {
    /**
     * The text size is set once here, at inflation, and not again on each bind.
     */
    private val binding = FullpagePplThinkingSourceContentItemLayoutBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    ).apply {
        // COMPLEX_UNIT_DIP sizes the text in dp, so the system font scale does not change it.
        name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
    }
    private var boundData: CopilotLoadingItem.SourceContent.Source? = null

    fun innerBindData(data: CopilotLoadingItem.SourceContent.Source) {
        val oldData = boundData
        with(binding) {
            name.text = data.name
            // Only these two icon kinds are handled, and any other kind leaves the icon as it was.
            when (val iconSpec = data.icon) {
                is ImageSpec.DrawableResID -> {
                    icon.setImageDrawable(root.context.drawableOf(iconSpec.id))
                }
                is ImageSpec.PreImageDrawable -> {
                    val preImage = iconSpec.preImage
                    // With no preImage nothing is loaded and the old drawable stays.
                    preImage?.let {
                        ImageLoadHelper.loadPreImage(icon, preImage)
                    }
                }
            }

            // Only touch the radius when the rounded state changes; no previous data counts as not rounded.
            if ((oldData?.needBorderRound ?: false) != data.needBorderRound) {
                // The 16 dp radius becomes pixels: at density 3.0 it is 48f, and unrounded is 0f.
                iconBorder.radius = if (data.needBorderRound) UIUtils.dip2Px(BaseApplication.getApp(), 16) else 0f
            }

            // The listener is set again on each bind, so it captures the current data.
            root.setOnClickBlock {
                reduce.invoke(data.clickAction)
            }
        }

        // Saved last, so the next bind compares against this item.
        boundData = data
    }
}
