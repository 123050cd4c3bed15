/*
 * Inflates a source-entry row into a MaxLineLayout parent without attaching it, and binds a
 * SourceEntry the same way as the plain source row. The name uses a fixed 13sp size, and a rounded
 * icon border uses a 16dp radius. Each bind sets the name and icon and wires the click to reduce.
 * It touches the radius only when the rounding flag differs from the entry stored by the previous
 * bind.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.contentarea.item

import android.util.TypedValue
import android.view.LayoutInflater
import com.bytedance.android.ehi.ui.view.layout.MaxLineLayout
import com.bytedance.common.utility.UIUtils
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.CopilotLoadingItem
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.loadDrawable
import databinding.PplThinkingSourceContentItemLayoutBinding
import app.dispatch.ViewAction
import ui.spec.ImageSpec
import viewext.setOnClickBlock

internal class ThinkingSourceContentItemViewHolder(
    parent: MaxLineLayout,
    private val reduce: (ViewAction) -> Unit
) {
    private val binding: PplThinkingSourceContentItemLayoutBinding = PplThinkingSourceContentItemLayoutBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
    /**
     * Holds the previous bind's entry for the radius comparison. It is null before the first bind,
     * which counts as not rounded.
     */
    private var lastData: CopilotLoadingItem.SearchingSourceItem.SourceEntry? = null

    /**
     * The size is set once at construction. Binds never change it. Because the unit is sp, it
     * follows the user's font scale.
     */
    init {
        binding.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
    }

    fun innerBindData(data: CopilotLoadingItem.SearchingSourceItem.SourceEntry) {
        val lastLocalData = lastData
        binding.name.setText(data.name)

        // A PreImageDrawable with a null preImage loads nothing, so the previous icon stays
        // visible.
        when (val icon = data.icon) {
            is ImageSpec.DrawableResID -> binding.icon.setImageDrawable(loadDrawable(binding.root.context, icon.id))
            is ImageSpec.PreImageDrawable -> icon.preImage?.let {
                ImageLoadHelper.loadPreImage(binding.icon, it)
            }
        }
        // The radius is written only on a change of the flag. For example, false then true gives
        // 16dp in pixels, and true then false gives 0. A first bind with false keeps the inflated
        // radius.
        if ((lastLocalData?.needBorderRound ?: false) != data.needBorderRound) {
            binding.iconBorder.radius =
                if (data.needBorderRound) UIUtils.dipToPx(BaseApplication.getAppContext(), 16) else 0f
        }
        binding.root.setOnClickBlock { reduce(data.clickAction) }
        lastData = data
    }
}
