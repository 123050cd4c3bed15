/*
 * Merges a fresh set of model stages into the current per-model front-end state map and returns
 * the merged copy. Each model in newAllModelStage gets the UI state derived from its stage. The
 * one exception is a model already in FeLoadingState whose new stage is a FinishStage, which keeps
 * its loading state. Models present only in curFEUIState are carried over unchanged.
 */
package com.pribelor.business.ppl.query.sub.copilot.domainlayer

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ExtraStateHolder
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelKeyState
import com.pribelor.business.ppl.query.uilayer.contract.ModelStageState

class HandleModelFeStateChangeUseCase(
    val curFEUIState: Map<ModelKeyState, ExtraStateHolder>,
    val newAllModelStage: ModelStageState,
) {

    fun execute(): Map<ModelKeyState, ExtraStateHolder> {
        // Works on a mutable copy, so curFEUIState itself is never modified.
        return curFEUIState.toMutableMap().apply {
            newAllModelStage.allModelStage.forEach { key, stage ->
                put(
                    key,
                    when (val preFeState = this.getOrPut(key) { stage.toUiState() }) {
                        ExtraStateHolder.FeErrorState -> {
                            stage.toUiState()
                        }

                        ExtraStateHolder.ExtraStateIdle -> {
                            stage.toUiState()
                        }

                        ExtraStateHolder.FeLoadingState -> {
                            when (stage) {
                                // 前端初始loading
                                ModelStageState.ModelStage.LoadingStage.DefaultLoadingStage,
                                // 空闲未执行
                                ModelStageState.ModelStage.PendingStage.BlockedStage,
                                ModelStageState.ModelStage.PendingStage.WaitingStage,
                                // 执行出错
                                ModelStageState.ModelStage.ErrorStage,
                                // 正常loading
                                is ModelStageState.ModelStage.LoadingStage.NormalLoadingStage -> {
                                    stage.toUiState()
                                }

                                // 其他情况不做处理保持原样
                                is ModelStageState.ModelStage.FinishStage -> {
                                    preFeState
                                }
                            }
                        }

                        ExtraStateHolder.FeInitState -> {
                            stage.toUiState()
                        }
                    }
                )

            }
        }
    }
}
