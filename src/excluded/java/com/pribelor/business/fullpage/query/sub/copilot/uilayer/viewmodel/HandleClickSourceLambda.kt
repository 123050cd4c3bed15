/*
 * On a source click in a Normal state, shows a toast tip while an answer is generating; otherwise
 * asks the loading view to update the model text for the clicked source.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.common.utility.extension.getString
import event.CopilotLoadingEvent
import kotlin.jvm.internal.Lambda

internal class HandleClickSourceLambda(
        private val viewModel: CopilotViewModel,
        private val action: UIAction.ClickSourceAction
) : Lambda<Unit>(1),
        kotlin.jvm.functions.Function1<UIState.Normal,
                Unit> {
    override operator fun invoke(normal: UIState.Normal) {
        // The early return leaves the model text as it is while generating.
        if (viewModel.isAnswerGenerating(normal)) {
            viewModel.autoEmitEvent(CopilotLoadingEvent.ShowToastTip(R.string.toast_answer_is_generating.getString()))
            return
        }

        viewModel.loadingView.updateModelText(
                modelType = action.modelType,
                sourceModelIndex = action.sourceId
        )
    }
}
