/*
 * Watches two streams, the repository's model-stage pushes and the UI state, and turns changes
 * between consecutive values into analytics events passed to the emit callback. The repository
 * collector notes when an expandable stage starts loading and stores a LoadingInfo for that key in
 * two maps. The UI-state collector later takes those entries out when the stage reaches an error
 * or step-by-step result, and reports duration, retry and outcome. Each collector keeps its
 * previous value, so events fire on a change and not on every emission. Both collectors run in the
 * supplied scope and share the maps.
 */
package com.pribelor.business.ppl.query.sub.copilot.util

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.query.uilayer.contract.ModelStageState
import com.welsato.h.model_question.proto.MODEL_QUESTION.AnalysisLoadingStyle
import com.ss.android.common.utility.model.Result
import com.ss.android.service.idladdtionaldef.PbModelKey
import com.ss.android.service.idladdtionaldef.QuerySource
import app.dispatch.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.Logger
import repository.CopilotRepository
import tracking.Events

/**
 * Only reports events, all through emit; uiState is read only by the collector started in init, so
 * it is not kept as a field.
 */
class CopilotEventTracker(
    private val repo: CopilotRepository,
    uiState: StateFlow<UIState>,
    private val viewModelScope: CoroutineScope,
    private val emit: (UiEvent) -> Unit,
) {

    /**
     * Previous repository push, null before the first one; compared key by key to find stages that
     * have just entered loading.
     */
    private var lastRepoPush: CopilotRepository.CopilotRepoPush? = null
    /**
     * Previous UI state, null before the first emission; set at the end of each UI collection so
     * that all transitions compare against the last state.
     */
    private var lastUiState: UIState? = null

    /**
     * Set once the solution plus bubble event is sent and never cleared here, so that event goes
     * out at most once per tracker.
     */
    private var solutionBubbleShown: Boolean = false

    /**
     * Loading starts not yet reported; an entry is removed when its loading_result is sent, which
     * keeps that report to one per loading.
     */
    private val loadingInfos = mutableMapOf<UIState.Normal.ModelKeyState, LoadingInfo>()
    /**
     * Filled at the same moment as loadingInfos but removed on a different condition: only when an
     * end state arrives while new.isLoading() is false.
     */
    private val selectingInfos = mutableMapOf<UIState.Normal.ModelKeyState, LoadingInfo>()

    init {
        viewModelScope.launch {
            repo.modelStageStates.collect { new ->
                val old = lastRepoPush
                new.modelStageState.allModelStage.forEach { (key, modelStage) ->
                    // 这里其他key直接不管了
                    if (key !is UIState.Normal.ModelKeyState.ExpandableStageContentState) return@forEach
                    // On the first push old is null, so a stage that is already loading counts as
                    // a fresh start.
                    val oldModelStage = old?.modelStageState?.allModelStage?.get(key)

                    // Only a change from not loading to loading counts, so later pushes that stay
                    // in loading keep the original start time.
                    if (modelStage is ModelStageState.ModelStage.LoadingStage
                        && oldModelStage !is ModelStageState.ModelStage.LoadingStage
                    ) {
                        // 开始loading了
                        val isRetry = when (modelStage) {
                            // The default loading stage has no retry flag and is reported as a
                            // first try.
                            ModelStageState.ModelStage.LoadingStage.DefaultLoadingStage -> false
                            is ModelStageState.ModelStage.LoadingStage.NormalLoadingStage -> modelStage.isRetry
                        }
                        // 新一次loading
                        loadingInfos[key] = LoadingInfo(System.currentTimeMillis(), isRetry, key)
                        // Any earlier entry for the same key is overwritten, so a new start resets
                        // both timers.
                        selectingInfos[key] = LoadingInfo(System.currentTimeMillis(), isRetry, key)

                        viewModelScope.launch {
                            // Sent 50 ms later in its own coroutine, so the collector goes on
                            // without suspending.
                            delay(50)
                            emit(Events.CustomEntranceEvent("query_loading"))
                        }
                    }
                }

                // Stored only after every key is checked, so all keys in one push compare against
                // the same earlier push.
                lastRepoPush = new
            }
        }



        viewModelScope.launch {
            uiState.collect { new ->

                var old = lastUiState

                // An Empty state skips the per-key tracking, but it still becomes lastUiState at
                // the end.
                if (new is UIState.Normal) {
                    new.modelStageUIStates.forEach { (key, modelStageState) ->
                        // 这里其他key直接不管了
                        if (key !is UIState.Normal.ModelKeyState.ExpandableStageContentState) return@forEach
                        // Null when the old state was missing or not Normal, which makes every
                        // check below treat the stage as newly entered.
                        val oldModelStage = (old as? UIState.Normal)?.modelStageUIStates?.get(key)

                        // An error or any step-by-step state ends loading. remove gives null when
                        // no start was recorded, so a repeated end state reports nothing.
                        if (modelStageState == UIState.Normal.ModelStageUIState.Error
                            || (modelStageState is UIState.Normal.ModelStageUIState.StepByStepState)
                        ) {
                            // 结束loading了
                            loadingInfos.remove(key)?.let { info ->
                                val duration = System.currentTimeMillis() - info.startTime
                                // The reason comes from the repository's current value, not from
                                // the UI emission being handled.
                                val reason = repo.modelStageStates.value.modelStageState.getCurrentReason()
                                // For example, a retried loading that reaches step-by-step after
                                // 1200 ms gives result "1", loading_retry "1" and loading_duration
                                // 1200.
                                val params = mapOf(
                                    "item_type" to "query_loading",
                                    "result" to if (modelStageState is UIState.Normal.ModelStageUIState.StepByStepState) "1" else "0",
                                    "loading_retry" to if (info.isRetry) "1" else "0",
                                    "loading_duration" to duration,
                                    "is_check_answer" to if (reason is ModelStageState.SolutionReason.SelectFromCheckAnswer) "1" else "0",
                                )
                                emit(
                                    Events.ChatReportEffect("loading_result", null, params, false)
                                )
                            }

                            // 模型选择入口埋点
                            if(!new.isLoading()){
                                // Sent at most once per recorded start, and only on an end-state
                                // emission where the whole state is no longer loading.
                                selectingInfos.remove(key)?.let {
                                    emit(Events.CustomEntranceEvent("model_selecting_entrance"))
                                }
                            }
                        }

                        if (modelStageState is UIState.Normal.ModelStageUIState.StepByStepState.ExpandableStepsState) {
                            // Fires when the stage first becomes an expandable steps state with
                            // steps. If it first arrives with no steps, later emissions already
                            // see an expandable old state, so this does not fire.
                            if (oldModelStage !is UIState.Normal.ModelStageUIState.StepByStepState.ExpandableStepsState && modelStageState.steps.isNotEmpty()) {
                                emit(Events.CustomEntranceEvent("query_thinking_module"))
                            }
                            if (oldModelStage is UIState.Normal.ModelStageUIState.StepByStepState.ExpandableStepsState) {
                                // Only a change from expanded to collapsed triggers the source
                                // exposure reports below.
                                if (!modelStageState.isExpanded && oldModelStage.isExpanded) {
                                    Logger.debug(
                                        "devuser-xxxx",
                                        "MMM old\n${UIState.describe(oldModelStage)} \n${
                                            UIState.describe(
                                                modelStageState
                                            )
                                        }"
                                    )

                                    // Analysis steps are skipped; each source of a source step
                                    // gives one event.
                                    modelStageState.steps.forEach { step ->
                                        if (step is UIState.Normal.ModelStageUIState.StepByStepState.ExpandableStepsState.StepItemState.AnalysisStepState) {
                                            // 分析步骤不上报
                                        } else if (step is UIState.Normal.ModelStageUIState.StepByStepState.ExpandableStepsState.StepItemState.SourceStepState) {
                                            // The format comes from sourceFormat, which falls back
                                            // to "" for types it does not list.
                                            step.sources.forEach { source ->
                                                // 引用详情曝光
                                                val map = mapOf(
                                                    "source_id" to source.sourceId,
                                                    "source_format" to sourceFormat(source.sourceType)
                                                )

                                                emit(
                                                    Events.CustomEntranceEvent(
                                                        "query_sources_detail",
                                                        map
                                                    )
                                                )
                                            }
                                        }
                                    }

                                }
                            }
                        }

                        // Deep-thinking timing is tracked only for this model key.
                        if (key.modelKey == PbModelKey.GauthAiProKey) {
                            // Stays -1 when no S3 start time was recorded for this loading.
                            var nextPageDuration: Long = -1

                            // The current stage counts as S3 when it is a DeepThinkingLoading in
                            // stage S3 or a DeepThinkingFinish; the old stage counts only when it
                            // is S3 loading.
                            val isCurrentS3DeepThinking = (modelStageState as? UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading)
                                ?.stageType == UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S3
                                    || modelStageState is UIState.Normal.ModelStageUIState.StepByStepState.DeepThinkingFinish

                            val isOldS3DeepThinking = (oldModelStage as? UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading)
                                ?.stageType == UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S3


                            if (isCurrentS3DeepThinking && !isOldS3DeepThinking) {
                                loadingInfos[key]?.also {
                                    // Recorded once per LoadingInfo and only if a loading start
                                    // exists, so the first S3 entry wins.
                                    if (it.stageStartTime == -1L) it.stageStartTime = System.currentTimeMillis()
                                }
                            }

                            // Deep thinking here needs S3 content that is not empty, or a finish,
                            // so this change comes later than the S3 entry above.
                            val isOldDeepThinking =
                                oldModelStage != null && isDeepThinkingState(oldModelStage)
                            val isNewDeepThinking = isDeepThinkingState(modelStageState)

                            val loadingStyle = repo.getLoadingStyle()

                            // For example, loading starting at t=1000, S3 at 3000 and first
                            // content at 3500 gives duration 2500 and next_page_duration 500.
                            if (isNewDeepThinking && !isOldDeepThinking) {
                                // 深度思考subtype和其耗时
                                loadingInfos[key]?.also { loadingInfo ->
                                    val spendTime = System.currentTimeMillis() - loadingInfo.startTime
                                    if (loadingInfo.stageStartTime != -1L) {
                                        nextPageDuration =
                                            System.currentTimeMillis() - loadingInfo.stageStartTime
                                    }

                                    // The style is read from the repository at the moment of the
                                    // change and grouped into the scene values "-1", "0" and "1".
                                    val scene = when (loadingStyle) {
                                        AnalysisLoadingStyle.ALS_Default,
                                        AnalysisLoadingStyle.ALS_Reflecting,
                                        AnalysisLoadingStyle.UNRECOGNIZED -> "-1"
                                        AnalysisLoadingStyle.ALS_DeepThinkingText,
                                        AnalysisLoadingStyle.ALS_DeepThinkingStructured -> "0"
                                        AnalysisLoadingStyle.ALS_Reflecting_Structured,
                                        AnalysisLoadingStyle.ALS_Reflecting_Text -> "1"
                                    }

                                    val params = mapOf(
                                        "type" to "thinking_first_content_show",
                                        "scene" to scene,
                                        "duration" to spendTime,
                                        "next_page_duration" to nextPageDuration,
                                    )
                                    emit(
                                        Events.ChatReportEffect(
                                            "dev_feature_stability",
                                            null,
                                            params,
                                            false
                                        )
                                    )
                                }
                            }
                        }

                        // Checked inside the per-key loop but based on the current model, so it
                        // can be evaluated several times per emission; the flag keeps it to one
                        // event.
                        if (new.modelType().isMultiModel) {


                            // Looks up the current model's stage, not the stage of the key being
                            // looped over.
                            val curModelStageUIState = new.modelStageUIStates[new.curModelKey]
                            // Error, expandable steps, terminal and deep-thinking finish states
                            // allow the bubble; idle, every loading state, and a missing entry do
                            // not.
                            val bubbleCan = when (curModelStageUIState) {
                                // 当前模型处于以下状态时显示 solution plus 气泡
                                UIState.Normal.ModelStageUIState.Error,
                                is UIState.Normal.ModelStageUIState.StepByStepState.ExpandableStepsState,
                                UIState.Normal.ModelStageUIState.StepByStepState.TerminalModelStageStateInstance
                                -> true

                                is UIState.Normal.ModelStageUIState.Idle,
                                UIState.Normal.ModelStageUIState.Loading.InvisibleLoading,
                                is UIState.Normal.ModelStageUIState.Loading.LoadingStateWithItems,
                                is UIState.Normal.ModelStageUIState.Loading.FakeLoadingState,
                                is UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading,
                                null,
                                -> false

                                is UIState.Normal.ModelStageUIState.StepByStepState.DeepThinkingFinish -> true
                            }

                            if (bubbleCan) {
                                if (!solutionBubbleShown) {
                                    emit(Events.CustomEntranceEvent("solution_plus_bubble"))
                                    solutionBubbleShown = true
                                }
                            }
                        }
                    }
                }


                // A val copy of old for use inside the lambda below.
                val oldUiState = old

                new.whenNormal { new ->
                    val newDeepThinking = deepThinkingState(new)

                    // With no earlier state this is null, which is not Ok, so the first state
                    // already in deep thinking still fires.
                    val oldDeepThinking = oldUiState?.let { deepThinkingState(it) }

                    // Fires only on entry into deep-thinking loading of the current model, not
                    // while it stays there.
                    if (newDeepThinking is Result.Ok && oldDeepThinking !is Result.Ok) {
                        val reason = repo.modelStageStates.value.modelStageState.getCurrentReason()
                        // model_type falls back to "" when the current key is not an expandable
                        // stage key.
                        val curModelState = (new as? UIState.Normal)?.curModelKey as? UIState.Normal.ModelKeyState.ExpandableStageContentState
                        emit(
                            Events.CustomEntranceEvent(
                                "deepthinking",
                                mapOf(
                                    "model_type" to (curModelState?.modelKey?.key ?: ""),
                                    "is_check_answer" to if (reason is ModelStageState.SolutionReason.SelectFromCheckAnswer) "1" else "0"
                                )
                            )
                        )
                    }
                }

                // Updated last, so every check above compared against the previous emission.
                lastUiState = new
            }
        }

    }

    // 当前模型处于深度思考loading时返回Ok，否则返回Err
    private fun deepThinkingState(state: UIState) = when (state) {
        // Ok carries the current model's DeepThinkingLoading state; every other case, including
        // Empty and a missing entry, gives Err(Unit).
        UIState.Empty -> Result.Err(Unit)
        is UIState.Normal -> {
            val curModelStageUIState = state.modelStageUIStates[state.curModelKey]
            if (curModelStageUIState is UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading) {
                Result.Ok(curModelStageUIState)
            } else {
                Result.Err(Unit)
            }
        }
    }

    // 发送loading事件的时的信息
    data class LoadingInfo(
        val startTime: Long,
        val isRetry: Boolean,
        val modelKey: UIState.Normal.ModelKeyState,
        var stageStartTime: Long = -1,
    )

    companion object {
        /**
         * Maps a source type to the source_format value; unlisted types give "".
         */
        private fun sourceFormat(type: QuerySource.Type): String = when (type) {
            QuerySource.Type.reading -> "reading"
            QuerySource.Type.point_card -> "point"
            QuerySource.Type.wiki -> "wiki"
            QuerySource.Type.IMG -> "image"
            QuerySource.Type.PDF -> "pdf"
            QuerySource.Type.TXT -> "txt"
            QuerySource.Type.DOC -> "doc"
            QuerySource.Type.web_page -> "webpage"
            else -> ""
        }

        /**
         * && binds tighter than ||, so this is either S3 loading whose content.items.second is not
         * empty, or any DeepThinkingFinish; a null state gives false.
         */
        private fun isDeepThinkingState(state: UIState.Normal.ModelStageUIState?): Boolean {
            return state is UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading && state.stageType == UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S3 && state.content.items.second.isNotEmpty() || state is UIState.Normal.ModelStageUIState.StepByStepState.DeepThinkingFinish
        }
    }
}
