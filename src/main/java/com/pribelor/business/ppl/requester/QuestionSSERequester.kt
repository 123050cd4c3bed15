/*
 * Holds the per-question state of a streaming solve request as LiveData and StateFlow values, and
 * turns question snapshots and analysis events into updates of that state. Subclasses supply the
 * request body and URL. This class builds the follow-up query_v2 requests, which all share the
 * requester ID, retry count and first-request timestamp. The lazily created SSE callback and the
 * solve handler are both given this instance. Analysis phases and streamed analysis chunks are
 * folded into reflectingFlow per model key. Each update replaces the whole map with a modified
 * copy of its current value, so entries for other keys are kept.
 */
package com.pribelor.business.ppl.requester

import androidx.lifecycle.MutableLiveData
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.query.uilayer.contract.CreateScene
import com.pribelor.business.ppl.requester.base.BaseSSERequester
import com.pribelor.business.ppl.requester.single.CustomSolveHandler
import com.pribelor.business.ppl.uitls.buildSolutionWrapper
import com.pribelor.business.ppl.uitls.toUIState
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON.ClientMetrics
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.solve_event.proto.SOLVE_EVENT.Chunk
import com.welsato.h.solve_event.proto.SOLVE_EVENT.EventAnalysis
import com.welsato.h.solve_event.proto.SOLVE_EVENT.QueryAction
import com.welsato.h.solve_event.proto.SOLVE_EVENT.QueryV2Req
import com.welsato.h.solve_event.proto.SOLVE_EVENT.SolveEvent
import com.ss.android.common.utility.extension.convertBackSlashBlock
import com.ss.android.common.utility.extension.isNotNullOrEmpty
import com.ss.android.common.utility.extension.setValueSafely
import com.ss.android.common.utility.extension.setValueWithCallback
import com.ss.android.service.idladdtionaldef.PbModelKey
import com.ss.common.network.sse.SSELoadState
import com.ss.common.network.sse.SseEventListener
import copilot.sse.ReflectingStore
import copilot.sse.SourceStore
import logging.Logger
import photo.question.QuestionUploadParams
import app.query.result.AnswerWrapper

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

abstract class QuestionSSERequester constructor(
    questionRequesterID: String,
    val requestParams: QuestionUploadParams? = null,
    val createdTimeMs: Long = System.currentTimeMillis()
) : BaseSSERequester(questionRequesterID) {
    data class ReflectingData(
        val hasDone: Boolean,
        val data: List<String>
    )

    data class ThinkingData(
        val hasDone: Boolean,
        val data: Map<String, String>,
        val beginOutput: Boolean
    )

    class Placeholder

    /**
     * keyPoint数据
     */
    val mutableKeyPointLiveData = MutableLiveData<KeyPointData?>()
    /**
     * Refers to the same object as mutableKeyPointLiveData, so values set through either are seen
     * by observers of both.
     */
    val keyPointLiveData: MutableLiveData<KeyPointData?> = mutableKeyPointLiveData

    /**
     * 新版答案数据
     */
    val mutableSolutionLiveData = MutableLiveData<AnswerWrapper>()
    val solutionLiveData: MutableLiveData<AnswerWrapper> = mutableSolutionLiveData

    /**
     * 标记位
     */
    val mutableFlagLiveData = MutableLiveData(false)
    val flagLiveData: MutableLiveData<Boolean> = mutableFlagLiveData

    /**
     *  chunkFlow数据
     */
    val mutableChunkFlow = MutableStateFlow<Chunk?>(null)
    val chunkFlow = mutableChunkFlow.asStateFlow()

    /**
     *  analysisFlow数据
     */
    val mutableAnalysisFlow = MutableStateFlow<EventAnalysis?>(null)
    val analysisFlow = mutableAnalysisFlow.asStateFlow()

    /**
     * 是否正在请求中
     */
    var isRequesting = false

    /**
     * loading状态
     */
    val mutableLoadingFlow = MutableStateFlow(false)
    val loadingFlow = mutableLoadingFlow.asStateFlow()

    /**
     * 思考中的数据
     */
    val mutableThinkingFlow = MutableStateFlow<Map<PbModelKey, List<MODEL_QUESTION.QueryCorpus>>>(emptyMap())
    val thinkingFlow = mutableThinkingFlow.asStateFlow()

    /**
     * 反思后的数据，PbModelKey -> ThinkingData
     */
    val mutableReflectingFlow = MutableStateFlow<Map<PbModelKey, ThinkingData>>(emptyMap())
    val reflectingFlow = mutableReflectingFlow.asStateFlow()

    /**
     * 副驾驶的数据
     */
    val mutableCopilotFlow = MutableStateFlow<Map<PbModelKey, ReflectingData>>(emptyMap())
    val copilotFlow = mutableCopilotFlow.asStateFlow()

    var sourceStore: SourceStore? = null

    var reflectingStore: ReflectingStore? = null

    /**
     * 是否在流式输出
     */
    var isStreaming: Boolean = false

    val mutableTitleFlow = MutableStateFlow<String>("")
    val titleFlow = mutableTitleFlow.asStateFlow()

    /**
     * Created during construction with a handler that receives this requester.
     */
    val solveHandler = CustomSolveHandler(questionRequesterID, SolveStreamHandler(this))

    /**
     * Built on first access, and the same listener is then returned for every later getSSECallback
     * call.
     */
    private val sseCallBack: SseEventListener<SolveEvent> by lazy {
        QuestionSseCallBack(this)
    }

    final override fun getSSECallback() = sseCallBack

    /**
     * For each solution of type 6, 7 or 9 with non-empty first answer text, a Chunk is pushed into
     * chunkLiveData in list order. The Chunk is marked done only when solutionStatus equals 10000.
     * Other types, and solutions with empty text, are skipped.
     */
    final override fun onQuestionUpdated() {
        questionView.value?.apply {
            solutions?.forEach {
                // 6、7、9 类型的解答才带有答案文本
                if (it.solutionType == 6 || it.solutionType == 7 || it.solutionType == 9) {
                    val solutionId = it.solutionID.toString()
                    val answerString = it.answerExts?.firstOrNull()?.answer?.answerText
                    if (answerString.isNotNullOrEmpty()) {
                        chunkLiveData.setValueSafely(
                            Chunk().apply {
                                content = answerString
                                solutionID = solutionId
                                isDone = it.solutionStatus == 10000
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Creates a fresh request on every call. The first call records lastSyncTime, and later calls
     * reuse it as firstReqTimestampMs while it stays non-negative.
     */
    open fun buildQueryRequest(questionID: String?): QueryV2Req {
        val queryV2Req = QueryV2Req()
        queryV2Req.questionID = questionID
        queryV2Req.requestID = requesterID
        val metrics = ClientMetrics()
        metrics.reqTimestampMs = System.currentTimeMillis()
        metrics.retryTimes = requestCount
        if (lastSyncTime < 0L) {
            lastSyncTime = System.currentTimeMillis()
        }
        metrics.firstReqTimestampMs = lastSyncTime
        queryV2Req.metrics = metrics
        return queryV2Req
    }

    override fun createQueryRequest(questionID: String?): QueryV2Req {
        return buildQueryRequest(questionID)
    }

    /**
     * Goes through the overridable buildQueryRequest, so subclass additions are kept. A
     * solutionType of 3 also attaches a query action of type 2, while null or any other type
     * leaves the action unset.
     */
    final override fun buildQueryRequestById(lockID: Long, solutionType: Int?, questionID: String?): QueryV2Req {
        val queryV2Req = buildQueryRequest(questionID)
        queryV2Req.lockID = lockID
        if (solutionType != null && solutionType == 3) {
            queryV2Req.queryAction = QueryAction().apply {
                type = 2
            }
        }
        return queryV2Req
    }

    final override fun buildRequestUrlById(): String {
        // prepareRequest runs as a side effect each time the URL is requested.
        prepareRequest()
        return "/ehi/question/streaming/query_v2"
    }

    /**
     * 更新答案 LiveData 数据并通知观察者
     * @param solution PB_QUESTION.Solution
     * @param scene 场景
     */
    fun updateNewSolutionLiveData(
        solution: PB_QUESTION.Solution?,
        scene: CreateScene
    ) {
        // A null solution leaves the current answer value untouched.
        if (solution == null) {
            return
        }
        mutableSolutionLiveData.setValueWithCallback(solution.buildSolutionWrapper(scene)) {}
    }

    /**
     * 运行过程日志打印
     */
    fun logSseState(tag: String) {
        questionLiveData.value?.let { question: PB_QUESTION.Question ->
            Logger.d(
                getLogTag(),
                "[logForSSE] [$tag] [questionId: ${question.questionId}] [subjectType: ${question.stemDesc?.subjectType}] " +
                        "[keyPoint: ${question.stemDesc?.keyPoint?.keyPointID}] [solution: ${question.solutions?.map { it.solutionID }}] " +
                        "[shortcuts: ${question.questionCopilotInfo?.shortCutEntries?.map { it.key }}]"
            )
        }
    }

    /**
     * 刷新题目数据
     */
    fun refreshQuestion(questionId: String?) {
        // A null or blank argument falls back to the current question's ID. For example, "" with a
        // current question ID of 42 targets "42". If neither is available, nothing happens.
        val targetId = if (questionId.isNullOrBlank()) {
            questionView.value?.questionId?.toString()
        } else {
            questionId
        } ?: return

        // Outside BareLoadState the question is fetched again with a forced refresh. In
        // BareLoadState the stream is reopened instead, not flagged as a refresh.
        if (loadStateView.value !is SSELoadState.BareLoadState) {
            tryGetQuestion(targetId, forceRefresh = true)
        } else {
            reconnectQuestion(targetId, false)
        }
    }

    /** Fetches the question again as a refresh; a retry counts towards requestCount. */
    private fun tryGetQuestion(questionId: String, forceRefresh: Boolean) {
        // The only caller passes forceRefresh = true, so the current question value is not checked
        // there.
        if (forceRefresh || questionView.value == null) {
            BaseSSERequester.refreshQuestion(this, questionId)
        }
    }

    /** Opens the question's stream again, as a refresh or not. */
    private fun reconnectQuestion(questionId: String, isRefresh: Boolean) {
        BaseSSERequester.startRequest(this, questionId, isRefresh = isRefresh)
    }

    /**
     *  处理analyze数据 更新thinking状态
     */
    fun updateAnalysisPhases(question: PB_QUESTION.Question) {
        // Solutions without a phase list, without an expandable stage UI state, or without a model
        // key are skipped.
        val solutions: List<PB_QUESTION.Solution>? = question.solutions
        solutions?.let {
            it.forEach {
                val phaseList = it.answerExts?.firstOrNull()?.llmAnalysis?.phaseList
                if (phaseList == null) {
                    return@forEach
                }
                val uiModel = it.toUIState()
                if (uiModel is UIState.Normal.ModelKeyState.ExpandableStageContentState) {
                    val pbModelKey = uiModel.pbModelKey
                    if (pbModelKey == null) {
                        return@forEach
                    }
                    // The snapshot is taken per solution, so each solution's entry is added on top
                    // of the entries written for earlier solutions.
                    val thinkingMap = mutableReflectingFlow.value.toMutableMap()
                    val localData = mutableMapOf<String, String>()
                    // Phases with the same title overwrite each other, leaving the content of the
                    // last one.
                    phaseList.forEach {
                        localData[it.title] = convertBackSlashBlock(it.content);
                    }
                    // The entry is marked started but not done, replacing any text streamed
                    // earlier for this key.
                    thinkingMap[pbModelKey] = ThinkingData(false, data = localData, true)
                    mutableReflectingFlow.update {
                        thinkingMap
                    }
                }
            }
        }
    }

    /**
     * 处理analyze事件 更新thinking状态
     */
    fun handleAnalysisEvent(key: PbModelKey, analysis: EventAnalysis) {
        // The checks run in order and the first match wins: a done chunk, then a chunk with
        // content, then a phase list. An event matching none of them changes nothing.
        val thinkingMap = mutableReflectingFlow.value.toMutableMap()
        // A done chunk only sets hasDone, and its content is not appended. If the key has no entry
        // yet, an empty entry that is already done is created.
        if (analysis.chunk?.isDone == true) {
            val outputData = thinkingMap[key]
            if (outputData != null) {
                thinkingMap[key] = outputData.copy(hasDone = true)
            } else {
                thinkingMap[key] = ThinkingData(true, data = emptyMap(), true)
            }
            mutableReflectingFlow.update {
                thinkingMap
            }
            return
        }
        if (analysis.chunk != null && !analysis.chunk.content.isNullOrEmpty()) {
            val outputData = thinkingMap[key] ?: ThinkingData(false, data = emptyMap(), true)
            val localData = outputData.data.toMutableMap()
            // 追加流式数据到缓存
            val lastText = localData.keys.lastOrNull() ?: ""
            localData[lastText] = (localData[lastText] ?: "") + convertBackSlashBlock(analysis.chunk.content)
            // 更新本地 Map
            thinkingMap[key] = outputData.copy(data = localData, beginOutput = true)
            // 通知 UI 更新
            mutableReflectingFlow.update {
                thinkingMap
            }
            return
        }
        // A new phase list replaces all text for the key and resets hasDone to false.
        if (analysis.phaseList != null) {
            val localData = mutableMapOf<String, String>()
            analysis.phaseList.forEach {
                localData[it.title] = convertBackSlashBlock(it.content);
            }
            thinkingMap[key] = ThinkingData(false, data = localData, true)
            mutableReflectingFlow.update {
                thinkingMap
            }
            return
        }
    }
}
