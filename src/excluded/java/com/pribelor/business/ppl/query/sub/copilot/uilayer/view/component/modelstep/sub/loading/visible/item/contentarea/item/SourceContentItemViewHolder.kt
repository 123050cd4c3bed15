/*
 * Inflates one source-entry row (name, icon and an icon border) without attaching it to the
 * parent, and fills it from a SourceEntry. Each bind sets the name and icon, changes the border
 * corner radius only when the rounding flag differs from the previous bind, sends row clicks to
 * reduce with the entry's click action, and then stores the entry for the next comparison.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.contentarea.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bytedance.common.utility.UIUtils
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.CopilotLoadingItem
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.loadDrawable
import databinding.PplCopilotSourceContentItemLayoutBinding
import app.dispatch.ViewAction
import ui.spec.ImageSpec
import viewext.setOnClickBlock

internal class SourceContentItemViewHolder(
    parent: ViewGroup,
    private val reduce: (ViewAction) -> Unit
) {
    private val binding: PplCopilotSourceContentItemLayoutBinding = PplCopilotSourceContentItemLayoutBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
    /**
     * The entry from the previous bind, or null before the first bind; the radius check treats
     * null as not rounded.
     */
    private var lastData: CopilotLoadingItem.SearchingSourceItem.SourceEntry? = null

    fun innerBindData(data: CopilotLoadingItem.SearchingSourceItem.SourceEntry) {
        val lastLocalData = lastData
        binding.name.setText(data.name)

        // When a PreImageDrawable has a null preImage, nothing is loaded, so the icon keeps
        // whatever it showed before.
        when (val icon = data.icon) {
            is ImageSpec.DrawableResID -> binding.icon.setImageDrawable(loadDrawable(binding.root.context, icon.id))
            is ImageSpec.PreImageDrawable -> icon.preImage?.let {
                ImageLoadHelper.loadPreImage(binding.icon, it)
            }
        }
        // The radius is written only when the flag changes. For example, false then true sets 4dp
        // in pixels, and true then true writes nothing. A first bind with the flag false leaves
        // the layout's own radius.
        if ((lastLocalData?.needBorderRound ?: false) != data.needBorderRound) {
            binding.iconBorder.radius =
                if (data.needBorderRound) UIUtils.dipToPx(BaseApplication.getAppContext(), 4) else 0f
        }
        binding.root.setOnClickBlock { reduce(data.clickAction) }
        lastData = data
    }
}
