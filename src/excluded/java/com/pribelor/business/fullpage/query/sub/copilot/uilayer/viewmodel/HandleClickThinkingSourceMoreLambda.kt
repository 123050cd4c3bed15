/*
 * Toggles whether the source list in the current model's deep-thinking content is expanded. The
 * stage of the current model type decides where the flag lives: directly on a DeepThinkingFinish
 * stage, or inside stage3 of a DeepThinkingLoading stage. Any other stage, a missing stage or a
 * null current model type changes nothing. While an answer is generating, a toast tip is emitted
 * instead. A changed state is published through innerUiState and logged.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getString
import com.ss.android.common.utility.utils.ChannelUtils
import event.CopilotLoadingEvent
import kotlinx.coroutines.flow.update
import logging.Logger
import kotlin.jvm.internal.Lambda

internal class HandleClickThinkingSourceMoreLambda(
        private val viewModel: CopilotViewModel
) : Lambda<Unit>(1),
        kotlin.jvm.functions.Function1<UIState.Normal,
                Unit> {
    override operator fun invoke(normal: UIState.Normal) {
        // With no current model there is no stage to toggle.
        val currentModelType = normal.currentModelType ?: return
        if (viewModel.isAnswerGenerating(normal)) {
            viewModel.autoEmitEvent(CopilotLoadingEvent.ShowToastTip(R.string.toast_answer_is_generating.getString()))
            return
        }
        val newUiState = when (val oldThinkingStage = normal.modelStages[currentModelType]) {
            is UIState.Normal.ModelStageUIState.Answered.DeepThinkingFinish -> {
                // For example, expanded false becomes true and a second click turns it back to
                // false; the map copy leaves normal untouched.
                val currentModelStages = normal.modelStages.toMutableMap()
                currentModelStages[currentModelType] = oldThinkingStage.copy(
                        sourceContent = oldThinkingStage.sourceContent.copy(
                                expanded = !oldThinkingStage.sourceContent.expanded
                        )
                )

                normal.copy(
                        modelStages = currentModelStages
                )
            }

            is UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading -> {
                val currentModelStages = normal.modelStages.toMutableMap()
                currentModelStages[currentModelType] = oldThinkingStage.copy(
                        stage3 = oldThinkingStage.stage3.copy(
                                sourceContent = oldThinkingStage.stage3.sourceContent.copy(
                                        expanded = !oldThinkingStage.stage3.sourceContent.expanded
                                )
                        )
                )

                normal.copy(
                        modelStages = currentModelStages
                )
            }


            else -> null
        } ?: return

        // Replaces the whole state with the value built from normal rather than from the latest
        // flow value.
        viewModel.innerUiState.update { newUiState }
        // Debug channels log the action name in indexed chunks of at most 2000 characters; other
        // channels log it in one line.
        if (ChannelUtils.isDebugChannel(BaseApplication.getApplication())) {
            "handleClickThinkingSourceMoreAction".chunked(2000).forEachIndexed { index, chunk ->
                Logger.i("CopilotViewModel", "mviUpdate $index\n$chunk\n")
            }
        } else {
            Logger.i("CopilotViewModel", "mviUpdate handleClickThinkingSourceMoreAction")
        }
    }
}
