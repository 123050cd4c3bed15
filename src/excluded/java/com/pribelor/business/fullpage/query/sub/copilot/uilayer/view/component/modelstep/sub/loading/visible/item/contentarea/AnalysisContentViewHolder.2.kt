/*
 * Drives the analysis block of the loading list from each bound CopilotLoadingItem.Analysis. The
 * binding starts hidden with an animated title gradient. innerBindData compares the new item with
 * lastData and picks one step: a first reveal, a text change, or, on FINISH, a call to
 * analysisInnerBindData with this holder in a coroutine on the view's lifecycle scope.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.contentarea

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.binding2.AnalysisContentBinding
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.CopilotLoadingItem
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.VisibleLoadingItemView
import com.ss.android.common.utility.extension.resourceString
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout
import com.renvenia.android.h.intelligence.R
import kotlinx.coroutines.launch

class AnalysisContentViewHolder(parent: ViewGroup) : VisibleLoadingItemView() {

    companion object {
        val viewType: Int = 0
    }

    internal val binding: AnalysisContentBinding = AnalysisContentBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    ).also {
        // 初始状态下默认隐藏
        it.root.hideDefault(false)
        it.analysisTitle.text = resourceString(R.string.ppl_in_depth_analysis_prefix)
        it.analysisTitle.apply {
            // The title gradient runs with a 3000 ms duration from creation, before any data
            // arrives.
            delegate.setGradientEnabled(true)
            delegate.animateGradient(
                duration = 3000L, updateFrame = ContentAreaUpdater()
            )
        }
    }

    /**
     * Null until the first Analysis item is bound; items of other types leave it unchanged.
     */
    private var lastData: CopilotLoadingItem.Analysis? = null

    override fun innerBindData(data: CopilotLoadingItem) {
        if (data is CopilotLoadingItem.Analysis) {
            // E.g. LOADING, SHOW_CONTENT "a", SHOW_CONTENT "a", SHOW_CONTENT "b": the second item
            // reveals the block, the third matches no branch, and the fourth swaps the text.
            if ((lastData == null || lastData?.status == CopilotLoadingItem.ItemStatus.LOADING)
                    && data.status == CopilotLoadingItem.ItemStatus.SHOW_CONTENT
            ) {
                binding.root.show(true, 100L)
                binding.analysisContent.rotateText(data.content?.text ?: "", false)
                binding.analysisTitle.apply {
                    // The gradient restarts with a 10 000 ms duration once content first shows.
                    delegate.setGradientEnabled(true)
                    delegate.animateGradient(
                        duration = 10_000L, updateFrame = ContentAreaUpdater()
                    )
                }
            } else if ((data.status == CopilotLoadingItem.ItemStatus.SHOW_CONTENT)
                && lastData?.content?.text != data.content?.text
            ) {
                binding.analysisContent.rotateText(data.content?.text ?: "", true)
            } else if (data.status == CopilotLoadingItem.ItemStatus.FINISH) {
                // If no lifecycle owner is found up the view tree, nothing is launched and only
                // lastData changes.
                binding.root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                    analysisInnerBindData(this@AnalysisContentViewHolder)
                }
            }
            lastData = data
        }
    }

    override fun getLayout(): FadeInOutConstraintLayout = binding.root
}
