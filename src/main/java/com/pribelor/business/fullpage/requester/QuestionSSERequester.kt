/*
 * Streams a question's solve over SSE and exposes its progress to observers through LiveData and
 * StateFlow holders. Outgoing requests start from buildBaseQueryRequest, which stamps the
 * requester ID and client timing metrics, and getPathString runs onBeforeQuery each time the
 * endpoint is asked for. Incoming events go to a SolveEventCallBack built lazily over this
 * instance, and solve streaming goes through a CustomSolveHandler wrapping a SolveStreamHandler
 * bound to it. Per-model thinking progress lives in mutableThinkingMap, which is rewritten by
 * copying the current map, replacing one entry and publishing the copy.
 */
package com.pribelor.business.fullpage.requester

import androidx.lifecycle.MutableLiveData
import app.query.result.AnswerWrapper
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.query.uilayer.contract.CreateScene
import com.pribelor.business.fullpage.requester.base.BaseSSERequester
import com.pribelor.business.ppl.requester.QuestionSSERequester as PplQuestionSSERequester
import com.pribelor.business.fullpage.requester.single.CustomSolveHandler
import com.pribelor.business.ppl.uitls.buildSolutionWrapper
import com.pribelor.business.ppl.uitls.toUIState
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON.ClientMetrics
import com.welsato.h.question.proto.PB_QUESTION.Answer
import com.welsato.h.question.proto.PB_QUESTION.Question
import com.welsato.h.model_question.proto.MODEL_QUESTION.QueryCorpus
import com.welsato.h.question.proto.PB_QUESTION.Solution
import com.welsato.h.solve_event.proto.SOLVE_EVENT
import com.welsato.h.solve_event.proto.SOLVE_EVENT.EventAnalysis
import com.welsato.h.solve_event.proto.SOLVE_EVENT.QueryAction
import com.welsato.h.solve_event.proto.SOLVE_EVENT.QueryV2Req
import com.welsato.h.solve_event.proto.SOLVE_EVENT.SolveEvent
import com.ss.android.common.utility.extension.isNotNullOrEmpty
import com.ss.android.common.utility.extension.orEmptyString
import com.ss.android.common.utility.extension.setValueSafely
import com.ss.android.common.utility.extension.setValueWithCallback
import com.ss.android.service.idladdtionaldef.PbModelKey
import com.ss.common.network.sse.SSELoadState
import com.ss.common.network.sse.SseEventListener
import logging.Logger
import photo.question.QuestionUploadParams
import copilot.sse.ReflectingStore
import copilot.sse.SourceStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * startTimeMillis defaults to the moment of construction, and requestID is only handed to
 * BaseSSERequester, not kept here.
 */
abstract class QuestionSSERequester(
    requestID: String = "",
    val questionUploadParams: QuestionUploadParams? = null,
    val startTimeMillis: Long = System.currentTimeMillis(),
    val solveEventCallback: ((SOLVE_EVENT.SolveEventType, Solution, SOLVE_EVENT.Chunk) -> Unit)? = null,
    val chunkListener: (() -> Unit)? = null,
) : BaseSSERequester(requestID) {

    var pendingRequest = false
    var mainSolveState: SourceStore? = null
    var analysisState: ReflectingStore? = null
    var hasStarted = false

    /**
     * solutionLiveData is the same object as _solutionLiveData, so a value set through either name
     * reaches observers of both.
     */
    val _solutionLiveData = MutableLiveData<KeyPointData?>()
    val solutionLiveData: MutableLiveData<KeyPointData?> = _solutionLiveData
    /**
     * Kept private but still written by the companion's updateNewSolutionLiveData, which can reach
     * private members of the class.
     */
    private val _newSolutionLiveData = MutableLiveData<AnswerWrapper>()
    val newSolutionLiveData: MutableLiveData<AnswerWrapper> = _newSolutionLiveData

    val _loadingLiveData = MutableLiveData<Boolean>(false)
    val loadingLiveData: MutableLiveData<Boolean> = _loadingLiveData

    val mutableQuestion = MutableStateFlow<Question?>(null)
    val question = mutableQuestion.asStateFlow()

    val mutableAnswer = MutableStateFlow<Answer?>(null)
    val answer = mutableAnswer.asStateFlow()

    val mutableIsThinking = MutableStateFlow(false)
    val isThinking = mutableIsThinking.asStateFlow()

    /**
     * Solutions are grouped by model key, so each model's list is replaced as a whole.
     */
    val mutableSolutionList = MutableStateFlow<Map<PbModelKey, List<QueryCorpus>>>(emptyMap())
    val solutionList = mutableSolutionList.asStateFlow()

    /**
     * Key 为模型的 PbModelKey
     * ThinkingData.data 中 key 为阶段标题，value 为该标题展示的文字
     */
    val mutableThinkingMap =
        MutableStateFlow<Map<PbModelKey, ThinkingData>>(emptyMap())
    val thinkingMap = mutableThinkingMap.asStateFlow()

    val mutableShortcutList = MutableStateFlow<Map<PbModelKey, PplQuestionSSERequester.ReflectingData>>(emptyMap())
    val shortcutList = mutableShortcutList.asStateFlow()

    val mutableStreamText = MutableStateFlow<String>("")
    val streamText = mutableStreamText.asStateFlow()

    /**
     * Built during construction, so the handler gets whatever value questionRequesterID holds at
     * that moment.
     */
    internal val solveHandler =
        CustomSolveHandler(questionRequesterID, SolveStreamHandler(this@QuestionSSERequester))

    /**
     * Lazy, so the listener is created on the first getSSECallback call and the same instance is
     * returned after that.
     */
    val sseCallBack: SseEventListener<SolveEvent> by lazy {
        SolveEventCallBack(this)
    }

    /**
     * A null question still logs, with solutionCount=0 and solutions=[]. Two solutions log as
     * "[id=1, type=6, id=2, type=7]" because joinToString separates items with ", ".
     */
    fun logQuestionSnapshotSolutions(
        question: Question?,
        stage: String,
    ) {
        val solutions = question?.solutions.orEmpty()
        val userSetting = question?.userSetting
        val chosenSolutionId = userSetting?.chosenAnswer?.solutionID

        val chosenAnswer = userSetting?.chosenAnswer?.answerID
        val solutionSummary = solutions.joinToString(prefix = "[", postfix = "]") { solution ->
            "id=${solution.solutionID}, type=${solution.solutionType}"
        }

        Logger.i(
            getLogTag(),
            "$stage question snapshot qid=${question?.questionId}, solutionCount=${solutions.size}, chosenSolution=$chosenSolutionId, chosenAnswer=$chosenAnswer, solutions=$solutionSummary"
        )
    }

    /**
     * table类型的解法：question.solutions更变时，将答案文本作为chunk下发
     */
    override fun onQuestionUpdated() {
        // Each solution of type 6, 7 or 9 whose first answer text is non-empty is pushed as one
        // chunk carrying the whole text, not a delta. It is marked done only when its status
        // equals 10000, and other types or empty texts are skipped.
        questionState.value?.solutions?.forEach { solution ->
            when (solution.solutionType) {
                6, 7, 9 -> {
                    val key = solution.solutionID.toString()
                    val value = solution.answerExts?.firstOrNull()?.answer?.answerText
                    if (value.isNotNullOrEmpty()) {
                        chunkState.setValueSafely(SOLVE_EVENT.Chunk().apply {
                            content = value
                            solutionID = key
                            isDone = solution.solutionStatus == 10000
                        })
                    }
                }
            }

        }
    }

    override fun getSSECallback(): SseEventListener<SolveEvent> {
        return sseCallBack
    }

    override fun buildQueryRequest(_questionId: String): QueryV2Req {
        return buildBaseQueryRequest(_questionId)
    }

    /**
     * lockID is always set. A query action of type 2 is added only when queryActionType is 3, and
     * a null questionId passes through unchanged.
     */
    override fun buildRetryRequest(
        lockID: Long,
        queryActionType: Int?,
        questionId: String?,
    ): QueryV2Req {
        return buildBaseQueryRequest(questionId).apply {
            this.lockID = lockID
            if (queryActionType == 3) {
                this.queryAction = QueryAction().apply {
                    this.type = 2
                }
            }
        }
    }

    /**
     * Has a side effect: every call runs onBeforeQuery before the path is returned.
     */
    override fun getPathString(): String {
        onBeforeQuery()
        return "/ehi/question/streaming/query_v2"
    }

    /**
     * lastRequestId is filled only while it is negative, so firstReqTimestampMs keeps the first
     * request's time across retries while reqTimestampMs is fresh. For example, a first build at
     * 1000 and a retry at 5000 send first=1000 and req=5000, along with the current retryCount.
     */
    fun buildBaseQueryRequest(_questionId: String?): QueryV2Req {
        val req = QueryV2Req()
        req.questionID = _questionId
        req.requestID = questionRequesterID
        val clientMetrics = ClientMetrics()
        clientMetrics.reqTimestampMs = System.currentTimeMillis()
        clientMetrics.retryTimes = retryCount
        if (lastRequestId < 0) {
            lastRequestId = System.currentTimeMillis()
        }
        clientMetrics.firstReqTimestampMs = lastRequestId
        req.metrics = clientMetrics
        return req
    }


    fun logSseQuestion(solutionName: String) {
        // Logs nothing when there is no question state yet.
        val q = questionState.value ?: return
        val kpID = q.stemDesc?.keyPoint?.keyPointID
        val solutions = q.solutions?.map { it.solutionID }
        val shortcuts = q.questionCopilotInfo?.shortCutEntries?.map { it.key }
        Logger.d(
            getLogTag(),
            "[logForSSE] [$solutionName] [questionId: ${q.questionId}] [subjectType: ${q.stemDesc?.subjectType}] [keyPoint: ${kpID}] [solution: $solutions] [shortcuts: $shortcuts]"
        )

    }

    fun requestSolve(_questionId: String?) {
        // A null or blank argument falls back to the current question's id, and without either the
        // call does nothing.
        val id = if (_questionId.isNullOrBlank()) questionState.value?.questionId?.toString() else _questionId
        id ?: return
        // Any load state other than BareLoadState starts a final request, while BareLoadState only
        // requests extra parameters.
        if (loadStateView.value !is SSELoadState.BareLoadState) {
            startRequest(questionID = id, isFinal = true)
        } else {
            requestExtraParams(id, false)
        }
    }


    /**
     * Skips solutions that have no phase list or whose UI state is not
     * ExpandableStageContentState. Each remaining solution replaces its model's entry with a
     * not-done entry mapping each phase title to its content. A repeated title, or a second
     * solution with the same model key, overwrites the earlier one.
     */
    fun updateAnalysisPhases(question: Question) {
        question.solutions?.forEach { solution ->
            val phaseList = solution.answerExts?.firstOrNull()?.llmAnalysis?.phaseList ?: return@forEach
            val pbKey = solution.toUIState()
                .takeIf { it is UIState.Normal.ModelKeyState.ExpandableStageContentState }
                ?.let { it as UIState.Normal.ModelKeyState.ExpandableStageContentState }
                ?.pbModelKey ?: return@forEach
            val thinkingData = mutableThinkingMap.value.toMutableMap().apply {
                put(pbKey, ThinkingData(
                    hasDone = false, data = buildMap {
                        phaseList.forEach { phase ->
                            put(phase.title, phase.content.orEmptyString())
                        }
                    }
                    , beginOutput = true))
            }
            mutableThinkingMap.update {
                thinkingData
            }
        }
    }

    /**
     * 处理 eventAnalysis 事件：chunk 结束、增量 chunk 或分 phases 的结果，更新 thinkingMap
     */
    fun handleEventAnalysis(pbKey: PbModelKey, eventAnalysis: EventAnalysis) {
        // Branch order matters: a done chunk wins even if it also has content. A non-done chunk
        // with empty content falls through to the phases check, and with no phases nothing
        // changes.
        val chunk = eventAnalysis.chunk
        val phases = eventAnalysis.phaseList
        if (chunk != null && chunk.isDone) {
            val thinkingData = mutableThinkingMap.value.toMutableMap().apply {
                // Keeps existing phase text and only flips hasDone; with no entry yet, an empty
                // done entry is stored.
                put(pbKey, get(pbKey)?.copy(hasDone = true) ?: ThinkingData(hasDone = true, data = emptyMap(), beginOutput = true))
            }
            mutableThinkingMap.update {
                thinkingData
            }
        } else if (chunk != null && !chunk.content.isNullOrEmpty()) {
            //如果返回结构只有chunk
            val thinkingData = mutableThinkingMap.value.toMutableMap().apply {
                val modelData = this.get(pbKey) ?: ThinkingData(hasDone = false, data = emptyMap(), beginOutput = true)
                val currentData = modelData.data.toMutableMap()
                // Text is appended to the first title in insertion order; with no titles yet it
                // accumulates under an empty-string key. For example, {Plan=ab} plus chunk "c"
                // gives {Plan=abc}.
                val firstKey = currentData.keys.firstOrNull() ?: ""
                val currentContent = currentData[firstKey] ?: ""
                currentData[firstKey] = currentContent + chunk.content.orEmptyString()
                put(pbKey, modelData.copy(data = currentData, beginOutput = true))
            }
            mutableThinkingMap.update {
                thinkingData
            }
        } else if (phases != null) {
            val thinkingData = mutableThinkingMap.value.toMutableMap().apply {
                // A phases result replaces the whole entry, discarding text previously built up
                // from chunks.
                put(pbKey, ThinkingData(hasDone = false, data = buildMap {
                    phases.forEach { phase ->
                        put(phase.title, phase.content.orEmptyString())
                    }
                }, beginOutput = true))
            }
            mutableThinkingMap.update {
                thinkingData
            }
        }
    }

    companion object {
        fun updateNewSolutionLiveData(
            checker: QuestionSSERequester,
            solution: Solution?,
            createScene: CreateScene,
        ) {
            // A null solution leaves the LiveData untouched; otherwise it is wrapped for
            // createScene and set with a no-op callback.
            if (solution == null) {
                return
            }
            checker._newSolutionLiveData.setValueWithCallback(solution.buildSolutionWrapper(createScene)) { }
        }
    }

    /**
     * hasDone becomes true only through a done chunk in handleEventAnalysis, and every
     * ThinkingData built here sets beginOutput to true.
     */
    data class ThinkingData(
        val hasDone: Boolean,
        val data: Map<String, String>,
        val beginOutput: Boolean,
    )

    /**
     * This is a separate type from the PplQuestionSSERequester.ReflectingData that
     * mutableShortcutList holds.
     */
    data class ReflectingData(val hasDone: Boolean, val data: List<String>)

}
