/*
 * Shows an in-depth analysis card that appears, updates its text and fades out as its AnalysisItem
 * moves between statuses. The init block hides the root and starts the title gradient. Each
 * innerBindData call compares the new item with the one stored from the last call to pick a
 * reveal, an in-place text update or a fade-out. previousData is the only state kept between
 * binds, so items must arrive in status order for the LOADING to SHOW_CONTENT change to be seen.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.contentarea

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.binding2.AnalysisContentBinding
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.CopilotLoadingItem
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.VisibleLoadingItemView
import com.ss.android.common.utility.extension.appString
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout
import kotlinx.coroutines.launch

class AnalysisContentViewHolder(parent: ViewGroup) : VisibleLoadingItemView() {
    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * Inflated with attachToParent false, so the root is not added to parent here; getRootView
     * hands it out.
     */
    private val binding =
        AnalysisContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    /**
     * Null until the first AnalysisItem is bound.
     */
    private var previousData: CopilotLoadingItem.AnalysisItem? = null

    /**
     * The root starts through hideDefault(false). The title gradient first runs with 3000L and is
     * restarted with 10000L on reveal.
     */
    init {
        binding.root.hideDefault(false)
        binding.titleText.text = appString(R.string.ppl_in_depth_analysis_prefix)
        binding.titleText.delegate.enableGradient(true)
        binding.titleText.delegate.startGradientAnimation(3000L)
    }

    override fun innerBindData(data: CopilotLoadingItem) {
        // Other item types return here without updating previousData.
        val viewData = data as? CopilotLoadingItem.AnalysisItem ?: return

        // Example: LOADING then SHOW_CONTENT "ab" takes this branch. A later SHOW_CONTENT "abc"
        // takes the next branch with true. A repeat of "abc" matches no branch.
        if ((previousData == null || previousData?.status == CopilotLoadingItem.ItemStatus.LOADING) && viewData.status == CopilotLoadingItem.ItemStatus.SHOW_CONTENT) {
            // 触发“展开跑马灯”动画。
            binding.root.show(true, 100L)
            // Null content or text is shown as an empty string.
            binding.analysisContent.updateText(viewData.content?.text ?: "", false)
            binding.titleText.delegate.enableGradient(true)
            binding.titleText.delegate.startGradientAnimation(10000L)
        } else if (viewData.status == CopilotLoadingItem.ItemStatus.SHOW_CONTENT && previousData?.content?.text != viewData.content?.text) {
            // 状态相同但是文案变化了，直接更新下文本
            binding.analysisContent.updateText(viewData.content?.text ?: "", true)
        } else if (viewData.status == CopilotLoadingItem.ItemStatus.FINISH) {
            // 思考最终状态，处理淡出
            binding.root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                // Runs only if the root has a view tree lifecycle owner; without one hide is never
                // called. Every FINISH bind launches it again.
                binding.root.hide(true, 100L)
            }
        }

        // Stored after every matching bind, including binds that changed nothing.
        previousData = viewData
    }

    override fun getRootView(): FadeInOutConstraintLayout {
        return binding.root
    }

}
