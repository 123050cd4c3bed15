/*
 * Inserts the live tutor entrance item into the chat list and publishes the result as the new UI
 * state. Given the current Normal state, it copies the items and adds the entrance at index 2 only
 * when at least two items exist and none is already an entrance. It then logs the updated list.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import kotlinx.coroutines.flow.update
import logging.Logger

internal class LiveTutorEntranceUpdate(private val viewModel: CopilotViewModel) : Function1<UIState.Normal, Unit> {

    override operator fun invoke(currentState: UIState.Normal) {
        val tempList = currentState.chatStage.items.toMutableList()
        // Index 2 must be a valid insert position, so lists with fewer than two items are left
        // untouched; a list of exactly 2 gets the entrance appended as its third item.
        if (tempList.size >= 2) {
            val item = tempList.firstOrNull { it.modelType == UIState.Normal.ModelType.EntranceType }
            // Skipping when an EntranceType item already exists keeps repeated calls from adding
            // duplicates.
            if (item == null) {
                tempList.add(2, viewModel.liveTutorEntranceHelper.createEntranceItem())
                val newChatList = currentState.chatStage.copy(items = tempList)
                val newState = currentState.copy(chatStage = newChatList)
                val stateFlow = viewModel.mutableUiState()
                // The state is replaced wholesale with newState, discarding any change made to the
                // flow since currentState was read.
                stateFlow.update { newState }
                //final result
                val result = stateFlow.value
                val logInfo = "observeLiveTutorEntrance: \n${UIState.UIStateFormatter.formatItems(tempList)}\n"
                logInfo?.let { info ->
                    if (ChannelUtils.isDebuggable(BaseApplication.application())) {
                        // Long messages are logged in numbered chunks
                        info.chunked(2000).forEachIndexed { index, chunk ->
                            Logger.i("CopilotViewModel", "mviUpdate $index\n$chunk\n")
                        }
                        // In debuggable builds, returning here skips the single-line log below, so
                        // each list is logged only once.
                        return
                    }
                    Logger.i("CopilotViewModel", "mviUpdate $info")
                }
            }
        }
    }
}
