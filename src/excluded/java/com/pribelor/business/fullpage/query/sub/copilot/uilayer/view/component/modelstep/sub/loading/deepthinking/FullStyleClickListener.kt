/*
 * On a click, asks to expand the deep-thinking display from half to full style, but only for an
 * advanced model key during stage S3. The action carries the current progress value and stop =
 * true. A missing model key or loading state, another stage, or any style other than half makes
 * the click do nothing.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.view.View
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState

/**
 * 内容点击
 */
internal class FullStyleClickListener(
    private val viewHolder: DeepThinkingLoadingStage3ViewHolder,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Both lookups return early on null, so clicks that arrive before the state is set are
        // ignored.
        val modelKey = viewHolder.modelType as? UIState.Normal.ModelType.AdvancedModelKey ?: return
        val uiState = viewHolder.deepThinkingLoading ?: return
        val stage = uiState.stageType
        if (stage != UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S3) {
            return
        }
        if (uiState.stage3.style == DeepThinkingLoadingViewHolder.Style.half) {
            viewHolder.onAction(
                UIAction.ChangeDeepThinkingStyleAction(
                    modelKey = modelKey.key,
                    newStyle = DeepThinkingLoadingViewHolder.Style.full,
                    stageProgress = viewHolder.stateHolder().progress.value,
                    needGuide = uiState.needGuide,
                    stop = true
                )
            )
        }
    }
}
