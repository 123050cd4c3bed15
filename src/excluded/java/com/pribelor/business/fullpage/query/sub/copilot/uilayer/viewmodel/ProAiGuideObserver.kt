/*
 * Watches the public UI state until the base advanced model has both an Answered stage and an
 * ExtraStateIdle stage state, then marks the chat items of every other advanced model as selected.
 * It writes through the view model's inner state, logs the new state, and cancels the calling
 * scope. The caller must launch it in a scope meant to end this way. Cancelling that scope also
 * cancels any other coroutines running in it.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.service.idladdtionaldef.PbModelKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import logging.Logger

suspend fun CoroutineScope.observeProAiGuide(model: CopilotViewModel) {
    model.uiState.collect {
        if (it != UIState.AbsentState && it is UIState.Normal) {
            // Both lookups use the same key, so the stage state and the answer describe the same
            // base model.
            val stageState = it.stageStates[UIState.Normal.ModelType.AdvancedModelKey(PbModelKey.BaseModelKey)]
            val answer: UIState.Normal.ModelStageUIState.Answered? =
                (it.modelStages[UIState.Normal.ModelType.AdvancedModelKey(PbModelKey.BaseModelKey)] as? UIState.Normal.ModelStageUIState.Answered)
            // Both conditions must hold together; an answer whose stage state is still busy, or an
            // idle stage with no answer, waits for a later emission.
            if (stageState is UIState.Normal.StageState.ExtraStateIdle && answer != null) {
                model.innerUiState.update { current ->
                    when (current) {
                        UIState.AbsentState -> current
                        is UIState.Normal -> current.copy(
                            chatStage = current.chatStage.copy(
                                items = current.chatStage.items.map { item ->
                                    if (item.modelType is UIState.Normal.ModelType.AdvancedModelKey && item.modelType.key != PbModelKey.BaseModelKey) {
                                        item.copy(
                                            isSelected = true
                                        )

                                    } else {
                                        item
                                    }
                                }
                            )
                        )
                    }
                }
                // Formats the state read back after the update, so the log shows the applied
                // selection.
                val message = "observe uiState for ProAI guide # \n" + UIState.UIStateFormatter.format(
                    model.innerUiState.value
                ) + "\n"
                if (ChannelUtils.isLocalTest(BaseApplication.getApp())) {
                    // In local test builds, long messages are logged in 2000-character pieces; a
                    // 4500-character message gives pieces 0, 1 and 2.
                    message.chunked(2000).forEachIndexed { index, chunk ->
                        Logger.i("CopilotViewModel", "mviUpdate $index\n$chunk\n")
                    }
                } else {
                    Logger.i("CopilotViewModel", "mviUpdate $message")
                }
                // Cancelling the receiver scope ends the collection, so the selection is applied
                // for the first matching state only.
                ExtensionUtils.safeRun({ cancel() }, null)
            }

        }
    }
}
