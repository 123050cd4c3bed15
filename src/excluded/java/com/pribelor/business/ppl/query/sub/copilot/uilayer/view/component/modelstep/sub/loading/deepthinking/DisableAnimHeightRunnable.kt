/*
 * Turns off height animation on loadingView only when the captured stage's guideResult has a first
 * value of true; a null stage, stage3 or guideResult does nothing.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState

class DisableAnimHeightRunnable(
    val stage: UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading?,
    val holder: DeepThinkingLoadingStage3ViewHolder,
) : Runnable {
    override fun run() {
        if (stage?.stage3?.guideResult?.first == true) {
            holder.binding.loadingView.setNeedAnimHeight(false)
        }
    }
}
