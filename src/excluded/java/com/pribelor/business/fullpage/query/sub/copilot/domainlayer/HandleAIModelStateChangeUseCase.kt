/*
 * Reconciles a newly pushed model stage for one advanced model with the UI stage already stored
 * for that model in a shared, caller-owned map, and writes the result back into that map. execute
 * first seeds a missing map entry by turning the pushed stage into a starting UI stage. It then
 * runs a transition table keyed on the stored UI stage and the pushed stage. Loading states come
 * from createLoadingState, which receives repo readiness, the answer source, the event flow, the
 * selection reasons and the text found by findModelAnswerText. The returned flag is set only by
 * the callbacks handed to createLoadingState and by the plain-loading branches.
 */
package com.pribelor.business.fullpage.query.sub.copilot.domainlayer

import app.copilot.state.CopilotLoadingView
import logging.AppLogger
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState.Normal.ChatStage
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState.Normal.ModelType
import com.pribelor.business.fullpage.query.uilayer.contract.ModelStageState
import com.pribelor.business.fullpage.query.uilayer.contract.ModelStageState.SolutionReason
import com.welsato.h.model_question.proto.MODEL_QUESTION.AnalysisLoadingStyle
import com.ss.android.common.utility.extension.orEmpty
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.android.service.idladdtionaldef.PbModelKey

/**
 * The map is mutated in place, so every write made by execute is visible to the caller. The other
 * parameters are only read or called, and modelKey selects the single entry that is touched.
 */
class HandleAIModelStateChangeUseCase(
    private val repo: CopilotLoadingView,
    private val modelKey: UIState.Normal.ModelType.AdvancedModelKey,
    private val newAllUIModelStage: MutableMap<UIState.Normal.ModelType, UIState.Normal.ModelStageUIState>,
    private val pushModelStage: ModelStageState.ModelStage,
    private val pushAllModelStage: ModelStageState,
    private val proThinkingStyle: AnalysisLoadingStyle,
    private val getModelFinishStage: (
        modelKey: PbModelKey,
        oldTypeUIState: ModelStageUIState?,
    ) -> ModelStageUIState.Answered,
    private val allModelSelectReason: Map<ModelType, SolutionReason>,
    private val modelListUIState: ChatStage
) {
    // true 表示开始loading
    fun execute(): Boolean {
        // This stays false for any path that neither runs a createLoadingState callback nor takes
        // a plain-loading branch for the current model; for example, a pure ErrorStage push always
        // returns false.
        var changedToLoading = false
        // The also block binds to the when, not to the elvis result, so seeding, logging and
        // storing happen only when the map has no entry for modelKey. The seeded stage then still
        // goes through the transition below. For example, on an empty map a PendingFirstStage push
        // seeds NormalInit, and NormalInit with a pending push hits else, so the entry stays
        // NormalInit.
        val oldUIModelStage = newAllUIModelStage[modelKey] ?: when (pushModelStage) {
            is ModelStageState.ModelStage.PendingStage.PendingFirstStage -> {
                ModelStageUIState.InitState.NormalInit
            }

            is ModelStageState.ModelStage.PendingStage.PendingSecondStage -> {
                ModelStageUIState.InitState.IdleUIState
            }

            ModelStageState.ModelStage.ErrorStage -> {
                ModelStageUIState.ErrorState
            }

            is ModelStageState.ModelStage.FinishStage -> {
                // There is no earlier UI stage to carry over, so null is passed as the old state.
                // A following Answered-with-FinishStage step hits else, which keeps this answered
                // stage.
                getModelFinishStage(modelKey.pbModelKey, null)
            }

            is ModelStageState.ModelStage.LoadingStage.NormalLoadingStage -> {
                createLoadingState(
                    fromHistory = pushModelStage.fromHistory,
                    modelKey = modelKey.pbModelKey,
                    curModelType = pushAllModelStage.curModel,
                    proThinkingStyle = proThinkingStyle,
                    isReady = repo.isReady,
                    source = repo::getGauthAIAnswerAnswerPart,
                    eventFlow = repo.eventFlow,

                    modelSelectReasons = allModelSelectReason,
                    modelAnswerText = findModelAnswerText()
                ) {
                    changedToLoading = true
                }
            }

            is ModelStageState.ModelStage.LoadingStage.PlainLoadingStage -> {
                // The flag is raised only when this model is the current one in the pushed state,
                // so a plain load on a background model reports no loading.
                ModelStageUIState.Loading.FakeLoadingState(emptyMap(), null, false).also {
                    if (pushAllModelStage.curModel == modelKey) {
                        changedToLoading = true
                    }
                }
            }
        }.also {
            AppLogger.d(TAG, "init ${modelKey.pbModelKey}\n" + UIState.format(it) + "\n")
            // Storing the seed before the transition matters because a null transition below
            // leaves this seeded value as the final entry.
            newAllUIModelStage[modelKey] = it
        }
        // null means the stored stage stays unchanged
        val curToModelStage = when (oldUIModelStage) {
            is ModelStageUIState.InitState.NormalInit -> {
                // From NormalInit, pending pushes fall to else and leave the entry unchanged.
                when (pushModelStage) {
                    is ModelStageState.ModelStage.LoadingStage.NormalLoadingStage -> {
                        createLoadingState(
                            fromHistory = pushModelStage.fromHistory,
                            modelKey = modelKey.pbModelKey,
                            curModelType = pushAllModelStage.curModel,
                            proThinkingStyle = proThinkingStyle,
                            isReady = repo.isReady,
                            source = repo::getGauthAIAnswerAnswerPart,
                            eventFlow = repo.eventFlow,
                            modelSelectReasons = allModelSelectReason,
                            modelAnswerText = findModelAnswerText()
                        ) {
                            changedToLoading = true
                        }
                    }

                    is ModelStageState.ModelStage.LoadingStage.PlainLoadingStage -> {
                        ModelStageUIState.Loading.FakeLoadingState(emptyMap(), null, false).also {
                            if (pushAllModelStage.curModel == modelKey) {
                                changedToLoading = true
                            }
                        }
                    }

                    is ModelStageState.ModelStage.FinishStage -> {
                        // A finish replayed from history goes straight to the answered stage. A
                        // live finish first builds a loading state with fromHistory forced to
                        // false. Only an InvisibleLoading result is turned into the answered stage
                        // at once; a fake, visible or deep-thinking loading is stored instead.
                        if (pushModelStage.fromHistory) {
                            getModelFinishStage(modelKey.pbModelKey, oldUIModelStage)
                        } else {
                            when (val loading = createLoadingState(
                                fromHistory = false,
                                modelKey = modelKey.pbModelKey,
                                curModelType = pushAllModelStage.curModel,
                                proThinkingStyle = proThinkingStyle,
                                isReady = repo.isReady,
                                source = repo::getGauthAIAnswerAnswerPart,
                                eventFlow = repo.eventFlow,
                                modelSelectReasons = allModelSelectReason,
                                modelAnswerText = findModelAnswerText()
                            ) {
                                changedToLoading = true
                            }) {
                                is ModelStageUIState.Loading.FakeLoadingState,
                                is ModelStageUIState.Loading.VisibleLoading,
                                is ModelStageUIState.Loading.DeepThinkingLoading -> loading
                                ModelStageUIState.Loading.InvisibleLoading -> {
                                    getModelFinishStage(modelKey.pbModelKey, oldUIModelStage)
                                }
                            }
                        }
                    }

                    ModelStageState.ModelStage.ErrorStage -> {
                        ModelStageUIState.ErrorState
                    }

                    else -> null
                }
            }

            is ModelStageUIState.InitState.IdleUIState -> {
                when (pushModelStage) {
                    is ModelStageState.ModelStage.LoadingStage.NormalLoadingStage -> {
                        // With the proThinkingEnabled setting on, only a DeepThinkingLoading
                        // result is kept, and fake or visible loadings are downgraded to
                        // InvisibleLoading. The callback may still have set the flag before the
                        // downgrade. With the setting off, createLoadingState is not called, so
                        // the flag stays false and the entry becomes InvisibleLoading.
                        if (SettingManagerDelegator.solvingSettings().proThinkingEnabled) {
                            val newLoading = createLoadingState(
                                fromHistory = pushModelStage.fromHistory,
                                modelKey = modelKey.pbModelKey,
                                curModelType = pushAllModelStage.curModel,
                                proThinkingStyle = proThinkingStyle,
                                isReady = repo.isReady,
                                source = repo::getGauthAIAnswerAnswerPart,
                                eventFlow = repo.eventFlow,
                                modelSelectReasons = allModelSelectReason,
                                modelAnswerText = findModelAnswerText()
                            ) {
                                changedToLoading = true
                            }
                            when (newLoading) {
                                is ModelStageUIState.Loading.FakeLoadingState,
                                is ModelStageUIState.Loading.VisibleLoading -> {
                                    ModelStageUIState.Loading.InvisibleLoading
                                }

                                ModelStageUIState.Loading.InvisibleLoading -> {
                                    ModelStageUIState.Loading.InvisibleLoading
                                }

                                is ModelStageUIState.Loading.DeepThinkingLoading -> newLoading
                            }
                        } else {
                            ModelStageUIState.Loading.InvisibleLoading
                        }
                    }

                    ModelStageState.ModelStage.ErrorStage -> {
                        ModelStageUIState.ErrorState
                    }

                    else -> null
                }
            }

            is ModelStageUIState.Answered -> {
                // An answered model changes only on a new normal loading or on an error; finish,
                // pending and plain-loading pushes leave the stored answer in place.
                when (pushModelStage) {
                    is ModelStageState.ModelStage.LoadingStage.NormalLoadingStage -> {
                        createLoadingState(
                            fromHistory = pushModelStage.fromHistory,
                            modelKey = modelKey.pbModelKey,
                            curModelType = pushAllModelStage.curModel,
                            proThinkingStyle = proThinkingStyle,
                            isReady = repo.isReady,
                            source = repo::getGauthAIAnswerAnswerPart,
                            eventFlow = repo.eventFlow,
                            modelSelectReasons = allModelSelectReason,
                            modelAnswerText = findModelAnswerText()
                        ) {
                            changedToLoading = true
                        }
                    }

                    ModelStageState.ModelStage.ErrorStage -> {
                        ModelStageUIState.ErrorState
                    }

                    else -> null
                }
            }

            is ModelStageUIState.Loading.VisibleLoading -> {
                // A visible loading leaves only on error; every other push, FinishStage included,
                // keeps it.
                when (pushModelStage) {
                    is ModelStageState.ModelStage.ErrorStage -> {
                        ModelStageUIState.ErrorState
                    }

                    else -> {
                        null
                    }
                }
            }

            is ModelStageUIState.Loading.FakeLoadingState -> {
                // A fake loading is never replaced here, not even by ErrorStage.
                null
            }

            is ModelStageUIState.Loading.DeepThinkingLoading -> {
                // Deep-thinking loading behaves like visible loading: only an error replaces it.
                when (pushModelStage) {
                    is ModelStageState.ModelStage.ErrorStage -> {
                        ModelStageUIState.ErrorState
                    }

                    else -> {
                        null
                    }
                }
            }

            is ModelStageUIState.Loading.InvisibleLoading -> {
                // An invisible loading waits for FinishStage and then becomes the answered stage,
                // with itself passed as the old state.
                when (pushModelStage) {
                    is ModelStageState.ModelStage.FinishStage -> {
                        getModelFinishStage(modelKey.pbModelKey, oldUIModelStage)
                    }

                    ModelStageState.ModelStage.ErrorStage -> {
                        ModelStageUIState.ErrorState
                    }

                    else -> {
                        null
                    }
                }
            }

            // An error stage recovers only through a new normal loading; every other push keeps
            // the error.
            ModelStageUIState.ErrorState -> {
                when (pushModelStage) {
                    is ModelStageState.ModelStage.LoadingStage.NormalLoadingStage -> {
                        createLoadingState(
                            fromHistory = pushModelStage.fromHistory,
                            modelKey = modelKey.pbModelKey,
                            curModelType = pushAllModelStage.curModel,
                            proThinkingStyle = proThinkingStyle,
                            isReady = repo.isReady,
                            source = repo::getGauthAIAnswerAnswerPart,
                            eventFlow = repo.eventFlow,
                            modelSelectReasons = allModelSelectReason,
                            modelAnswerText = findModelAnswerText()
                        ) {
                            changedToLoading = true
                        }
                    }

                    else -> {
                        null
                    }
                }
            }
        }
        // Only a non-null result is written, so the map keeps the stored or seeded value whenever
        // the transition table had no rule for the pair.
        if (curToModelStage != null) {
            newAllUIModelStage[modelKey] = curToModelStage
        }
        // This reads the entry back from the map rather than from curToModelStage, so the log
        // shows the final stored stage even when the transition was null.
        AppLogger.d(
            TAG, "[modelKey: ${modelKey.pbModelKey}] " + "\n" +
                    "push: $pushModelStage " + "\n" +
                    "from: $oldUIModelStage " + "\n" +
                    "to ${newAllUIModelStage[modelKey]} " + "\n" +
                    "cur: ${pushAllModelStage.curModel} " + "\n" +
                    "changeToLoading: $changedToLoading"
        )
        // For example, when the map holds ErrorStage and a NormalLoadingStage is pushed, this
        // returns true only if createLoadingState ran its callback.
        return changedToLoading
    }

    /**
     * The text comes from the first chat item whose model type is an AdvancedModelKey equal to
     * this modelKey. When no item matches, the null result goes through orEmpty, so
     * createLoadingState always receives a non-null String.
     */
    private fun findModelAnswerText(): String {
        return modelListUIState.items.find {
            it.modelType is ModelType.AdvancedModelKey && it.modelType == modelKey
        }?.text.orEmpty()
    }

    /**
     * TAG is the tag for both debug logs in execute, the seeding log and the transition log.
     */
    companion object {
        private const val TAG = "HandleAIModelStateChangeUseCase"
    }
}
