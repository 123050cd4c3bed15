/*
 * Handles taps on the title area: only in stage S3, and only when the last expandable duration
 * carries a model key, it sends a ChangeDeepThinkingStyleAction marked as a user click to
 * holder.reduce.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.view.View
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState

/**
 * 标题区域点击动作
 */
private class TitleAreaClickAction(
    private val holder: DeepThinkingLoadingViewHolder
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Taps before any loading state has been recorded are ignored.
        val loading = holder.lastLoading ?: return
        when (loading.stage) {
            UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S3 -> {
                val lastExpandableDuration2 =
                    holder.lastExpandableDuration as? UIState.Normal.ExpandableDuration.WithModelKey
                if (lastExpandableDuration2 != null) {
                    holder.reduce(
                        UIAction.ChangeDeepThinkingStyleAction(
                            pbModelKey = lastExpandableDuration2.pbModelKey,
                            style = if (loading.styleState.style == DeepThinkingLoadingViewHolder.Style.full) {
                                if (loading.styleState.guide.first) {
                                    DeepThinkingLoadingViewHolder.Style.close
                                } else {
                                    DeepThinkingLoadingViewHolder.Style.half
                                }
                            } else {
                                DeepThinkingLoadingViewHolder.Style.full
                            },
                            duration = holder.stateHolder.state.value,
                            needGuide = loading.needGuide,
                            userClick = true
                        )
                    )
                }
            }

            else -> {
            }
        }
    }
}
