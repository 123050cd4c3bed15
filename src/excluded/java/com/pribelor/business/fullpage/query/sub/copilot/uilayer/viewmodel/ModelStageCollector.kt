/*
 * Turns each repository push of model stages into a new Normal UI state. Pushes are ignored while
 * the state is AbsentState or any other non-Normal state. For each model in the push, it updates a
 * mutable copy of the per-model stage map and of the tab item list. Advanced models go through
 * HandleAIModelStateChangeUseCase, while the crowd and entrance tabs are mapped and rebuilt or
 * inserted here. The copies, the current model, the remembered advanced key and the extra states
 * are written to innerUiState in one update and logged. If an advanced model turned to loading and
 * the current model is advanced, a follow-up update is launched.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

import androidx.lifecycle.viewModelScope
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.query.sub.copilot.domainlayer.HandleAIModelStateChangeUseCase
import com.pribelor.business.fullpage.query.sub.copilot.domainlayer.HandleModelFeStateChangeUseCase
import com.pribelor.business.fullpage.query.sub.copilot.domainlayer.ModelStageSnapshot
import com.pribelor.business.fullpage.query.sub.copilot.domainlayer.ModelStageStore
import com.pribelor.business.fullpage.query.sub.copilot.domainlayer.ReplaceItemOperator
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.uilayer.contract.ModelStageState
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getString
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.service.idladdtionaldef.PbModelKey
import com.ss.android.service.ppl.PPLABConfig
import app.copilot.state.CopilotLoadingView
import oblelia.PPLServiceProxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import logging.Logger
import ui.spec.ImageSpec

/**
 * Holds the view model whose uiState is read and whose innerUiState is written for every push it
 * receives.
 */
internal class ModelStageCollector(
    private val model: CopilotViewModel,
    private val scope: CoroutineScope,
) : FlowCollector<CopilotLoadingView.RepoPush> {
    override suspend fun emit(repoPush: CopilotLoadingView.RepoPush) {
        val modelStageState = repoPush.modelStageState
        // The state is read once per push, and the whole new state is built from this snapshot.
        val oldUIState = model.uiState.value
        when (oldUIState) {// 初始状态不处理模型状态变化
            UIState.AbsentState -> {}

            is UIState.Normal -> {
                var changedToLoading = false
                // These copies are handed to the use case and stores below and then placed in the
                // new state, so the old state's map and list are not edited in place.
                val oldAllModelUIStates = oldUIState.modelStageUIStates.toMutableMap()
                val modelList = oldUIState.chatStage.items.toMutableList()
                val oldExtraStates = oldUIState.extraStates
                // Extra states are derived from the old extra states and the whole push, apart
                // from the per-model loop.
                val newExtraStates = HandleModelFeStateChangeUseCase(oldExtraStates, modelStageState).build()
                // Each model stage in the push is handled by its type, and each branch returns
                // whether that model changed to loading; only the advanced-model branch can return
                // true.
                modelStageState.allModelStage.forEach { (modelType, modelStageFromSSE) ->
                    val modelChangedToLoading = when (modelType) {
                        is UIState.Normal.ModelType.AdvancedModelKey -> {
                            // The use case gets the shared stage map, the loading view and the old
                            // chat stage, not the modelList copy that the crowd and entrance
                            // branches edit.
                            HandleAIModelStateChangeUseCase(
                                loadingView = model.loadingView,
                                modelType = modelType,
                                allModelUIState = oldAllModelUIStates,
                                modelSSE = modelStageFromSSE,
                                repoState = modelStageState,
                                loadingStyle = model.loadingView.loadingStyle,
                                reportFinishModelLog = model.innerChangedToLoading,
                                modelGetSolutionReason = repoPush.modelStageState.allModelGetSolutionReason,
                                chatStage = oldUIState.chatStage,
                            ).updateModelStage()
                        }

                        UIState.Normal.ModelType.CrowdKey -> {
                            val modelStageStore = ModelStageSnapshot(
                                oldAllModelUIStates,
                                modelStageFromSSE,
                                modelList
                            )
                            // Crowd stage mapping: pending becomes NormalInit, error becomes
                            // ErrorState, finish becomes NothingState, and loading becomes only
                            // InvisibleLoading.
                            modelStageStore.allModelUIState[UIState.Normal.ModelType.CrowdKey] =
                                when (modelStageStore.pushModelState) {
                                    is ModelStageState.ModelStage.PendingStage -> UIState.Normal.ModelStageUIState.InitState.NormalInit
                                    ModelStageState.ModelStage.ErrorStage -> UIState.Normal.ModelStageUIState.ErrorState
                                    is ModelStageState.ModelStage.FinishStage -> UIState.Normal.ModelStageUIState.Answered.NothingState
                                    is ModelStageState.ModelStage.LoadingStage -> UIState.Normal.ModelStageUIState.Loading.InvisibleLoading
                                }

                            // 找到模型Tab Item 中的相应类型, 更新下
                            val crowdModelItem = modelStageStore.modelList.firstOrNull {
                                it.type == UIState.Normal.ModelType.CrowdKey
                            }
                            // The tab depends on the handwriting-solution type from the AB config.
                            // HumanTutor names the tab by stage (pending and error share one
                            // name), while HumanExpert uses a fixed expert name and a different
                            // color drawable.
                            val tutorModelItem = when (PPLServiceProxy.abConfig.handWritingSolution.type) {
                                PPLABConfig.IHandWritingSolutionConfig.HandWritingSolutionType.HumanTutor -> {
                                    val pplModelTabNameForChatModelStage =
                                        when (modelStageStore.pushModelState) {
                                            is ModelStageState.ModelStage.PendingStage,
                                            ModelStageState.ModelStage.ErrorStage -> R.string.ppl_tutor_real_tutor

                                            is ModelStageState.ModelStage.FinishStage -> R.string.ppl_tutor_answered
                                            is ModelStageState.ModelStage.LoadingStage -> R.string.ppl_tutor_processing
                                        }.let { getString(it) }
                                    UIState.Normal.ChatStage.Item(
                                        type = UIState.Normal.ModelType.CrowdKey,
                                        name = pplModelTabNameForChatModelStage,
                                        nameColor = R.drawable.model_tab_solid_color,
                                        icon = ImageSpec.DrawableResID(R.drawable.ppl_copilot_crowd_icon)
                                    )
                                }

                                PPLABConfig.IHandWritingSolutionConfig.HandWritingSolutionType.HumanExpert -> {

                                    UIState.Normal.ChatStage.Item(
                                        type = UIState.Normal.ModelType.CrowdKey,
                                        name = getString(R.string.ppl_expert_tab_name),
                                        nameColor = R.drawable.pro_model_tab_solid_color,
                                        icon = ImageSpec.DrawableResID(R.drawable.ppl_copilot_crowd_icon)
                                    )
                                }
                            }
                            // A missing crowd tab is appended at the end; otherwise every element
                            // is passed through a ReplaceItemOperator built with the rebuilt item.
                            if (crowdModelItem == null) {
                                modelStageStore.modelList.add(tutorModelItem)
                            } else {
                                modelStageStore.modelList.replaceAll(ReplaceItemOperator(tutorModelItem))
                            }
                            // The crowd branch never reports a change to loading, even for a
                            // loading stage.
                            false
                        }

                        UIState.Normal.ModelType.EntranceType -> {
                            val modelStageStore = ModelStageStore(
                                model.loadingView,
                                oldAllModelUIStates,
                                modelStageFromSSE,
                                modelList
                            )
                            // Uses the same stage mapping as the crowd tab, stored under
                            // EntranceType.
                            modelStageStore.allModelStageUIState[UIState.Normal.ModelType.EntranceType] =
                                when (modelStageStore.modelSSE) {
                                    is ModelStageState.ModelStage.PendingStage -> UIState.Normal.ModelStageUIState.InitState.NormalInit
                                    ModelStageState.ModelStage.ErrorStage -> UIState.Normal.ModelStageUIState.ErrorState
                                    is ModelStageState.ModelStage.FinishStage -> UIState.Normal.ModelStageUIState.Answered.NothingState
                                    is ModelStageState.ModelStage.LoadingStage -> UIState.Normal.ModelStageUIState.Loading.InvisibleLoading
                                }
                            val entranceItem =
                                modelStageStore.modelList.find { it.type == UIState.Normal.ModelType.EntranceType }
                            // the entrance tab is inserted as the third tab when missing
                            if (modelStageStore.modelList.size >= 2 && entranceItem == null) {
                                // With fewer than two tabs nothing is inserted, since index 2
                                // would be out of range. For example, [A, B] becomes [A, B,
                                // entrance] and [A, B, C] becomes [A, B, entrance, C].
                                modelStageStore.modelList.add(2, modelStageStore.repo.normalUiState)
                            }
                            false
                        }
                    }
                    // One model turning to loading is enough to set the flag for the whole push.
                    if (modelChangedToLoading) {
                        changedToLoading = true
                    }
                }
                val newModelType = modelStageState.curModel
                // The remembered advanced key changes only when the current model is advanced and
                // not GauthAiKey. For example, a current GauthAiProKey is stored, while
                // GauthAiKey, crowd, entrance or null keep the previous key.
                val newAdvancedModelType = when (newModelType) {
                    is UIState.Normal.ModelType.AdvancedModelKey ->
                        if (newModelType.modelKey != PbModelKey.GauthAiKey) newModelType else oldUIState.advancedModelKey

                    UIState.Normal.ModelType.CrowdKey, UIState.Normal.ModelType.EntranceType -> oldUIState.advancedModelKey

                    null -> oldUIState.advancedModelKey
                }
                // currentModelType takes the pushed value even when it is null, and
                // hasLoadingStage comes straight from the push.
                val newUIState = oldUIState.copy(
                    chatStage = oldUIState.chatStage.copy(items = modelList),
                    modelStageUIStates = oldAllModelUIStates,
                    currentModelType = newModelType,
                    advancedModelKey = newAdvancedModelType,
                    hasLoadingStage = modelStageState.hasLoadingStage,
                    extraStates = newExtraStates
                )

                Logger.d(
                    "CopilotViewModel",
                    "observe repo.copilotRepoPush pushAllModelStage: \n${UIState.format(repoPush)}\n"
                )
                Logger.d("CopilotViewModel", "observe repo.copilotRepoPush changeToLoading: $changedToLoading")
                // The update ignores the current value, so innerUiState is replaced by the state
                // built from the snapshot taken at the start.
                model.innerUiState.update {
                    newUIState
                }
                // In debug builds the log is split into indexed pieces of at most 2000 characters;
                // other builds log it whole.
                val updateLog = "observe repo.copilotRepoPush \n${UIState.format(model.innerUiState.value)}\n"
                // long content is logged in chunks
                if (ChannelUtils.isDebugMode(BaseApplication.getInstance())) {
                    updateLog.chunked(2000).forEachIndexed { index, chunk ->
                        Logger.i("CopilotViewModel", "mviUpdate $index\n$chunk\n")
                    }
                } else {
                    Logger.i("CopilotViewModel", "mviUpdate $updateLog")
                }

                // The follow-up runs after the new state is set. A crowd or entrance current model
                // skips it even if an advanced model started loading.
                if (changedToLoading && newModelType is UIState.Normal.ModelType.AdvancedModelKey) {
                    model.viewModelScope.launch {
                        updateModelStageAfterPush(repoPush, newModelType, model)
                    }
                }
            }

            else -> {}
        }
    }
}
