/*
 * Content area for Analysis items. It inflates its layout against the row's container without
 * attaching it, so the row holder adds the view itself. Each bind calls hide on the root.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.contentarea

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.CopilotLoadingItem
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.VisibleLoadingItemView
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout
import databinding.AnalysisContentBinding

internal class AnalysisContentViewHolder(private val container: FrameLayout) : VisibleLoadingItemView() {

    private val binding =
        AnalysisContentBinding.inflate(LayoutInflater.from(container.context), container, false)

    override val layout: FadeInOutConstraintLayout
        get() = binding.root

    /**
     * The item's data is ignored, so every bind only calls hide(true, 100L) on the root.
     */
    override suspend fun innerBindData(newData: CopilotLoadingItem) {
        binding.root.hide(true, 100L)
    }
}
