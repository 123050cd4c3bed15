/*
 * Turns off animated height on the stage-3 content view when the captured loading state's stage-3
 * flagAndParams starts with true.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState

/**
 * 不具备文本可动画高度
 */
internal class NeedAnimHeightRunnable(
    private val loadingState: UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading?,
    private val viewHolder: DeepThinkingLoadingStage3ViewHolder,
) : Runnable {
    override fun run() {
        // The state is captured at construction, so later changes don't affect this run. A null
        // anywhere in the chain counts as false and leaves the view untouched.
        val shouldOffset = loadingState?.stage3?.flagAndParams?.first ?: false
        if (!shouldOffset) {
            return
        }
        viewHolder.component.contentView.setNeedAnimHeight(false)
    }
}
