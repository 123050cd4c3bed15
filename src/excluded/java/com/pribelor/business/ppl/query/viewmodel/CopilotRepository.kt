/*
 * Adapts a QuestionSSERequester and a QueryResultViewModelApi to the CopilotRepository2 interface.
 * It reads question, solution and analysis data from them and turns that data into copilot UI
 * states and loading outcomes. The suspend fetchers turn LiveData streams into single results by
 * racing a data-collecting coroutine against a timer in viewModelScope, and whichever gets there
 * first resumes the continuation. User actions go out through the reduce callback as UIAction
 * values. The shared canModelListPush flag becomes true once any of the requester's question,
 * chunk or analysis flows emits a non-null value.
 */
package com.pribelor.business.ppl.query.viewmodel

import abtest.ABHelper
import android.view.View
import androidx.lifecycle.asFlow
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.data.QuestionFromSource
import com.pribelor.business.ppl.query.sub.copilot.domainlayer.LoadingDataSource.LoadingOutcome
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.toSourceUIState
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import com.pribelor.business.ppl.requester.QuestionSSERequester
import com.pribelor.business.ppl.uitls.CrowdEntranceActionType
import com.pribelor.business.ppl.uitls.findLatestSolutionByModelKey
import com.pribelor.business.ppl.uitls.findSolutionByModel
import com.pribelor.business.ppl.uitls.getCrowdEntranceActionType
import com.pribelor.common.business.utility.tosimage.convertTosImage
import com.pribelor.common.business.utility.tosimage.toTosImage
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.collectOn
import com.ss.android.common.utility.extension.currentContext
import com.ss.android.common.utility.extension.getString
import com.ss.android.common.utility.extension.launch
import com.ss.android.common.utility.extension.orEmptyText
import com.ss.android.common.utility.extension.resumeIfActive
import com.ss.android.common.utility.extension.runOnMain
import com.ss.android.infrastructure.settings.bizsetting.BizSettings
import com.ss.android.service.idladdtionaldef.PbModelKey
import com.ss.android.service.membership.PurchaseTicketSuccessType
import com.ss.common.ehiaccount.provider.EquityProvider
import com.ss.commonbusiness.context.BaseActivity
import copilot.repo.CopilotRepository2
import copilot.repo.CopilotRepository2.CopilotRepoPush
import imageloader.ImageRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.o1_2
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import app.dispatch.ViewAction
import purchase.PurchaseFrom
import purchase.PurchaseParams
import purchase.PurchaseService
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIAction as CopilotUIAction

/**
 * viewModelScope hosts every coroutine this class launches, so they stop when that scope is
 * cancelled; reduce receives the UI actions the click and show methods produce.
 */
class CopilotRepository(
    private val repoPush: o1_2<CopilotRepoPush>,
    private val repo: QueryResultViewModelApi,
    private val viewModelScope: CoroutineScope,
    val queryRequester: QuestionSSERequester,
    private val reduce: (ViewAction) -> Unit
) : CopilotRepository2 {

    val logTag = "CopilotRepo"
    /**
     * Read through on each access, so it reflects repo.questionSource at that moment rather than a
     * copy taken at construction.
     */
    val questionSource: QuestionFromSource
        get() = repo.questionSource
    private val accountFlow = EquityProvider.equityStateFlow
    /**
     * Starts false; changeCanModelListPush is its only writer and only ever sets true, so once set
     * it stays true.
     */
    private val canModelListPush = MutableStateFlow(false)

    /**
     * Each collector runs in viewModelScope for the repository's lifetime; null emissions are
     * skipped, and the remark only labels the log line.
     */
    init {
        queryRequester.questionFlow.collectOn(viewModelScope) {
            if (it != null) {
                changeCanModelListPush("fullQuestionEvent")
            }
        }
        queryRequester.chunkFlow.collectOn(viewModelScope) {
            if (it != null) {
                changeCanModelListPush("stemQuestionEvent")
            }
        }
        queryRequester.analysisFlow.collectOn(viewModelScope) {
            if (it != null) {
                // the AB config is read before the push flag is set
                ABHelper.getABConfig()
                changeCanModelListPush("selectTabEvent")
            }
        }
    }

    /**
     * Repeated calls log again but change nothing, since assigning an equal value to a
     * MutableStateFlow does not emit again.
     */
    fun changeCanModelListPush(remark: String) {
        Logger.d(logTag, "#changeCanModelListPush# $remark true")
        canModelListPush.value = true
    }

    override suspend fun fetchNextAnalysis(
        dataType: LoadingOutcome.LoadingParams?,
        lastGetTime: Long,
        endTime: Long
    ): LoadingOutcome.LoadingParams? {
        // Index of the item to fetch: no previous result starts at 0, otherwise one past the
        // previous index, e.g. previous index 2 gives 3.
        val index = (dataType?.index ?: -1) + 1
        // the data job and the timeout job race; the first one resumes and cancels the other
        return suspendCancellableCoroutine { con ->
            var timeOutJob: Job? = null
            // LiveData.asFlow starts with the current value, so an item that is already present
            // resolves the call at once.
            val normalJob = viewModelScope.launch {
                queryRequester.solveHandler.analysisData.asFlow()
                    .collect {
                        // Loading over means no more items will be appended to dataList.
                        val isFinish = !it.loading
                        val dataList = it.dataList
                        // getOrNull because the list may not yet reach this index; a miss waits
                        // for the next emission unless loading is finished.
                        val next = dataList?.getOrNull(index)
                        if (next != null) {
                            Logger.i(
                                logTag,
                                "#fetchNextAnalysis# getNext normal($next) $index - $lastGetTime - $endTime"
                            )
                            resumeIfActive(
                                LoadingOutcome.LoadingParams(
                                    content = next,
                                    index = index,
                                    isFinish = isFinish && index == dataList.size - 1,
                                    eventId = System.currentTimeMillis(),
                                    endTime = endTime
                                ),
                                con
                            )
                            // Stops the timer once a result is delivered; the ?. covers timeOutJob
                            // not yet being assigned.
                            runOnMain { timeOutJob?.cancel() }
                            // Cancels this collecting coroutine itself, which is the only way the
                            // collect on the LiveData flow ends.
                            cancel()
                        } else if (isFinish) {
                            Logger.i(logTag, "#fetchNextAnalysis# getNext done $index - $lastGetTime - $endTime")
                            resumeIfActive(null, con)
                            runOnMain { timeOutJob?.cancel() }
                            cancel()
                        }
                    }
            }
            timeOutJob = viewModelScope.launch {
                Logger.i(
                    logTag,
                    "#fetchNextAnalysis# start timeOut $index :  ($lastGetTime - $endTime) = ${endTime - lastGetTime}"
                )
                // Waits the time left until endTime, clamped at zero, e.g. lastGetTime 1000 and
                // endTime 4000 give delay(3000), while an endTime below lastGetTime fires at once.
                val suspendTime = (endTime - lastGetTime).takeIf { it >= 0 } ?: 0L
                delay(suspendTime)
                Logger.i(
                    logTag,
                    "#fetchNextAnalysis# timeOut $index - $lastGetTime - $endTime"
                )
                // A timeout also gives null, the same value as a finished list.
                resumeIfActive(null, con)
                runOnMain {
                    normalJob.cancel()
                }
                cancel()
            }
        }
    }

    override suspend fun waitSearchSourceData(modelType: PbModelKey): LoadingOutcome.SourceItems {
        // Same race as fetchNextAnalysis, except that neither job cancels the other; each runs
        // until it reaches its own cancel().
        return suspendCancellableCoroutine { con ->
            viewModelScope.launch {
                queryRequester.solveHandler.searchSourceData.asFlow()
                    .collect {
                        Logger.i(logTag, "#waitSearchSourceData# ${UIState.toDebugLines(it)}")
                        if (!it.loading) {
                            // A null dataList counts as empty, and corpora for which
                            // toSourceUIState returns null are dropped.
                            val result = LoadingOutcome.SourceItems((it.dataList ?: emptyList()).mapNotNull { corpus ->
                                corpus.toSourceUIState(modelType, R.drawable.ic_webpage_resource)
                            })
                            Logger.i(logTag, "#waitSearchSourceData# return ${UIState.toDebugLines(it)}")
                            resumeIfActive(result, con)
                            cancel()
                        }
                    }
            }
            viewModelScope.launch {
                // After 10000 ms with no finished load, the result is an empty source list.
                delay(10000)
                Logger.i(logTag, "#waitSearchSourceData# time")
                resumeIfActive(LoadingOutcome.SourceItems(emptyList()), con)
                cancel()
            }
        }
    }

    /**
     * Builds the step list from the latest solution for the model: a source step when there are
     * sources or editing is allowed, then an analysis step when phases exist, so the list holds
     * zero, one or two items.
     */
    override fun getModelStageUIState(
        targetModelType: PbModelKey
    ): UIState.Normal.ModelStageUIState.StepByStepState.ExpandableStepsState {
        // Reads the requester's questionView, not repo.questionLiveData as showSearchSources does.
        val question = queryRequester.questionView.value
        val allSearchData = question?.findLatestSolutionByModelKey(targetModelType.key)
        val sourceList = allSearchData?.queryCorpusList ?: emptyList()
        // Only the first answer extension is consulted for analysis phases.
        val ext = allSearchData?.answerExts?.firstOrNull()
        val phaseList = ext?.llmAnalysis?.phaseList
        val canEdit = allSearchData?.sourceInfo?.enableEditSource ?: false
        val itemList = mutableListOf<UIState.Normal.ModelStageUIState.StepByStepState.ExpandableStepsState.StepItemState>()
        Logger.d(logTag, "#fetchStepByStep# solution: \n${allSearchData?.let { UIState.toDebugLines(it) }}\nsourceList: \n${UIState.toDebugLines(sourceList)}\n")
        Logger.d(logTag, "#fetchStepByStep# sourceList: \n${UIState.toDebugLines(sourceList)}\n")
        Logger.d(logTag, "#fetchStepByStep# phaseList: \n${phaseList?.size}\n")
        // canEdit alone is enough, so an empty source step can still carry the add-source action.
        if (sourceList.isNotEmpty() || canEdit) {
            val sourceUiList = sourceList.mapNotNull {
                it.toSourceUIState(
                    targetModelType,
                    R.drawable.ic_webpage_resource
                )
            }
            val actionToViewModel = CopilotUIAction.ClickAddSourceAction(targetModelType)
            val searchData = UIState.Normal.ModelStageUIState.StepByStepState.ExpandableStepsState.StepItemState.SourceStepState(sourceUiList, actionToViewModel, canEdit)
            itemList.add(searchData)
        }
        if (!phaseList.isNullOrEmpty()) {
            val analysis = UIState.Normal.ModelStageUIState.StepByStepState.ExpandableStepsState.StepItemState.AnalysisStepState(phaseList)
            itemList.add(analysis)
        }
        // Always returned expanded, even when itemList is empty.
        return UIState.Normal.ModelStageUIState.StepByStepState.ExpandableStepsState(
            itemList = itemList,
            actionToViewModel = CopilotUIAction.ClickStepByStepAction(targetModelType),
            expandStatus = true
        )
    }

    /**
     * Only GauthAiProKey gets a list of names; every other model gets an empty list.
     */
    override fun getModelLoadingSource(modelType: PbModelKey): LoadingOutcome.LoadingSource {
        val result = LoadingOutcome.LoadingSource(
            when (modelType) {
                PbModelKey.GauthAiProKey -> { listOf("GPT-4o", "GPT-o1", "Gemini")
                }

                else -> {  emptyList() }
            }
        )
        return result
    }

    /**
     * Name, icon and subtitle come from repo.tutorEntrance's model list entrance; the name falls
     * back to the shortcut string resource, and the subtitle may be null.
     */
    override fun getCopilotUiState(): UIState.Normal.ModelListItem.CopilotNormalState {
        val copilotKey = UIState.Normal.ModelKeyState.LiveTutorKey
        return UIState.Normal.ModelListItem.CopilotNormalState(
            copilotKey,
            repo.tutorEntrance?.modelListEntrance?.name ?: R.string.ppl_shortcut_live_tutor.getString(),
            R.drawable.model_tab_solid_color,
            ImageRes.PreImageDrawable(repo.tutorEntrance?.modelListEntrance?.iconImg?.toTosImage()?.convertTosImage()),
            repo.tutorEntrance?.modelListEntrance?.subtitle
        )
    }

    override fun showSearchSources(modelType: PbModelKey) {
        // Returns without sending anything when there is no question or no solution for the model;
        // null corpus entries are removed before display.
        val question = repo.questionLiveData.value ?: return
        val solution = question.findLatestSolutionByModelKey(modelType.key) ?: return
        val queryId = repo.queryId
        reduce(UIAction.SearchSourceAction.ShowSources(solution.queryCorpusList?.filterNotNull() ?: emptyList(), queryId))
    }

    override fun getQueryKeyWords(): LoadingOutcome.KeyWords {
        val question = repo.questionLiveData.value
        return LoadingOutcome.KeyWords(question?.stemDesc?.queryKeyWords?.filterNotNull() ?: emptyList())
    }

    override fun getAnswerText(): String {
        val question = queryRequester.questionView.value
        val answerText = question?.findSolutionByModel(PbModelKey.DEFAULT)
            ?.answerExts?.firstOrNull()?.answer?.answerText
        // Keeps only the text before the first U+2020 character, then trims it; a null answer goes
        // through orEmptyText first.
        val text = answerText.orEmptyText().split("\u2020").first().trim()
        // Then removes a leading case-insensitive "answer:" label and the spaces around it, e.g.
        // "Answer : 42" becomes "42".
        return Regex("(?i)^\\s*answer\\s*:\\s*").replaceFirst(text, "").trim()
    }

    /**
     * The source is an empty string when fromMap has no entry, and pageName is null when the
     * current context is not a BaseActivity; the last argument is true when either BizSettings
     * flag is true.
     */
    override fun openSolutionPlusPurchase() {
        val context = BaseApplication.instance.currentContext()
        val params = PurchaseParams(
            source = PurchaseFrom.fromMap[PurchaseTicketSuccessType.SOLUTION_PLUS_BUBBLE_BTN] ?: ""
        )
        val activity = BaseApplication.instance.currentContext() as? BaseActivity
        val pageName = activity?.currentPageInfo?.pageName
        PurchaseService.openPurchasePage(
            context,
            params,
            pageName,
            null,
            null,
            BizSettings.isNewPaywall() || BizSettings.newPaywallSwitch
        )
    }

    /**
     * These overrides pass through to repo, queryRequester or the equity provider and keep no
     * state of their own.
     */
    override fun getAnalysisLoadingStyle() = repo.analysisLoadingStyle

    override fun getQuestionLiveData() = repo.questionLiveData

    override fun reset() = Unit

    override fun getSolutionStateFlow() = queryRequester.solutionStateFlow

    override fun getCopilotStateFlow() = queryRequester.copilotStateFlow

    override fun getEquityStateFlow() = accountFlow

    override fun getRepoPush(): o1_2<CopilotRepoPush> = repoPush

    /**
     * False when analysisFlow holds null.
     */
    override fun isGauthAiProSelected(): Boolean {
        return queryRequester.analysisFlow.value?.modelKey == PbModelKey.GauthAiProKey
    }

    /**
     * Switches the model first, then closes the panel, in that order through reduce.
     */
    override fun onModelClick(model: PbModelKey, view: View?) {
        reduce(UIAction.SwitchModel(model.key, view))
        reduce(UIAction.ClosePanel)
    }

    /**
     * A missing question, solution or corpus list ends the call without sending anything; an
     * unmatched sourceId sends nothing, and the first match wins when ids repeat.
     */
    override fun showSearchSourceDetail(modelType: PbModelKey, sourceId: String) {
        val question = repo.questionLiveData.value ?: return
        val solution = question.findLatestSolutionByModelKey(modelType.key) ?: return
        val queryCorpusList = solution.queryCorpusList ?: return
        val corpus = queryCorpusList.firstOrNull { it?.corpusID == sourceId }
        if (corpus != null) {
            reduce(UIAction.SearchSourceAction.ShowSourceDetail(corpus))
        }
    }

    override fun resetLoading() {
        LoadingOutcome.Idle
    }

    /**
     * Opens the live tutor, then closes the panel.
     */
    override fun onLiveTutorClick() {
        reduce(UIAction.OpenLiveTutor)
        reduce(UIAction.ClosePanel)
    }

    /**
     * Falls back to CROWD when there is no question or it yields no type.
     */
    override fun getCrowdEntranceType(): CrowdEntranceActionType {
        return queryRequester.questionView.value?.getCrowdEntranceActionType() ?: CrowdEntranceActionType.CROWD
    }
}
