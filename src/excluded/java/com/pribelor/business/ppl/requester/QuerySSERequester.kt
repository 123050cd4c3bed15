/*
 * Streams a text or question query to the server and publishes keywords, query sources, solutions
 * and answer chunks from the events that arrive. The base requester sends the request built by
 * buildTextRequest or buildQuestionRequest, and each streamed SolveEvent goes to sseCallback,
 * which picks a branch by eventType. generateCustomSourceRequest sends a second, re-query request
 * built from the user's selected sources. That request sends its 59 and 60 events back through the
 * same sseCallback, so both streams update the same currentQuestionSource, keyWords and
 * querySources. The re-query's own progress is reported on the separate state LiveData.
 */
package com.pribelor.business.ppl.requester

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.common.utility.NetworkUtils
import com.pribelor.business.ppl.requester.base.BaseSSERequester
import com.welsato.common.track.LogParams
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON.ClientMetrics
import com.welsato.h.model_question.proto.MODEL_QUESTION.QuerySource
import com.welsato.h.question.proto.PB_QUESTION.Question
import com.welsato.h.question.proto.PB_QUESTION.Solution
import com.welsato.h.solve_event.proto.SOLVE_EVENT.Chunk
import com.welsato.h.solve_event.proto.SOLVE_EVENT.QueryReq
import com.welsato.h.solve_event.proto.SOLVE_EVENT.QuerySourceInput
import com.welsato.h.solve_event.proto.SOLVE_EVENT.ReQueryReq
import com.welsato.h.solve_event.proto.SOLVE_EVENT.SolveEvent
import com.ss.android.common.utility.context.BaseApplication
import logging.Logger
import core.app.common.search.request.SearchRequestIdHolder
import core.app.common.search.request.thread.MainThreadRunner
import core.app.network.stream.sse.RequestState
import core.app.network.stream.sse.SSECallback
import core.app.network.stream.sse.SSEClient
import core.app.track.event.manager.EventLogger
import core.base.arch.common.state.ListState
import core.base.monitor.stream.report.SolveStreamMonitor
import core.kit.common.text.StringUtils
import java.util.UUID

/**
 * queryText and presetQuestionKey are both optional, and buildTextRequest copies them into the
 * request as they are.
 */
class QuerySSERequester(
    private val queryText: String? = null,
    private val presetQuestionKey: String? = null
) : BaseSSERequester() {

    override val logTag = "QuerySSERequester"

    override val queryPath: String
        get() = "/ehi/question/streaming/query"

    override val queryStreamPath: String
        get() = "/ehi/question/streaming/query"

    /**
     * The endpoint used only by generateCustomSourceRequest; the base-class paths above serve the
     * first query.
     */
    private val requeryPath = "/ehi/question/streaming/re_query"

    /**
     * Incremented on each re-query and set back to zero on a fresh custom-source request, then
     * sent as retryTimes.
     */
    private var retryCount: Long = 0

    /**
     * The value -1 means no custom-source request has been built yet since the last reset; the
     * first request built stamps it, and later re-queries reuse that stamp.
     */
    private var firstRequestTimestamp: Long = -1L

    /**
     * Starts as ListState(true, null), which resetState restores; the publish methods post
     * ListState(false, list) instead.
     */
    private val _keyWords = MutableLiveData<ListState<String>>(ListState(true, null))

    val keyWords: LiveData<ListState<String>> = _keyWords

    private val _querySources = MutableLiveData<ListState<QuerySource>>(ListState(true, null))

    val querySources: LiveData<ListState<QuerySource>> = _querySources

    /**
     * Only generateCustomSourceRequest writes this, so it tracks the re-query stream and not the
     * base request.
     */
    private val _state = MutableLiveData<RequestState>()

    val state: LiveData<RequestState> = _state

    /**
     * A wiki counts as present only when its id is integral and non-zero, so an id of 0 or a null
     * wiki returns true. Float and Double ids throw instead of being converted.
     */
    override fun isWikiAbsent(question: Question): Boolean {
        val wikiId: Number? = question.questionExtraInfo?.wiki?.wikiId
        val hasWiki = when (wikiId) {
            null -> false
            is Float -> throw IllegalArgumentException("Float is not supported")
            is Double -> throw IllegalArgumentException("Double is not supported")
            else -> wikiId.toInt() != 0
        }
        return !hasWiki
    }

    /**
     * Handles streamed events of types 10, 59, 60 and 7 and ignores all others; the re-query
     * callback also forwards its 59 and 60 events here.
     */
    override val sseCallback: SSECallback<SolveEvent> = object : SSECallback<SolveEvent> {

        override fun onFinish() {
        }

        override fun onStart() {
        }

        override fun onStreamOutput(data: SolveEvent?) {
            val event = data ?: return
            when (event.eventType) {
                // A type-10 event publishes keywords and copies the new stemDesc onto the current
                // question, so later readers of currentQuestionSource see it.
                10 -> {
                    val stemDesc = event.stemDesc ?: return
                    val full = stemDesc.question ?: return
                    val msg = "SSE streaming: stemDesc, listSize=${full.stemDesc?.queryKeyWords?.size}"
                    EventLogger.onEvent("dev_ppl_solving_log", LogParams().apply { put("type", msg) })
                    Logger.i(logTag, msg)
                    publishKeyWords(full)
                    currentQuestionSource.value?.stemDesc = full.stemDesc
                }

                // A type-59 event is published only when it carries a solution; one with no
                // solution leaves the current sources unchanged.
                59 -> {
                    val sourcePayload = event.querySource
                    val solution = sourcePayload?.solution
                    if (solution != null) {
                        val msg = "SSE streaming: querySource, listSize=${solution.querySourceList?.size}"
                        EventLogger.onEvent("dev_ppl_solving_log", LogParams().apply { put("type", msg) })
                        Logger.i(logTag, msg)
                        publishQuerySources(solution)
                    }
                }

                // In a type-60 event, the solution and the chunk may each be null. Both are still
                // handed to the publish methods on the main thread.
                60 -> {
                    val queryResult = event.queryResult ?: return
                    val solution = queryResult.solution
                    val chunk = queryResult.chunk
                    val msg = "SSE streaming: queryResult, sID=${solution?.solutionID}, chunk=${chunk?.isDone}"
                    EventLogger.onEvent("dev_ppl_solving_log", LogParams().apply { put("type", msg) })
                    Logger.i(logTag, msg)
                    MainThreadRunner.post {
                        if (solution != null) {
                            // The stale solutions are dropped before a new solution is published,
                            // but only when the event brings one; a chunk-only event keeps them.
                            currentQuestionSource.value?.solutions = null
                        }
                        publishSolution(solution)
                        publishChunk(chunk)
                    }
                }

                // A type-7 event carries the whole question; its first solution supplies the
                // source list.
                7 -> {
                    val fullQuestion = event.fullQuestion ?: return
                    val full = fullQuestion.question ?: return
                    MainThreadRunner.post {
                        publishKeyWords(full)
                        publishQuerySources(full.solutions?.firstOrNull())
                    }
                }
            }
        }

        override fun onError(code: Int, msg: String) {
        }

        override fun onGetLogId(logId: String) {
        }
    }

    /**
     * The timestamp and retry counters used here (firstQueryTimestamp, queryRetryTimes) belong to
     * the base class, not to this class's custom-source counters.
     */
    override fun buildTextRequest(): Any {
        return QueryReq().apply {
            text = queryText
            presetQuestionKey = this@QuerySSERequester.presetQuestionKey
            metrics = ClientMetrics().apply {
                reqTimestampMs = System.currentTimeMillis()
                retryTimes = queryRetryTimes
                // The base stamp is set only once, so a retried query reports the time of its
                // first attempt in firstReqTimestampMs.
                if (firstQueryTimestamp < 0) {
                    firstQueryTimestamp = System.currentTimeMillis()
                }
                firstReqTimestampMs = firstQueryTimestamp
            }
        }
    }

    /**
     * Same metrics as buildTextRequest, but the request names an existing question by id and sends
     * no text.
     */
    override fun buildQuestionRequest(questionId: String): Any {
        return QueryReq().apply {
            this.questionId = questionId
            metrics = ClientMetrics().apply {
                reqTimestampMs = System.currentTimeMillis()
                retryTimes = queryRetryTimes
                if (firstQueryTimestamp < 0) {
                    firstQueryTimestamp = System.currentTimeMillis()
                }
                firstReqTimestampMs = firstQueryTimestamp
            }
        }
    }

    /**
     * Returns true when the first solution has no sources. Otherwise it returns true only if every
     * source has a non-blank sourceId: one blank id returns false.
     */
    override fun needsSourceSelection(): Boolean {
        val question = currentQuestion.value
        val currentSolution = question?.solutions?.firstOrNull()

        val querySourceList = currentSolution?.querySourceList
        return if (querySourceList.isNullOrEmpty()) {
            true
        } else {
            querySourceList.firstOrNull { querySource ->
                querySource.sourceId.isNullOrBlank()
            } == null
        }
    }

    /**
     * Clears the keyword and source lists back to their initial state on top of the base reset;
     * postValue lets this run off the main thread.
     */
    override fun resetState(reason: String?) {
        super.resetState(reason)

        _keyWords.postValue(ListState(true, null))
        _querySources.postValue(ListState(true, null))
    }

    override fun requestForQuestion(questionId: String?) {
        // A blank or null argument falls back to the current question's id, and the call does
        // nothing if there is none.
        val qId = if (questionId.isNullOrBlank()) {
            currentQuestion.value?.questionId?.toString()
                ?: return
        } else {
            questionId
        }

        // Skipped while a request is loading, so repeated calls don't start overlapping queries.
        if (requestState.value != RequestState.Loading) {
            queryForQuestion(qId)
        }
    }

    /**
     * Rebuilds a chunk from the first solution's first answer text, and publishes nothing when
     * that text is null or empty.
     */
    override fun publishAnswerChunk() {
        val question = currentQuestionSource.value ?: return
        val solution = question.solutions?.firstOrNull() ?: return
        val solutionId = solution.solutionID.toString()
        val answerText = solution.answerExts?.firstOrNull()?.answer?.answerText
        if (StringUtils.isNotNullOrEmpty(answerText)) {
            val chunk = Chunk().apply {
                content = answerText
                this.solutionID = solutionId
                // isDone is true only when solutionStatus equals 10000 exactly.
                isDone = solution.solutionStatus == 10000
            }
            chunkSource.value = chunk
        }
    }

    fun publishKeyWords(question: Question) {
        // Nulls and duplicates are dropped in first-seen order, so ["a", null, "a", "b"] publishes
        // ["a", "b"].
        val distinctKeyWords = question.stemDesc?.queryKeyWords?.filterNotNull()?.distinct()
        _keyWords.postValue(ListState(false, distinctKeyWords?.toMutableList()))
    }

    /**
     * A null solution or source list publishes ListState(false, null), not an empty list.
     */
    fun publishQuerySources(solution: Solution?) {
        _querySources.postValue(ListState(false, solution?.querySourceList?.toMutableList()))
    }

    /**
     * Sends a re-query built from the selected sources and reports its progress on state. If the
     * check below fails, it posts Error(-1) and sends nothing.
     */
    fun generateCustomSourceRequest(
        sourceList: List<QuerySource>?,
        isRequery: Boolean
    ) {
        val customSourceLogTag = "custom_source"
        if (!NetworkUtils.h(BaseApplication.d_3.a())) {
            _state.postValue(RequestState.Error(-1))
            return
        }
        val question = currentQuestionSource.value ?: return
        val questionId = question.questionId.toString()
        val currentSourceList = _querySources.value?.list  // 获取当前源列表

        // An explicit list wins over the currently published one; with neither, the call returns
        // without changing any counters.
        val chooseTargetSources = sourceList ?: currentSourceList ?: return

        // For example, a fresh call sets retryCount to 0 and a new request id, and a following
        // re-query sends retryTimes 1. That re-query keeps the first call's firstReqTimestampMs.
        if (isRequery) {
            retryCount += 1
        } else {
            // 重置全局统计数据
            firstRequestTimestamp = -1L
            retryCount = 0

            SearchRequestIdHolder.set("${System.currentTimeMillis()}${UUID.randomUUID()}")
        }

        // These locals are captured by the callback below, so each request keeps its own start
        // time, first-chunk flag and log id.
        var requestStartTime = 0L
        var firstChunkReceived = false
        var logId = ""

        val reqBody = ReQueryReq().apply {
            this.questionId = questionId
            // Only selected sources are sent; unselected ones are still kept in
            // chooseTargetSources and shown again in onStart.
            inputList = chooseTargetSources.filter { querySource ->
                querySource.isSelect
            }.map {
                QuerySourceInput().apply {
                    // type 1 is a custom text source
                    if (it.querySourceType == 1) {
                        sourceText = it.customText?.customText
                    } else {
                        sourceId = it.sourceId
                    }
                }
            }
            // Uses this class's retryCount and firstRequestTimestamp, not the base-class counters
            // that the first query uses.
            metrics = ClientMetrics().apply {
                reqTimestampMs = System.currentTimeMillis()
                retryTimes = retryCount
                if (firstRequestTimestamp < 0) {
                    firstRequestTimestamp = System.currentTimeMillis()
                }
                firstReqTimestampMs = firstRequestTimestamp
            }
        }

        SSEClient.request(
            requeryPath,
            reqBody,
            false,
            SolveEvent::class.java,
            object : SSECallback<SolveEvent> {
                // Records the start time used for the latency and monitor reports. On the main
                // thread, it sets Loading and writes the chosen list, selected and unselected,
                // into the current solution before republishing it.
                override fun onStart() {
                    Logger.d(logTag, "${customSourceLogTag} onStart")
                    requestStartTime = System.currentTimeMillis()
                    MainThreadRunner.post {
                        _state.value = RequestState.Loading
                        val currentSolution =
                            currentQuestionSource.value?.solutions?.firstOrNull()
                        if (currentSolution != null) {
                            currentSolution.querySourceList = chooseTargetSources
                            publishQuerySources(currentSolution)
                        }
                    }
                }

                override fun onFinish() {
                    Logger.d(logTag, "${customSourceLogTag} onFinish")
                }

                // A log id that arrives after the first chunk is still used by later reports, but
                // the first-chunk event keeps the value it had when it was sent.
                override fun onGetLogId(logId0: String) {
                    Logger.d(logTag, "${customSourceLogTag} onGetLogID: $logId0")
                    logId = logId0
                }

                override fun onError(code: Int, msg: String) {
                    Logger.d(logTag, "${customSourceLogTag} onError, code: $code, msg: $msg")
                    handleError(null, code, msg)
                }

                // Handles both transport errors and error events: it logs and reports to the
                // monitor with the start time and log id, then posts Error(code) so any thread can
                // call it.
                fun handleError(eventType: Int?, code: Int, msg: String) {
                    SolveStreamMonitor.log(
                        "${customSourceLogTag} onError: eventType: $eventType, code: $code, msg: $msg",
                        logTag
                    )
                    SolveStreamMonitor.report(-1, questionId, code, requestStartTime, logId)
                    _state.postValue(RequestState.Error(code))
                }

                override fun onStreamOutput(data: SolveEvent?) {
                    val event = data ?: return
                    when (event.eventType) {
                        // events carrying an error payload
                        8, 99 -> {
                            // A missing error payload reports code 0 with a default message.
                            MainThreadRunner.post {
                                val error = event.error
                                val errorCode = error?.baseResp?.error
                                handleError(
                                    event.eventType,
                                    errorCode?.code ?: 0,
                                    errorCode?.eMessage ?: "server fail, no question id"
                                )
                            }
                        }

                        60 -> {
                            sseCallback.onStreamOutput(event)
                            // Only the first type-60 event is timed. For example, if onStart ran
                            // at 1000 ms and the first chunk arrives at 1350 ms, duration is 350.
                            if (!firstChunkReceived) {
                                firstChunkReceived = true
                                val localSolutionId =
                                    event.queryResult?.solution?.solutionIDStr ?: ""
                                val timeDuration = System.currentTimeMillis() - requestStartTime

                                val params = LogParams()
                                params.put("type", "${customSourceLogTag}_first_chunk")
                                params.put("question_id", questionId)
                                params.put("solution_id", localSolutionId)
                                params.put("duration", timeDuration)
                                params.put("log_id", logId)
                                EventLogger.onEvent("dev_feature_stability", params)
                            }
                        }

                        59 -> {
                            sseCallback.onStreamOutput(event)
                        }

                        // stream finished
                        100 -> {
                            SolveStreamMonitor.log(
                                "${customSourceLogTag} streaming: eventType=finish,${event.eventType}",
                                logTag
                            )
                            SolveStreamMonitor.report(event.eventType, questionId, 0, requestStartTime, logId)
                            // Finished is set only by a type-100 event. A stream that ends without
                            // one leaves state at Loading unless an error arrives.
                            MainThreadRunner.post {
                                _state.value = RequestState.Finished
                            }
                        }
                    }
                }
            }
        )
    }
}
