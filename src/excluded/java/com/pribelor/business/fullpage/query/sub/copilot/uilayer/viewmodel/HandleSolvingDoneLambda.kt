/*
 * Resets the chat stage when solving finishes and marks the selected model's stage as
 * ExtraStateIdle. Every item is unchecked. Only the first call per view model, tracked by
 * model.solvingDoneHandled, flags entrance-type items as stage entrances, and later calls clear
 * that flag on all items. The resulting state, built from the passed snapshot, replaces
 * innerUiState.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

import logging.Logger

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils

import kotlinx.coroutines.flow.update

internal class HandleSolvingDoneLambda(
    private val model: CopilotViewModel
): (UIState.Normal) -> Unit {
    override fun invoke(normal: UIState.Normal) {
        // The flag is set before mapping and lives on the model, so every instance built for that
        // model shares it and only the first call takes this branch.
        val newStageList = if (!model.solvingDoneHandled) {
            model.solvingDoneHandled = true
            normal.chatStage.items.map { chatStageItem ->
                val entranceType = chatStageItem.modelType
                // For example, an item whose modelType is an EntranceType becomes unchecked with
                // isStageEntrance = true, and any other item gets false.
                val isStageEntrance = entranceType is UIState.Normal.ModelType.EntranceType
                chatStageItem.copy(
                    isChecked = false,
                    isStageEntrance = isStageEntrance
                )
            }
        } else {
            normal.chatStage.items.map { chatStageItem ->
                chatStageItem.copy(
                    isChecked = false,
                    isStageEntrance = false
                )
            }
        }

        // With no selected model type, nothing is written or logged, yet solvingDoneHandled may
        // already have been set above.
        normal.selectedModelType?.let { selectedModelType ->

            val newStageStates = normal.stageStates.toMutableMap().apply {
                this[selectedModelType] = UIState.Normal.StageState.ExtraStateIdle
            }

            model.innerUiState.update {
                val newChatStage = normal.chatStage.copy(items = newStageList)

                normal.copy(
                    chatStage = newChatStage,
                    stageStates = newStageStates
                )
            }
            //日志过长时分段输出
            if (ChannelUtils.isLocalTest(BaseApplication.getApplication())) {
                "handleSolvingDoneAction".chunked(2000).forEachIndexed { index, chunk ->
                    Logger.i("CopilotViewModel", "mviUpdate $index\n$chunk\n")
                }
            } else {
                Logger.i("CopilotViewModel", "mviUpdate handleSolvingDoneAction")
            }
        }
    }
}
