/*
 * Feeds the copilot loading view from two sources: the question SSE requester's flows, and the
 * question LiveData returned by repo.getViewLifecycleScope(), whose current value most methods
 * read once per call. User intents go out as UIAction values through reduce. Suspending fetches
 * launch flow collections in viewModelScope and turn the first usable emission into the single
 * resumed value. The init block attaches three requester flow collectors as soon as the object is
 * built.
 */
package com.pribelor.business.fullpage.query.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.data.QuestionFromSource
import com.pribelor.business.fullpage.query.sub.copilot.domainlayer.LoadingDataSource.LoadingResult
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.StageContent.StepByStepState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.StageContent.StepByStepState.StepItemData
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.StageContent.StepByStepState.StepItemData.AnalysisStepState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.StageContent.StepByStepState.StepItemData.SourceStepState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.toSourceUIState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIAction as CopilotUIAction
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.pribelor.business.fullpage.requester.QuestionSSERequester
import com.pribelor.business.fullpage.uitls.CrowdEntranceActionType
import com.pribelor.business.fullpage.uitls.classifyCrowdEntrance
import com.pribelor.business.fullpage.uitls.findLatestSolutionByModelKey
import com.pribelor.business.fullpage.uitls.findLatestSolutionByPbModelKey
import com.pribelor.common.business.utility.tosimage.convertTosImage
import com.pribelor.common.business.utility.tosimage.toTosImage
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.collectOn
import com.ss.android.common.utility.extension.getString
import com.ss.android.common.utility.extension.unwrapContext
import com.ss.android.infrastructure.settings.bizsetting.UserSettingsPreferences
import com.ss.android.service.idladdtionaldef.PbModelKey
import com.ss.android.service.membership.PurchaseTicketSuccessType
import com.ss.common.ehiaccount.provider.EquityProvider
import com.ss.commonbusiness.context.BaseActivity
import app.copilot.state.CopilotLoadingView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import logging.Logger
import app.membership.MembershipLogInfo
import app.membership.MembershipServiceProxy
import app.membership.PurchaseSuccessBusinessHandler
import app.dispatch.ViewAction
import ui.spec.ImageSpec

class CopilotRepository(
    private val repoPush: MutableStateFlow<CopilotLoadingView.RepoPush>,
    repo: QueryResultViewModel,
    private val viewModelScope: CoroutineScope,
    private val queryRequester: QuestionSSERequester,
    private val reduce: (ViewAction) -> Unit,
    private val copilotEnabled: Boolean
) : CopilotLoadingView {

    /**
     * Stored under the contract type, so this class can reach only QueryViewModelContract methods.
     */
    private val repo: QueryViewModelContract = repo

    private val logTag: String = "CopilotRepo"

    /**
     * Shared equity state flow, which getLoadingFlow returns unchanged.
     */
    private val accountFlow = EquityProvider.equityStateFlow
    /**
     * Starts false, and within this class only enableModelListPush writes it, always to true.
     */
    private val canModelListPush = MutableStateFlow(false)

    override fun getEventFlow(): StateFlow<*> {
        return queryRequester.eventFlow
    }

    override fun getProgressFlow(): StateFlow<*> {
        return queryRequester.thinkingMap
    }

    override fun getLoadingFlow(): StateFlow<*> {
        return accountFlow
    }

    override fun getRepoPushFlow(): MutableStateFlow<CopilotLoadingView.RepoPush> {
        return repoPush
    }

    /**
     * Returns false before any answer arrives, since a null pbModelKey never equals GauthAiProKey.
     */
    override fun isReady(): Boolean {
        return queryRequester.answer.value?.pbModelKey == PbModelKey.GauthAiProKey
    }

    /**
     * Declared after the fields, so repo, accountFlow and canModelListPush are already set when
     * the collectors receive this; moving it above them could hand out this before those fields
     * are initialized.
     */
    init {
        queryRequester.questionFlowView.collectOn(viewModelScope, CopilotRepositoryFlow1(this))
        queryRequester.question.collectOn(viewModelScope, CopilotRepositoryFlow2(this))
        queryRequester.answer.collectOn(viewModelScope, CopilotRepositoryFlow3(this))
    }

    /**
     * Two separate reducer calls: switch to model.key with the given view, which may be null, then
     * hide the model guide.
     */
    override fun bindModelView(model: PbModelKey, view: View?) {
        reduce(UIAction.ChangeModelAction(model.key, view))
        reduce(UIAction.HideModelGuideAction)
    }

    /**
     * Both coroutines run in viewModelScope rather than as children of the caller, so they keep
     * running if the caller is cancelled. The isActive checks turn late emissions into no-ops,
     * because resuming a continuation twice throws.
     */
    override suspend fun waitSearchSourceData(key: PbModelKey): LoadingResult.SearchResult =
        suspendCancellableCoroutine { continuation ->
            viewModelScope.launch {
                // With no question loaded there is nothing to search, so the call fails at once
                // with the generic loading-failed string.
                if (repo.getViewLifecycleScope().value == null) {
                    val message = "#fetchStage#  failed to observe question data"
                    Logger.d(logTag, message)
                    continuation.resume(LoadingResult.SearchResult.Error(R.string.account_webview_loading_failed))
                    return@launch
                }

                // Each emission decides the result: SuccessNS gives Success wrapping the current
                // question, anything else gives Error. Collection keeps going after the resume,
                // which is why the isActive guard comes first.
                RequestRepository.waitSearchSourceData(
                    questionSource = repo.getQuestionSource(),
                    questionId = repo.getQueryId(),
                    modelType = key.key
                ).collect {
                    val data = it
                    val message = "#fetchStage# RequestRepository.waitSearchSourceData ${data}"
                    Logger.d(logTag, message)
                    if (!continuation.isActive) {
                        return@collect
                    }
                    if (it is SuccessNS) {
                        continuation.resume(
                            LoadingResult.SearchResult.Success(repo.getViewLifecycleScope().value!!)
                        )
                    } else {
                        continuation.resume(LoadingResult.SearchResult.Error(R.string.account_webview_loading_failed))
                    }
                }
            }

            // A second null check, which resumes only while the continuation is still active.
            viewModelScope.launch {
                if (repo.getViewLifecycleScope().value == null) {
                    val message = "#fetchStage# mGetQuestionLiveData.get == null"
                    Logger.d(logTag, message)
                    if (continuation.isActive) {
                        continuation.resume(LoadingResult.SearchResult.Error(R.string.account_webview_loading_failed))
                    }
                }
            }
        }

    override fun getLoadingState(): LoadingResult.ThinkingContent {
        val data = repo.getViewLifecycleScope().value
        // Gives an empty list when the question, its stem description or its keywords are null.
        val hotWords: List<String> = data?.stemDesc?.queryKeyWords?.toList()
            ?: emptyList()
        return LoadingResult.ThinkingContent(hotWords)
    }

    /**
     * Only the pro key gets the fixed three-name list; every other key gets an empty list.
     */
    override fun getModelState(modelType: PbModelKey): LoadingResult.ModelType = LoadingResult.ModelType(
        if (modelType == PbModelKey.GauthAiProKey) listOf("GPT-4o", "GPT-o1", "Gemini") else emptyList()
    )

    /**
     * Builds steps from the newest solution for targetModelType in questionStateView. The source
     * step comes before the analysis step, and each is added only when its condition holds; with
     * no solution the list is empty. Example: zero corpora, enableEditSource true and two phases
     * give [SourceStepState(empty sources), AnalysisStepState(two phases)].
     */
    override fun getModelStageUiState(targetModelType: PbModelKey): StepByStepState {
        val allSolutions: PB_QUESTION.Question? = queryRequester.questionStateView.value
        val solution: PB_QUESTION.Solution? = allSolutions?.findLatestSolutionByModelKey(targetModelType.key)
        val sourceList: List<MODEL_QUESTION.QueryCorpus> =
            solution?.queryCorpusList ?: emptyList<MODEL_QUESTION.QueryCorpus>()
        val phaseList: List<MODEL_QUESTION.AnalysisPhase>? =
            solution?.answerExts?.firstOrNull()?.llmAnalysis?.phaseList
        val enableEdit = solution?.sourceInfo?.enableEditSource ?: false
        // 将来源列表和分析阶段转换成 UI 数据
        val stepItems = mutableListOf<StepItemData>()
        Logger.d(
            logTag,
            "#fetchStepByStep# solution: \n${solution?.let { UIState.describe(it) }}\nsourceList: \n${UIState.describe(sourceList)}\n"
        )
        Logger.d(logTag, "#fetchStepByStep# sourceList: \n${UIState.describe(sourceList)}\n")
        Logger.d(logTag, "#fetchStepByStep# phaseList: \n${phaseList?.size}\n")

        if (sourceList.isNotEmpty() || enableEdit) {
            // mapNotNull drops corpora whose conversion yields null, so the step can hold fewer
            // sources than sourceList.
            val sources = sourceList.mapNotNull { source ->
                source.toSourceUIState(targetModelType, R.drawable.ic_webpage_resource)
            }
            stepItems.add(
                SourceStepState(
                    sources,
                    CopilotUIAction.ClickAddSourceAction(targetModelType),
                    enableEdit
                )
            )
        }
        if (!phaseList.isNullOrEmpty()) {
            stepItems.add(AnalysisStepState(phaseList))
        }
        return StepByStepState(stepItems, true, CopilotUIAction.ClickStepByStepAction(targetModelType))
    }

    /**
     * Unlike the other lookups here, this uses findLatestSolutionByPbModelKey with GauthAiKey. It
     * keeps the text before the first '†' and then strips one leading case-insensitive 'answer:'
     * label. Example: 'Answer: 42 †1' becomes 'Answer: 42 ', then 'Answer: 42', then '42'. A null
     * answer becomes an empty string, and split always returns at least one element, so first()
     * cannot throw.
     */
    override fun getSource(): String {
        val allSolutions = queryRequester.questionStateView.value
        val solution: PB_QUESTION.Solution? =
            allSolutions?.findLatestSolutionByPbModelKey(PbModelKey.GauthAiKey.key)
        val answerText = solution?.answerExts?.firstOrNull()?.answer?.answerText
        return (answerText ?: "")
            .split("†")
            .first()
            .trim()
            .replaceFirst(Regex("(?i)^\\s*answer\\s*:\\s*"), "")
            .trim()
    }

    /**
     * Each field falls back on its own when the entrance or its modelListEntrance is missing: the
     * name falls back to the live-tutor string resource, while the icon and subtitle become null.
     */
    override fun getNormalUiState(): UIState.Normal.ChatStage.Item {
        val entrance = repo.getAiTutorEntrance()
        val entranceType = UIState.Normal.ModelType.EntranceType
        val modelName =
            entrance?.modelListEntrance?.name ?: R.string.ppl_shortcut_live_tutor.getString()
        val iconUrl = entrance?.modelListEntrance?.iconImg
        val img = ImageSpec.PreImageDrawable(
            iconUrl?.toTosImage()?.convertTosImage()
        )
        val info = entrance?.modelListEntrance?.subtitle
        return UIState.Normal.ChatStage.Item(
            entranceType,
            modelName,
            R.drawable.model_tab_solid_color,
            img,
            info
        )
    }

    override fun getLoadingStyle(): MODEL_QUESTION.AnalysisLoadingStyle {
        return repo.getLoadingStyle()
    }

    /**
     * This is the same LiveData whose current value the other methods read.
     */
    override fun getQuestionLiveData(): LiveData<PB_QUESTION.Question> {
        return repo.getViewLifecycleScope()
    }

    override fun refresh() {
        LoadingResult.Checked
    }

    /**
     * The page name is passed only when the unwrapped application context is a BaseActivity, and
     * is null otherwise. fromSource falls back to an empty string when the map has no entry. The
     * last flag is true if either preference reads true; the == true comparisons mean only a
     * stored true counts.
     */
    override fun resume() {
        MembershipServiceProxy
            .refreshPlusService(
                unwrapContext(BaseApplication.getApp()),
                MembershipLogInfo(
                    fromSource = PurchaseSuccessBusinessHandler.fromSourceMap[PurchaseTicketSuccessType.SOLUTION_PLUS_BUBBLE_BTN]
                        ?: ""
                ),
                (unwrapContext(BaseApplication.getApp()) as? BaseActivity)?.currentPageInfo?.pageName,
                null, null,
                UserSettingsPreferences.getPremiumModelFreeTrialClaimed2() == true || UserSettingsPreferences.enableReceivePremiumModelDailyFreeTrial2 == true
            )
    }

    override fun resetLoading() = Unit

    /**
     * Races two collections for the same index. The plain call resumes with its first
     * ContentResult and cancels the other job. The call given 1500L ignores ContentResult; on its
     * first other emission it cancels the plain job and resumes with that LoadingResult, or with a
     * generic Error for any value that is not a LoadingResult. The first to resume wins, and the
     * isActive checks prevent a second resume.
     */
    override suspend fun fetchNextAnalysis(
        lastChunk: LoadingResult.ContentResult?,
        lastModelID: Long,
        lastVersionID: Long
    ): LoadingResult {
        // The next chunk index is one past the last chunk, or 0 when there is none. Example: a
        // last index of 3 gives 4.
        val index = (lastChunk?.index ?: -1) + 1
        return suspendCancellableCoroutine { continuation ->
            var jobWait: Job? = null
            val jobNormal = viewModelScope.launch {
                Logger.d(logTag, "#syncStage# fetchNextAnalysis onCompletion, try JobWait")
                queryRequester.fetchNextAnalysis(index, lastModelID, lastVersionID).collect {
                    if (it is LoadingResult.ContentResult) {
                        Logger.d(logTag, "#syncStage# fetchNextAnalysis ContentResult: $it")
                        jobWait?.cancel()
                        if (continuation.isActive) {
                            continuation.resume(it)
                        }
                    } else {
                        Logger.d(logTag, "#syncStage# fetchNextAnalysis $it")
                    }
                }
            }
            jobWait = viewModelScope.launch {
                Logger.d(logTag, "#syncStage# fetchNextAnalysis is wait alive: ${jobNormal.isActive}")
                queryRequester.fetchNextAnalysis(index, lastModelID, lastVersionID, 1500L)
                    .collect {
                        if (it !is LoadingResult.ContentResult) {
                            jobNormal.cancel()
                            Logger.d(
                                logTag,
                                "#syncStage# fetchNextAnalysis -> $it  ${jobNormal.isActive}"
                            )
                            if (!continuation.isActive) {
                                return@collect
                            }
                            if (it is LoadingResult) {
                                Logger.d(
                                    logTag,
                                    "#syncStage# fetchNextAnalysis LoadingResult: $it"
                                )
                                continuation.resume(it)
                            } else {
                                Logger.d(logTag, "#syncStage# fetchNextAnalysis else: $it")
                                continuation.resume(
                                    LoadingResult.SearchResult.Error(R.string.account_webview_loading_failed)
                                )
                            }
                        }
                    }

            }
        }
    }

    override fun pause() {
        reduce(UIAction.CloseObleLiaAction)
        reduce(UIAction.HideModelGuideAction)
    }

    /**
     * Finds the corpus whose corpusID equals sourceId in the newest solution for modelType, taking
     * the first match if there are duplicates. Nothing is dispatched when the question, the
     * solution or the match is missing.
     */
    override fun updateModelText(
        modelType: PbModelKey,
        sourceId: String
    ) {
        val solution =
            repo.getViewLifecycleScope().value?.findLatestSolutionByModelKey(modelType.key)
        val source: MODEL_QUESTION.QueryCorpus? =
            solution?.queryCorpusList?.find { it?.corpusID == sourceId }
        source?.let {
            reduce(UIAction.AddSourceAction.ClickSourceAction(it))
        }
    }

    /**
     * Dispatches only when a solution exists; a null corpus list becomes empty, and toList() gives
     * the action its own list.
     */
    override fun selectModel(modelType: PbModelKey) {
        val solution =
            repo.getViewLifecycleScope().value?.findLatestSolutionByModelKey(modelType.key)
        solution?.let {
            reduce(
                UIAction.AddSourceAction.ClickAddBtnAction(
                    solution.queryCorpusList?.toList() ?: emptyList<MODEL_QUESTION.QueryCorpus>(),
                    repo.getQueryId()
                )
            )
        }
    }

    override fun getEntranceVisible(): Boolean {
        return copilotEnabled
    }

    /**
     * Falls back to CROWD while the requester has no question state.
     */
    override fun getEntranceActionType(): CrowdEntranceActionType {
        return queryRequester.questionStateView.value?.let {
            it.classifyCrowdEntrance()
        } ?: CrowdEntranceActionType.CROWD
    }

    /**
     * 允许推送模型列表
     * @param from  调用来源，仅用于日志
     */
    fun enableModelListPush(from: String) {
        Logger.d(logTag, "#changeCanModelListPush# $from true")
        canModelListPush.value = true
    }

    /**
     * Read through repo on every access rather than cached.
     */
    val questionFromSource: QuestionFromSource
        get() = repo.getQuestionSource()
}
