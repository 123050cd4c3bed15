/*
 * Turns each SSE load state of the main request into page-state changes, model-change
 * notifications and a new UIState. Bare states mark the current model as loading and reset the
 * page once loading stops. Progress states pick an error page, keep existing answers, or fail by
 * error code, and then mark the model as errored. Retry states mark the current model and every
 * answered model as finished or errored, and may request one ad preload decision per question. The
 * three handled branches read answers from the query requester's question LiveData and write
 * through innerUiState.update; state is shared through lastAdPreloadQuestionId and the full-page
 * gate's requested flag.
 */
package com.pribelor.business.fullpage.query.viewmodel

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.uilayer.contract.ModelStageState
import com.pribelor.business.fullpage.uitls.findLatestSolutionByModelKey
import com.pribelor.business.fullpage.uitls.toUIState
import com.ss.android.infrastructure.settings.AdPreloadDecisionManager
import com.ss.android.service.idladdtionaldef.PbModelKey
import com.ss.common.network.sse.SSELoadState
import oblelia.PPLServiceProxy
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import logging.Logger
import app.event3.NotifyChangeModelEvent
import app.event3.PageState

/**
 * 主请求只处理 SSE load state：根据加载、错误、完成三种状态更新页面状态，
 * 并统一把阶段状态写入 UIState。
 */
class LoadStateCollector(
    val viewModel: QueryResultViewModel,
) : FlowCollector<SSELoadState> {
    override suspend fun emit(value: SSELoadState) {
        viewModel.d("$value")
        when (value) {
            is SSELoadState.BareLoadState -> {
                // True only when the question and its solutions are non-null and the list is
                // non-empty.
                val hasAnswers = viewModel.queryRequester.questionLiveData.value?.solutions?.isNotEmpty() == true
                val answerIsCache = hasAnswers
                // Answers that already exist while a bare state arrives are announced as a type 0
                // model change for the GauthAi key, with error code 0.
                if (answerIsCache) {
                    val modelType = viewModel.findModelKeyByIndex(PbModelKey.GauthAiKey.KEY)
                    viewModel.notifyChangeModel(
                        NotifyChangeModelEvent(
                            modelKey = modelType,
                            type = 0,
                            modelGenerationStatus = viewModel.uiState.value.modelStageState.currentSolutionReason(),
                            errorCode = 0,
                        )
                    )
                }

                // Page state is reset only once loading has stopped, not while it is still
                // loading.
                if (!value.loading) {
                    viewModel.pageStateHandler.resetPageState(1)
                }
                viewModel.innerUiState.update { current ->
                    val nextCopilotState = current.buildCopilotState(isFromCache = false, answerList = null)
                    // The current model, which may be null, gets a normal loading stage whose
                    // shouldNotify mirrors the loading flag.
                    val nextModelStageState = current.modelStageState.withStage(
                        modelType = current.modelStageState.curModel,
                        stage = ModelStageState.ModelStage.LoadingStage.NormalLoadingStage(
                            shouldNotify = value.loading,
                            reason = "queryRequester.sseLoadState",
                        ),
                        null,
                    )
                   current.copy(
                       copilotState = nextCopilotState,
                       isFromCreate = false,
                       modelStageState = nextModelStageState,
                   )
                }
            }

            is SSELoadState.ProgressLoadState -> {

                // 失败分三类：
                // 1. 不可重试：直接判定为错误页
                // 2. 已有答案：保留答案
                // 3. 没有答案：按错误码切换页面状态
                val hasAnswers = viewModel.queryRequester.questionLiveData.value?.solutions?.isNotEmpty() == true
                // The branches are checked in order, so the first one wins even when answers
                // exist.
                when {
                    viewModel.autoRetryEnabled && !value.finished -> {
                        Logger.appLoggerHolder.d("QueryResultViewModel", "load state: error, can not retry")
                        viewModel.pageStateHandler.checkAndChangePageState(toState = PageState.Error, false)
                        viewModel.pageStateHandler.enableChangePageState(2)
                    }

                    // Existing answers are kept: a type 1 model change carries value.count as its
                    // error code, and the copilot state is rebuilt as cached.
                    hasAnswers -> {
                        Logger.appLoggerHolder.d("QueryResultViewModel", "load state: error, answerList is not empty")
                        val answerIsCache = true
                        val modelType = viewModel.findModelKeyByIndex(PbModelKey.GauthAiKey.KEY)
                        viewModel.notifyChangeModel(NotifyChangeModelEvent(
                            modelKey = modelType,
                            type = 1,
                            modelGenerationStatus = viewModel.uiState.value.modelStageState.currentSolutionReason(),
                            errorCode = value.count
                        ))
                        viewModel.innerUiState.update { current ->
                            current.copy(
                                copilotState = current.buildCopilotState(isFromCache = answerIsCache, answerList = null),
                                isFromCreate = true
                            )
                        }
                    }

                    else -> {
                        Logger.appLoggerHolder.d("QueryResultViewModel", "load state: error, answerList is empty")
                        // The Failed flag is true for count 101000005, or for count 100000404 only
                        // when the query comes from SEO; any other count gives false.
                        viewModel.pageStateHandler.checkAndChangePageState(
                            toState = PageState.Failed(
                                value.count == 101000005 || (value.count == 100000404 && viewModel.queryParams.isFromSeo())
                            ),
                            false,
                        )
                        viewModel.pageStateHandler.enableChangePageState(1)
                    }
                }

                // 无论哪种情况，都把当前模型阶段标成 ErrorStage
                viewModel.innerUiState.update { current ->
                    val modelType = current.modelStageState.curModel
                        ?: UIState.Normal.ModelType.AdvancedModelKey(PbModelKey.GauthAiKey)
                            .takeIf { viewModel.isFullPageMode() }
                    // The model is the current one; if that is null, the GauthAi advanced key is
                    // used only in full-page mode, and null is passed otherwise.
                    val nextModelStageState = current.modelStageState.withStage(
                        modelType = modelType,
                        stage = ModelStageState.ModelStage.ErrorStage,
                        null,
                    )
                    current.copy(
                        modelStageState = nextModelStageState
                    )
                }
            }

            is SSELoadState.RetryLoadState -> {
                // 流结束时在这里请求广告预加载决策。
                val hasAnswers = viewModel.queryRequester.questionLiveData.value?.solutions?.isNotEmpty() == true
                // When the stream finishes with answers, isFromCreate is set and the ad preload
                // path is checked; with no answers the page goes to Error.
                if (hasAnswers) {
                    Logger.appLoggerHolder.d("QueryResultViewModel", "load state: finish, answerList is not empty")
                    val answerIsCache = true
                    viewModel.innerUiState.update { current ->
                        current.copy(
                            isFromCreate = answerIsCache
                        )
                    }

                    // 只有当前模型是 GauthAi（高级模型）且答案里包含该模型的解答时才发 decision。
                    val pbQuestion = viewModel.queryRequester.questionLiveData.value
                    if (pbQuestion != null) {
                        val answerId = pbQuestion.questionId
                        // 排除无效的 questionId，以及已经发过决策的 questionId。
                        val invalidQuestionId = answerId <= 0
                        val isSameQuestionId = answerId == viewModel.lastAdPreloadQuestionId
                        // For example, id 0 or the id already stored in lastAdPreloadQuestionId
                        // skips the whole decision path.
                        if (!invalidQuestionId && !isSameQuestionId) {
                            val advancedModelKey = UIState.Normal.ModelType.AdvancedModelKey(PbModelKey.GauthAiKey)
                            if (viewModel.innerUiState.value.modelStageState.curModel == advancedModelKey) {
                                // This is true only if some solution maps, through toUIState, to
                                // the same advanced GauthAi key; a null solutions list gives
                                // false.
                                val combinedModel = pbQuestion.solutions?.any {
                                    it.toUIState() == advancedModelKey
                                } == true
                                if (combinedModel) {
                                    // Outside full-page mode there is no context. In full-page
                                    // mode a blank pageId gives null and a skip log, so no request
                                    // follows.
                                    val adPreloadRequestContext = if (!viewModel.isFullPageMode()) {
                                        null
                                    } else {
                                        (viewModel.runtimeMode as QueryResultRuntimeMode.FullPageQuestion).adPreloadDecisionGate.pageId
                                            .takeIf { it.isNotBlank() }
                                            ?.let { pageId ->
                                                FullPageAdPreloadRequestContext(
                                                    pageId = pageId,
                                                )
                                            }.also { requestContext ->
                                                if (requestContext == null) {
                                                    Logger.appLoggerHolder.d(
                                                        "QueryResultViewModel",
                                                        "skip ad preload decision, full page pageId is missing, questionId: $answerId",
                                                    )
                                                }
                                            }
                                    }
                                    // Outside full-page mode the id check repeats the one above.
                                    // In full-page mode a missing context blocks the request.
                                    // Otherwise the gate's requested flag can move from false to
                                    // true only once, so only the first finish on that page asks.
                                    val shouldRequestPreloadDecision = when {
                                        !viewModel.isFullPageMode() -> answerId != viewModel.lastAdPreloadQuestionId
                                        adPreloadRequestContext == null -> false
                                        else -> (viewModel.runtimeMode as QueryResultRuntimeMode.FullPageQuestion)
                                            .adPreloadDecisionGate
                                            .requested
                                            .compareAndSet(false, true)
                                            .also { canRequest ->
                                                if (canRequest.not()) {
                                                    Logger.appLoggerHolder.d(
                                                        "QueryResultViewModel",
                                                        "skip ad preload decision, full page already requested, questionId: $answerId",
                                                    )
                                                }
                                            }
                                    }

                                    if (shouldRequestPreloadDecision) {
                                        // The id is stored before the request, so a later finish
                                        // state for the same question stops at the id check.
                                        viewModel.lastAdPreloadQuestionId = answerId
                                        Logger.appLoggerHolder.d(
                                            "QueryResultViewModel",
                                            "request ad preload decision, questionId: $answerId, preloadScene=${adPreloadRequestContext?.preloadScene ?: 0}, pageId=${adPreloadRequestContext?.pageId.orEmpty()}",
                                        )
                                        if (adPreloadRequestContext != null) {
                                            AdPreloadDecisionManager.requestPreloadDecision(
                                                preloadScene = adPreloadRequestContext.preloadScene,
                                                questionId = answerId,
                                                pageId = adPreloadRequestContext.pageId,
                                            )
                                        } else {
                                            // Without a context, the request uses the fixed scene
                                            // 1 and a blank page id.
                                            AdPreloadDecisionManager.requestPreloadDecision(
                                                preloadScene = 1,
                                                questionId = answerId,
                                                pageId = "",
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    Logger.appLoggerHolder.d("QueryResultViewModel", "load state: finish, answerList is empty")
                    // A finish with no answers switches to the Error page and enables page-state
                    // change with argument 2, the same as the auto-retry error branch.
                    viewModel.pageStateHandler.checkAndChangePageState(toState = PageState.Error, false)
                    viewModel.pageStateHandler.enableChangePageState(2)
                }

                // This keeps the non-blank model keys from the service's model list for which the
                // current question has a latest solution. For example, if the keys are blank, B
                // (answered) and C (unanswered), the result is [B].
                val combinedModelKeySet = PPLServiceProxy.getModelList().mapNotNull { keyV1 ->
                    val keyIdentifyString = keyV1.modelKey.takeIf { !it.isNullOrBlank() }
                    val isCache = keyIdentifyString?.let {
                        viewModel.queryRequester.questionLiveData.value?.findLatestSolutionByModelKey(it)
                    }
                    keyIdentifyString.takeIf { isCache != null }
                }
                // A snapshot is read here; the final update below writes stages derived from it
                // and ignores the stage state it receives.
                val modelStageState = viewModel.innerUiState.value.modelStageState
                val modelStage = modelStageState.curModel
                // Only an advanced current model gets a stage here: ErrorStage if
                // value.shouldRetry is set, otherwise FinishStage, which scrolls fully only for
                // queries from history.
                val updateStageState = if (modelStage is UIState.Normal.ModelType.AdvancedModelKey) {
                    val stage = if (value.shouldRetry) {
                        ModelStageState.ModelStage.ErrorStage
                    } else {
                        ModelStageState.ModelStage.FinishStage(
                            completeScroll = viewModel.queryParams.isFromHistory(),
                            reason = "queryRequester.sseLoadState.FINISH",
                        )
                    }
                    modelStageState.withStage(modelStage, stage, null)
                } else modelStageState
                // Each answered model key is rebuilt through the key factory and given the same
                // error-or-finish choice, applied with updateStage on top of the accumulated
                // state.
                val origStage = combinedModelKeySet.fold(updateStageState) { modelAcc, key ->
                    val stage = if (value.shouldRetry) {
                        ModelStageState.ModelStage.ErrorStage
                    } else {
                        ModelStageState.ModelStage.FinishStage(
                            completeScroll = viewModel.queryParams.isFromHistory(),
                            reason = "queryRequester.sseLoadState.FINISH # doneModels",
                        )
                    }
                    modelAcc.updateStage(UIState.Normal.ModelType.AdvancedModelKey(PbModelKey.PbModelKeyFactory.fromKey(key)), stage)
                }
                // A single update writes the combined stage state, so the earlier stage changes in
                // this branch reach the UI together.
                viewModel.innerUiState.update { current ->
                    current.copy(
                        modelStageState = origStage
                    )
                }
            }

            else -> {}
        }
    }
}
