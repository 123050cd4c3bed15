/*
 * Turns changes in two streams, repository pushes and UI state, into analytics events passed to
 * emit, only for models keyed by AdvancedModelKey. The repo collector notices when a model enters
 * a loading stage and writes start records into loadingStarts and selectingStarts. The UI state
 * collector uses those records when the model reaches an error or answered state, reporting
 * durations and thinking-display timings. Each collector compares each value with the one it kept
 * last (latestRepoState, previousUiState), so events fire on changes rather than on every
 * emission. Both collectors are launched at construction and share the two mutable maps.
 */
package com.pribelor.business.fullpage.query.sub.copilot.util

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.uilayer.contract.ModelStageState
import com.welsato.h.model_question.proto.MODEL_QUESTION.AnalysisLoadingStyle
import com.ss.android.common.utility.model.GMResult
import com.ss.android.service.idladdtionaldef.PbModelKey
import com.ss.android.service.idladdtionaldef.QuerySource
import app.copilot.state.CopilotLoadingView
import app.copilot.state.CopilotLoadingView.RepoPush
import app.dispatch.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.Logger
import tracking.EventBuilder

/**
 * Starts both collectors in init, so tracking begins as soon as the tracker is built and runs for
 * as long as viewModelScope is active.
 */
class CopilotEventTracker(
    private val repo: CopilotLoadingView,
    uiState: StateFlow<UIState>,
    private val viewModelScope: CoroutineScope,
    private val emit: (UiEvent) -> Unit,
) {

    /**
     * Previous repo push, or null before the first one; a null previous stage counts as "not
     * loading", so a first push that is already loading starts a record.
     */
    private var latestRepoState: RepoPush? = null
    private var previousUiState: UIState? = null
    /**
     * One open loading record per model; a new loading start overwrites it, and the UI collector
     * removes it when the model ends in error or answered, so each record is reported at most
     * once.
     */
    private val loadingStarts: MutableMap<UIState.Normal.ModelType, LoadingInfo> = mutableMapOf()
    /**
     * Separate copy of the loading start, removed only when a terminal state arrives while the UI
     * is not selecting.
     */
    private val selectingStarts: MutableMap<UIState.Normal.ModelType, LoadingInfo> = mutableMapOf()

    /**
     * stageStartTime stays -1 until the S3 stage is first seen for this record; isRetry receives
     * the history flag of the loading stage.
     */
    data class LoadingInfo(
        val startTime: Long,
        val isRetry: Boolean,
        val modelKey: UIState.Normal.ModelType,
        var stageStartTime: Long = -1L,
    )

    /**
     * Set once and never reset, so the solution bubble event fires at most once per tracker.
     */
    private var solutionBubbleShown = false

    init {
        // Repo collector: detects the moment each advanced model switches into a loading stage.
        viewModelScope.launch {
            repo.repoPushFlow.collect { data: RepoPush ->
                val lastStage = latestRepoState

                val models =
                    data.modelStageState.allModelStage.filterKeys { it is UIState.Normal.ModelType.AdvancedModelKey }
                models.forEach { modelKey ->
                    val lastModelStage = lastStage?.modelStageState?.allModelStage?.get(modelKey.key)
                    // Fires only on the change into loading: loading now, and anything else
                    // (including absent) in the previous push.
                    if (modelKey.value is ModelStageState.ModelStage.LoadingStage && lastModelStage !is ModelStageState.ModelStage.LoadingStage) {
                        // loading start
                        val isFromHistory = if (modelKey.value == ModelStageState.ModelStage.LoadingStage.PlainLoadingStage) {
                            false
                        } else {
                            (modelKey.value as ModelStageState.ModelStage.LoadingStage.NormalLoadingStage).fromHistory
                        }
                        // Both maps get separate LoadingInfo objects, so stageStartTime set later
                        // on the loadingStarts entry does not affect selectingStarts.
                        loadingStarts[modelKey.key] = LoadingInfo(System.currentTimeMillis(), isFromHistory, modelKey.key)
                        selectingStarts[modelKey.key] =
                            LoadingInfo(System.currentTimeMillis(), isFromHistory, modelKey.key)
                        // Emission runs in its own coroutine after a 50 ms delay, so this
                        // collector moves on at once.
                        viewModelScope.launch {
                            delay(50L)
                            emit(EventBuilder.CustomEntranceEvent("query_loading"))
                        }
                    }
                }

                // Updated after the loop so that every comparison above sees the previous push.
                latestRepoState = data
            }
        }

        viewModelScope.launch {
            // UI collector: compares each advanced model's stage with its stage in the previous UI
            // state.
            uiState.collect { uiState: UIState ->
                val lastUiState = previousUiState

                uiState.whenMatchedNormal {
                    it.modelStages?.forEach { (modelKey, modelStage) ->
                        if (modelKey is UIState.Normal.ModelType.AdvancedModelKey) {
                            // A previous state that is not Normal gives null, so every stage
                            // counts as new after such a state.
                            val lastModelStage = when (lastUiState) {
                                is UIState.Normal -> lastUiState.modelStages?.get(modelKey)
                                else -> null
                            }

                            val normalState = uiState as UIState.Normal

                            // Terminal states close the loading record. Example: start at 1000 ms,
                            // Answered at 4200 ms gives loading_duration 3200 and result "1";
                            // ErrorState gives result "0".
                            if (modelStage == UIState.Normal.ModelStageUIState.ErrorState || modelStage is UIState.Normal.ModelStageUIState.Answered) {
                                loadingStarts.remove(modelKey)?.let { info ->
                                    val duration: Long = System.currentTimeMillis() - info.startTime
                                    // Reads the current repo value directly rather than waiting
                                    // for a push.
                                    val solutionReason = repo.repoPushFlow.value.modelStageState.currentSolutionReason()
                                    emit(
                                        EventBuilder.ChatReportEffect(
                                            "loading_result",
                                            extraParams = mapOf(
                                                "item_type" to "query_loading",
                                                "result" to if (modelStage is UIState.Normal.ModelStageUIState.Answered) "1" else "0",
                                                "loading_retry" to if (info.isRetry) "1" else "0",
                                                "loading_duration" to duration,
                                                "model_type" to modelKey.modelKey.key,
                                                "is_check_answer" to if (solutionReason is ModelStageState.SolutionReason.SelectFromCheckAnswer) "1" else "0",
                                            )
                                        )
                                    )
                                }

                                // While still selecting, the selecting record stays, and a later
                                // terminal emission with selecting off sends the entrance event.
                                if (!normalState.isSelecting()) {
                                    if (selectingStarts.remove(modelKey) != null) {
                                        emit(EventBuilder.CustomEntranceEvent("model_selecting_entrance"))
                                    }
                                }
                            }

                            val lastModelStage2 = when(lastUiState) {
                                is UIState.Normal -> lastUiState.modelStages?.get(modelKey)
                                else -> null
                            }
                            if (modelStage is UIState.Normal.ModelStageUIState.Answered.StepByStepState) {
                                // Only the first StepByStep emission is checked for steps; if it
                                // has none, later emissions already have a StepByStep predecessor
                                // and do not send this event.
                                if (lastModelStage2 !is UIState.Normal.ModelStageUIState.Answered.StepByStepState && modelStage.steps.isNotEmpty()) {
                                    emit(EventBuilder.CustomEntranceEvent("query_thinking_module"))
                                }

                                if (lastModelStage2 is UIState.Normal.ModelStageUIState.Answered.StepByStepState) {
                                    val isNewDone = !modelStage.isDone
                                    val lastDone = !lastModelStage2.isDone
                                    // Source events are sent only when the previous StepByStep
                                    // state had isDone true and the new one has isDone false.
                                    if (!isNewDone || lastDone) {
                                        // do nothing
                                    } else {
                                        Logger.d("jdoe-xxxx", "MMM old\n${UIState.UIStateFormatter.format(lastModelStage2)} \n${UIState.UIStateFormatter.format(modelStage)}")
                                        // Text steps are skipped; each source of each source step
                                        // sends one event, e.g. source steps with 3 and 2 sources
                                        // send 5 events.
                                        modelStage.steps.forEach { step ->
                                            if (step is UIState.Normal.ModelStageUIState.Answered.StepByStepState.StepItemData.TextStepState) {
                                            } else if (step is UIState.Normal.ModelStageUIState.Answered.StepByStepState.StepItemData.SourceStepState) {
                                                step.sources.forEach {
                                                    emit(EventBuilder.CustomEntranceEvent("query_sources_detail", mapOf(
                                                        "source_id" to it.sourceId,
                                                        "source_format" to sourceTypeName(it.sourceType)
                                                    )))
                                                }
                                            } else {
                                                // do nothing
                                            }
                                        }
                                    }
                                }
                            }

                            val lastModelStage3 = when(lastUiState) {
                                is UIState.Normal -> lastUiState.modelStages?.get(modelKey)
                                else -> null
                            }
                            // The timing block below runs only for the model whose PbModelKey
                            // equals the constant compared here.
                            if (modelKey.modelKey == PbModelKey.GauthAiProKey) {
                                // S3 stage (or finished deep thinking) reached, used as start of the next page duration
                                val newIsS3 = (modelStage is UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading
                                        && modelStage.stageType == UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S3)
                                        || modelStage is UIState.Normal.ModelStageUIState.Answered.DeepThinkingFinish
                                val oldIsS3 = (lastModelStage3 is UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading
                                        && lastModelStage3.stageType == UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S3)
                                val oldIsShowS3 = lastModelStage3.isThinkingShown()
                                val newIsShowS3 = modelStage.isThinkingShown()
                                var thinkingDuration = -1L
                                var nextPageDuration = -1L
                                // Stamps the S3 arrival time once per loading record; later S3
                                // changes keep the first stamp.
                                if (newIsS3 && !oldIsS3) {
                                    loadingStarts[modelKey]?.let {
                                        if (it.stageStartTime == -1L) {
                                            loadingStarts[modelKey]?.stageStartTime = System.currentTimeMillis()
                                        }
                                    }
                                }
                                // Maps the repo loading style to a scene code: deep thinking
                                // styles give "0", structured or text reflecting gives "1", and
                                // the other styles give "-1".
                                val scene = when ((repo.loadingStyle)) {
                                    AnalysisLoadingStyle.ALS_DeepThinkingText -> "0"
                                    AnalysisLoadingStyle.ALS_DeepThinkingStructured -> "0"
                                    AnalysisLoadingStyle.ALS_Reflecting -> "-1"
                                    AnalysisLoadingStyle.ALS_Reflecting_Structured -> "1"
                                    AnalysisLoadingStyle.ALS_Reflecting_Text -> "1"
                                    AnalysisLoadingStyle.ALS_Default -> "-1"
                                    AnalysisLoadingStyle.UNRECOGNIZED -> "-1"
                                }
                                // Reported only on the change to thinking shown and only while a
                                // loading record still exists. Example: start 1000, S3 at 3000,
                                // shown at 5000 gives duration 4000 and next_page_duration 2000;
                                // without an S3 stamp next_page_duration stays -1.
                                if (newIsShowS3 && !oldIsShowS3) {
                                    loadingStarts[modelKey]?.let {
                                        thinkingDuration = System.currentTimeMillis() - it.startTime
                                        if (it.stageStartTime != -1L) {
                                            nextPageDuration = System.currentTimeMillis() - it.stageStartTime
                                        }
                                        emit(EventBuilder.ChatReportEffect("dev_feature_stability", extraParams = mapOf(
                                            "type" to "thinking_first_content_show",
                                            "scene" to scene,
                                            "duration" to thinkingDuration,
                                            "next_page_duration" to nextPageDuration,
                                        )))
                                    }
                                }
                            }

                            // Checked again for each advanced model, but the flag below limits the
                            // event to one per tracker.
                            val hasExpandSolutionBubble = normalState.solutionInfo().isShown
                            if (hasExpandSolutionBubble && normalState.hasSolution() && !solutionBubbleShown) {
                                emit(EventBuilder.CustomEntranceEvent("solution_plus_bubble"))
                                solutionBubbleShown = true
                            }
                        }
                    }
                }

                // Local helper: Ok only when the stage of the current model is
                // DeepThinkingLoading, Err for Empty or any other stage.
                fun extractModelStage(uiState: UIState): GMResult<UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading, Unit> {
                    return when (uiState) {
                        UIState.Empty -> GMResult.Err(Unit)
                        is UIState.Normal -> {
                            val modelStage = uiState.modelStages[uiState.curModel]
                            if (modelStage is UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading) {
                                GMResult.Ok(modelStage)
                            } else {
                                GMResult.Err(Unit)
                            }
                        }
                    }
                }

                uiState.whenMatchedNormal {
                    val newDeepThinkingLoadingInfo = extractModelStage(it)
                    // Without a previous state this is null, which is not Ok, so a first state
                    // already in deep thinking still reports.
                    val oldDeepThinkingLoadingInfo = lastUiState?.let { extractModelStage(it) }
                    // Fires when the current model enters deep thinking, including a switch of
                    // curModel to a model that is already deep thinking.
                    if (newDeepThinkingLoadingInfo is GMResult.Ok && oldDeepThinkingLoadingInfo !is GMResult.Ok) {
                        val solutionReason = repo.repoPushFlow.value.modelStageState.currentSolutionReason()
                        emit(EventBuilder.CustomEntranceEvent("deepthinking", mapOf(
                            "model_type" to ((it.curModel as? UIState.Normal.ModelType.AdvancedModelKey)?.modelKey?.key ?: ""),
                            "is_check_answer" to if (solutionReason is ModelStageState.SolutionReason.SelectFromCheckAnswer) "1" else "0",
                        )))
                    }
                }

                // Saved last, so both blocks above compare with the prior emission.
                previousUiState = uiState
            }
        }
    }

    /**
     * Maps a source type to the label sent with each source event; types not listed give an empty
     * string.
     */
    private fun sourceTypeName(sourceType: QuerySource.Type): String {
        return when (sourceType) {
            QuerySource.Type.TXT -> "txt"
            QuerySource.Type.DOC -> "doc"
            QuerySource.Type.PDF -> "pdf"
            QuerySource.Type.IMG -> "image"
            QuerySource.Type.wiki -> "wiki"
            QuerySource.Type.point_card -> "point"
            QuerySource.Type.reading -> "reading"
            QuerySource.Type.web_page -> "webpage"
            else -> ""
        }
    }

    // Thinking content is visible: S3 loading with content, or deep thinking already finished
    private fun UIState.Normal.ModelStageUIState?.isThinkingShown(): Boolean {
        // S3 loading counts as shown only when stageData.data.second is not empty; a null receiver
        // falls to the else branch and gives false.
        return when (this) {
            is UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading -> {
                this.stageType == UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S3
                        && this.stageData.data.second.isNotEmpty()
            }

            else -> this is UIState.Normal.ModelStageUIState.Answered.DeepThinkingFinish
        }
    }
}
