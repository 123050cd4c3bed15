/*
 * Folds each repository push into the copilot screen state. emit reads the current UIState.Normal
 * snapshot from the view model and copies its per-key stage map, tab list and fe-state map. It
 * then moves each pushed key through a transition table (per-model loading logic, fixed mappings
 * for the Summary and Extra tabs) and writes one new state back. Afterwards it logs the result,
 * and when a model push asked to show loading for the selected model, it starts onChangeToLoading
 * on the view model's scope. Pushes that arrive while the state is not Normal are dropped.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel

import androidx.lifecycle.viewModelScope
import app.base.common.ab.experiment.PplAbSettings
import logging.Logger
import app.base.common.ui.resource.text.ResourceStrings
import app.feature.copilot.core.model.stage.LoadingStateFactory
import app.ppl.query.copilot.data.repository.source.push.CopilotRepository
import app.shared.outline.helper.Outlined
import app.ui.kit.core.widget.image.icon.source.ResourceIcon
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelKey
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState
import com.pribelor.business.ppl.query.uilayer.contract.ModelStageState.ModelStage
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.android.service.idladdtionaldef.PbModelKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Generic only to satisfy FlowCollector; every emitted value must actually be a
 * CopilotRepository.Push, because emit casts it unconditionally.
 */
class ModelStateCollector<T>(
    private val model: CopilotViewModel,
    private val scope: CoroutineScope
) : FlowCollector<T> {
    /**
     * Builds the whole next state from the snapshot read at the start and writes it back once.
     * Transitions therefore depend on the stage stored by the previous push, not on anything
     * changed within this call.
     */
    override suspend fun emit(value: T) {
        // An unchecked cast; any other value type makes emit throw ClassCastException.
        val push = value as CopilotRepository.Push
        val state = model.uiState.value
        val pushAllModelStage = push.modelStageState
        if (state != UIState.Empty && state is UIState.Normal) {
            val newAllUIModelStage = state.modelStageUIStates.toMutableMap()
            val newModelList = state.tabs.items.toMutableList()
            val newFeUiState = state.feStates.toMutableMap()
            // Only keys that already have an fe state are advanced. A pushed key without an entry
            // gets none here. This runs before and apart from the UI stage transitions below.
            pushAllModelStage.stages.forEach { modelKey, modelStage ->
                newFeUiState[modelKey]?.let { newFeUiState[modelKey] = it.onStageChanged(modelStage) }
            }
            // OR of the per-key results: one model key asking for loading is enough to trigger
            // onChangeToLoading after the state is written.
            var changeToLoading = false
            for ((key, pushModelStage) in pushAllModelStage.stages) {
                // Each branch updates the copied maps and lists in place and yields whether this
                // key requested a switch to loading. Summary and Extra always yield false.
                val innerChangedToLoading = when (key) {
                    is ModelKey.Model -> {
                        val repo = model.repo
                        val proThinkingStyle = repo.proThinkingStyle()
                        // Wraps the view model call so each branch can ask for the finished UI
                        // stage, passing the previous stage when there is one (null on first
                        // sight).
                        val getModelFinishStage: (PbModelKey, ModelStageUIState?) -> ModelStageUIState.Finished =
                            { pbModelKey, oldStage -> model.getModelFinishStage(pbModelKey, oldStage) }
                        // Set either directly for queued selected models or by the callback handed
                        // to LoadingStateFactory.create, which the factory can invoke to flag the
                        // change.
                        var modelChangeToLoading = false
                        // For a key seen for the first time, the stage built here is stored and
                        // then also used as the "old" stage below. For example, a first Streaming
                        // push stores a Loading state, and the transition table then treats it
                        // like any later push onto that loading state.
                        val oldUIModelStage = newAllUIModelStage.getOrPut(key) {
                            val initStage: ModelStageUIState = when (pushModelStage) {
                                is ModelStage.Idle.Ready -> ModelStageUIState.Idle.Ready
                                is ModelStage.Idle.Pending -> ModelStageUIState.Idle.Pending
                                ModelStage.Failed -> ModelStageUIState.Failed
                                is ModelStage.Finished -> getModelFinishStage(key.key, null)
                                is ModelStage.Running.Streaming -> LoadingStateFactory.create(
                                    pushModelStage.thinking, key.key, pushAllModelStage.selectedModelKey,
                                    proThinkingStyle, repo.isProMode(), { repo.onLoadingStarted() },
                                    repo.queryCorpusFlow(), { modelChangeToLoading = true }
                                )
                                is ModelStage.Running.Queued -> {
                                    // A queued model starts as an empty partial loading state.
                                    // Only the currently selected model flags the switch to
                                    // loading, so background models stay silent.
                                    val partial = ModelStageUIState.Loading.Partial(emptyMap(), null, false)
                                    if (pushAllModelStage.selectedModelKey == key) {
                                        modelChangeToLoading = true
                                    }
                                    partial
                                }
                            }
                            Logger.d(
                                "HandleAIModelStateChangeUseCase",
                                "init ${key.key}\n${UIState.Formatter.format(initStage)}\n"
                            )
                            initStage
                        }
                        // Transition table from the stored UI stage to the new one driven by the
                        // pushed stage. Combinations without a branch keep the stored stage
                        // unchanged.
                        when (oldUIModelStage) {
                            is ModelStageUIState.Idle.Ready -> {
                                when (pushModelStage) {
                                    is ModelStage.Running.Streaming -> {
                                        newAllUIModelStage[key] = LoadingStateFactory.create(
                                            pushModelStage.thinking, key.key, pushAllModelStage.selectedModelKey,
                                            proThinkingStyle, repo.isProMode(), { repo.onLoadingStarted() },
                                            repo.queryCorpusFlow(), { modelChangeToLoading = true }
                                        )
                                    }
                                    is ModelStage.Running.Queued -> {
                                        val partial = ModelStageUIState.Loading.Partial(emptyMap(), null, false)
                                        if (pushAllModelStage.selectedModelKey == key) {
                                            modelChangeToLoading = true
                                        }
                                        newAllUIModelStage[key] = partial
                                    }
                                    is ModelStage.Finished -> {
                                        // An incomplete finish still goes through the loading
                                        // factory with thinking off, so a partially delivered
                                        // answer can keep showing as loading.
                                        if (!pushModelStage.complete) {
                                            val loading = LoadingStateFactory.create(
                                                false, key.key, pushAllModelStage.selectedModelKey,
                                                proThinkingStyle, repo.isProMode(), { repo.onLoadingStarted() },
                                                repo.queryCorpusFlow(), { modelChangeToLoading = true }
                                            )
                                            // Only the plain Default loading is replaced by the
                                            // finished stage. Partial, Preparing and
                                            // DeepThinkingLoading results are kept as they came
                                            // from the factory.
                                            newAllUIModelStage[key] = when (loading) {
                                                is ModelStageUIState.Loading.Partial,
                                                is ModelStageUIState.Loading.Preparing,
                                                is ModelStageUIState.Loading.DeepThinkingLoading -> loading
                                                ModelStageUIState.Loading.Default -> getModelFinishStage(key.key, oldUIModelStage)
                                            }
                                        } else {
                                            newAllUIModelStage[key] = getModelFinishStage(key.key, oldUIModelStage)
                                        }
                                    }
                                    // Idle.Ready moves to Failed on a failed push. Idle pushes and
                                    // any other stage fall to the else branch and leave Ready in
                                    // place.
                                    ModelStage.Failed -> {
                                        newAllUIModelStage[key] = ModelStageUIState.Failed
                                    }
                                    else -> Unit
                                }
                            }
                            is ModelStageUIState.Idle.Pending -> {
                                // A pending model reacts only to Streaming and Failed. Queued and
                                // Finished pushes leave it pending.
                                if (pushModelStage is ModelStage.Running.Streaming) {
                                    // Without the setting a pending model always shows the default loading.
                                    val newLoading = if (SettingManagerDelegator.solvingSettings().showLoadingWhenPending) {
                                        // The factory still runs, and may fire the loading
                                        // callback, even when its result is collapsed. Only
                                        // DeepThinkingLoading survives; Partial, Preparing and
                                        // Default all become Default.
                                        when (val built = LoadingStateFactory.create(
                                            pushModelStage.thinking, key.key, pushAllModelStage.selectedModelKey,
                                            proThinkingStyle, repo.isProMode(), { repo.onLoadingStarted() },
                                            repo.queryCorpusFlow(), { modelChangeToLoading = true }
                                        )) {
                                            is ModelStageUIState.Loading.Partial,
                                            is ModelStageUIState.Loading.Preparing,
                                            ModelStageUIState.Loading.Default -> ModelStageUIState.Loading.Default
                                            is ModelStageUIState.Loading.DeepThinkingLoading -> built
                                        }
                                    } else {
                                        ModelStageUIState.Loading.Default
                                    }
                                    newAllUIModelStage[key] = newLoading
                                } else if (pushModelStage == ModelStage.Failed) {
                                    newAllUIModelStage[key] = ModelStageUIState.Failed
                                }
                            }
                            is ModelStageUIState.Finished -> {
                                // A finished model can be restarted by a new Streaming push.
                                // Queued and Finished pushes leave the finished stage as is.
                                if (pushModelStage is ModelStage.Running.Streaming) {
                                    newAllUIModelStage[key] = LoadingStateFactory.create(
                                        pushModelStage.thinking, key.key, pushAllModelStage.selectedModelKey,
                                        proThinkingStyle, repo.isProMode(), { repo.onLoadingStarted() },
                                        repo.queryCorpusFlow(), { modelChangeToLoading = true }
                                    )
                                } else if (pushModelStage == ModelStage.Failed) {
                                    newAllUIModelStage[key] = ModelStageUIState.Failed
                                }
                            }
                            is ModelStageUIState.Loading.Preparing -> {
                                // Preparing and DeepThinkingLoading are left only through failure
                                // here. Other pushes keep them, so their progress comes from
                                // elsewhere.
                                if (pushModelStage is ModelStage.Failed) {
                                    newAllUIModelStage[key] = ModelStageUIState.Failed
                                }
                            }
                            is ModelStageUIState.Loading.DeepThinkingLoading -> {
                                if (pushModelStage is ModelStage.Failed) {
                                    newAllUIModelStage[key] = ModelStageUIState.Failed
                                }
                            }
                            is ModelStageUIState.Loading.Default -> {
                                // The Default loading ends with the finished stage computed
                                // against this loading stage, or with Failed. Streaming and queued
                                // pushes keep it.
                                if (pushModelStage is ModelStage.Finished) {
                                    newAllUIModelStage[key] = getModelFinishStage(key.key, oldUIModelStage)
                                } else if (pushModelStage == ModelStage.Failed) {
                                    newAllUIModelStage[key] = ModelStageUIState.Failed
                                }
                            }
                            // A failed model recovers only when a Streaming push arrives. Queued
                            // or Finished pushes leave it failed.
                            ModelStageUIState.Failed -> {
                                if (pushModelStage is ModelStage.Running.Streaming) {
                                    newAllUIModelStage[key] = LoadingStateFactory.create(
                                        pushModelStage.thinking, key.key, pushAllModelStage.selectedModelKey,
                                        proThinkingStyle, repo.isProMode(), { repo.onLoadingStarted() },
                                        repo.queryCorpusFlow(), { modelChangeToLoading = true }
                                    )
                                }
                            }
                            is ModelStageUIState.Loading.Partial -> Unit
                        }
                        // Records key, pushed stage, stored stage before and after, the selected
                        // key and the loading flag in one log entry, after the transition has been
                        // applied.
                        Outlined.appendAndLog(
                            StringBuilder("[modelKey: ").append(key.key).append("] \npush: ").append(pushModelStage)
                                .append(" \nfrom: ").append(oldUIModelStage).append(" \nto ").append(newAllUIModelStage[key])
                                .append(" \ncur: ").append(pushAllModelStage.selectedModelKey).append(" \nchangeToLoading: "),
                            modelChangeToLoading,
                            Logger,
                            "HandleAIModelStateChangeUseCase"
                        )
                        modelChangeToLoading
                    }
                    ModelKey.Summary -> {
                        // Summary uses a coarse mapping: every Idle variant becomes Ready and
                        // every Running variant becomes Default loading, with no factory or
                        // loading callback involved.
                        val isIdle = pushModelStage is ModelStage.Idle
                        newAllUIModelStage[ModelKey.Summary] = when (pushModelStage) {
                            is ModelStage.Idle -> ModelStageUIState.Idle.Ready
                            ModelStage.Failed -> ModelStageUIState.Failed
                            is ModelStage.Finished -> ModelStageUIState.Finished.Default
                            is ModelStage.Running -> ModelStageUIState.Loading.Default
                        }
                        // Looked up before any change so the tab is either appended once or
                        // replaced in place, never duplicated.
                        val existingTab = newModelList.firstOrNull { it.key == ModelKey.Summary }
                        val solutionType = PplAbSettings.getABConfig().handWritingSolutionConfig.type
                        // The tab text depends on the ordinal of the configured solution type. Any
                        // ordinal other than 0 or 1 makes emit throw here, and the background
                        // lookup below has the same rule.
                        val tabName = when (solutionType.ordinal) {
                            // For ordinal 0, an idle or failed tutor shows the plain tab name, a
                            // finished one the answered text and a running one the processing
                            // text. The inner else is unreachable because Idle and Failed were
                            // handled first.
                            0 -> if (isIdle || pushModelStage == ModelStage.Failed) {
                                ResourceStrings.getString(R.string.ppl_tutor_real_tutor)
                            } else {
                                ResourceStrings.getString(
                                    when (pushModelStage) {
                                        is ModelStage.Finished -> R.string.ppl_tutor_answered
                                        is ModelStage.Running -> R.string.ppl_tutor_processing
                                        else -> throw NoWhenBranchMatchedException()
                                    }
                                )
                            }
                            1 -> ResourceStrings.getString(R.string.ppl_expert_tab_name)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val tabBackground = when (solutionType.ordinal) {
                            0 -> R.drawable.model_tab_solid_color
                            1 -> R.drawable.pro_model_tab_solid_color
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val summaryTab = UIState.Normal.TabList.Tab(
                            ModelKey.Summary,
                            tabName,
                            tabBackground,
                            ResourceIcon(R.drawable.ppl_copilot_crowd_icon),
                            null,
                            false
                        )
                        // Replacing keeps the tab's position, so updated text or background for
                        // Summary does not reorder the tab row.
                        if (existingTab == null) {
                            newModelList.add(summaryTab)
                        } else {
                            newModelList.replaceAll { if (it.key == summaryTab.key) summaryTab else it }
                        }
                        false
                    }
                    ModelKey.Extra -> {
                        val repo = model.repo
                        newAllUIModelStage[ModelKey.Extra] = when (pushModelStage) {
                            is ModelStage.Idle -> ModelStageUIState.Idle.Ready
                            ModelStage.Failed -> ModelStageUIState.Failed
                            is ModelStage.Finished -> ModelStageUIState.Finished.Default
                            is ModelStage.Running -> ModelStageUIState.Loading.Default
                        }
                        val existingTab = newModelList.firstOrNull { it.key == ModelKey.Extra }
                        // The extra tab goes to the third position once at least two tabs exist.
                        if (newModelList.size >= 2 && existingTab == null) {
                            newModelList.add(2, repo.createExtraTab())
                        }
                        false
                    }
                }
                // Any model key returning true keeps the flag set for the rest of the loop; later
                // keys cannot clear it.
                if (innerChangedToLoading) {
                    changeToLoading = true
                }
            }

            val currentKey = pushAllModelStage.selectedModelKey
            // A Model key with the NONE placeholder, Summary, Extra or null keeps the previous
            // selection. A real model key replaces it, while currentKey below always takes the
            // pushed value, null included.
            val selectedModel = when (currentKey) {
                is ModelKey.Model -> if (currentKey.key != PbModelKey.Defaults.NONE) currentKey else state.selectedModel
                ModelKey.Summary, ModelKey.Extra, null -> state.selectedModel
            }
            // Tabs, stage map and fe states are replaced by the mutated copies, and status is
            // derived from the same push.
            val newState = state.copy(
                tabs = state.tabs.copy(items = newModelList),
                modelStageUIStates = newAllUIModelStage,
                feStates = newFeUiState,
                currentKey = currentKey,
                selectedModel = selectedModel,
                status = push.modelStageState.status()
            )
            Logger.d(
                "CopilotViewModel",
                "observe repo.copilotRepoPush pushAllModelStage: \n${UIState.Formatter.format(push)}\n"
            )
            Logger.d("CopilotViewModel", "observe repo.copilotRepoPush changeToLoading: $changeToLoading")
            // The lambda ignores the current value and writes the state built from the snapshot
            // read at the start of emit.
            model.mutableUiState.update { newState }
            val updatedState = model.mutableUiState.value
            val message: String? =
                "observe repo.copilotRepoPush \n${UIState.Formatter.format(model.mutableUiState.value)}\n"
            if (message != null) {
                // Selects the log format by build channel. Only the channel check decides between
                // chunked and prefixed output.
                if (Outlined.isChannel(
                        BaseApplication.context, "context", "context", "meta_channel", "",
                        "inst(context).getString(\u2026iesUtils.KEY_CHANNEL, \"\")", "local_test"
                    )
                ) {
                    // In local test builds the dump is logged in chunks of 2000 characters.
                    message.chunked(2000).forEachIndexed { index, chunk ->
                        Logger.i("CopilotViewModel", "mviUpdate $index\n$chunk\n")
                    }
                } else {
                    // Outside that channel the whole dump goes through Outlined.logWithPrefix in
                    // one call. In the chunked branch above, a 4500-character dump is logged as
                    // entries 0, 1 and 2 of 2000, 2000 and 500 characters.
                    Outlined.logWithPrefix("mviUpdate ", message, Logger, "CopilotViewModel")
                }
            }
            // Runs only after the new state is stored, so onChangeToLoading observes the updated
            // stages.
            if (changeToLoading) {
                val loadingKey = pushAllModelStage.selectedModelKey
                // Summary, Extra or null as selected key never triggers the call, even if a model
                // key set the flag.
                if (loadingKey is ModelKey.Model) {
                    // Launched on the view model's own scope rather than awaited, so emit returns
                    // without waiting for onChangeToLoading.
                    model.viewModelScope.launch {
                        model.onChangeToLoading(loadingKey)
                    }
                }
            }
        }
    }
}
