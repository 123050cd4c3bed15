/*
 * Sends one streaming solve request for a question and a chosen model, then turns each server-sent
 * event into calls on the event handler and updates to three LiveData streams: load state, the
 * corpus list and the keyword sources. modelSolveRequest picks the endpoint and builds the request
 * body, including the retry count and first-request timestamp kept across refreshes. The listener
 * callbacks run on the stream's thread and hop to the main thread for handler calls and most state
 * changes. All load-state changes go through updateModelLoadState. That method can mirror each
 * state into an atomic shadow, so onFinish can tell when a stream ended after onStart without a
 * done or error state and then turn it into an error. A per-model corpus cache links successive
 * requests and is cleared when a stream finishes.
 */
package com.pribelor.business.ppl.requester.single

import androidx.lifecycle.MutableLiveData
import com.bytedance.common.utility.NetworkUtils
import com.pribelor.business.ppl.query.uilayer.contract.ModelStageState
import com.pribelor.business.ppl.requester.SolveStreamHandler
import com.pribelor.business.ppl.requester.base.TimeChecker
import com.pribelor.business.ppl.requester.base.logOnStreamOutput
import com.pribelor.business.ppl.uitls.findLatestSolutionByModelKey
import com.pribelor.common.business.solve.logRequestResult
import com.pribelor.common.business.solve.logRequestResultWithDefaultMessage
import com.pribelor.common.business.solve.logSolvingEvent
import com.pribelor.common.business.solve.onetex.OneTexRuntime
import com.pribelor.common.business.solve.onetex.OneTexScene
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON.ClientMetrics
import com.welsato.h.model_question.proto.MODEL_QUESTION.QueryCorpus
import com.welsato.h.solve_event.proto.SOLVE_EVENT
import com.welsato.h.solve_event.proto.SOLVE_EVENT.CheckAnswerReq
import com.welsato.h.solve_event.proto.SOLVE_EVENT.EventAnalysis
import com.welsato.h.solve_event.proto.SOLVE_EVENT.ProQueryReq
import com.welsato.h.solve_event.proto.SOLVE_EVENT.ProQueryType
import com.welsato.h.solve_event.proto.SOLVE_EVENT.QueryAction
import com.welsato.h.solve_event.proto.SOLVE_EVENT.QueryV2Req
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.setValueOnMainThread
import com.ss.android.common.utility.utils.MainThreadUtils
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.android.service.idladdtionaldef.PbModelKey
import com.ss.common.ehiaccount.provider.EquityProvider
import com.ss.common.network.sse.SSELoadState
import com.ss.common.network.sse.SSENet
import com.ss.common.network.sse.SseEventListener
import logging.AppLoggerHolder
import monitor.ErrorReporter
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds per-requester state across repeated calls to modelSolveRequest, so retry counts, the
 * first-request time and the corpus cache carry over from one request to the next for the same
 * requester.
 */
class CustomSolveHandler(
    private val questionRequesterID: String,
    eventHandler: SolveStreamHandler
) {
    companion object{
    }

    private val eventHandler: SingleRequesterCallback = eventHandler

    /**
     * Rebuilt in every onStart when monitoring is enabled, otherwise null. It receives each
     * handled event type, then -100 on finish or -99 on error, and after either of those it
     * reports the duration.
     */
    private var progressMonitor : TimeChecker ?= null
    /**
     * Refresh requests pre-increment this before sending, and a non-refresh request resets it to
     * 0. So a fresh request sends 0, the first refresh after it sends 1 and the second sends 2.
     */
    private var retryCount: Long = 0 // 重试次数
    /**
     * -1 means no request has been sent yet. It is reset on every non-refresh request and kept
     * through refreshes, so every retry reports the same first timestamp as the request it
     * retries.
     */
    private var firstRequestTime: Long = -1 // 第一次搜题的时间戳

    /**
     * Progress states reach this through postValue and all other states through a direct set,
     * which LiveData only allows on the main thread. That is why each caller of
     * updateModelLoadState wraps the call in runOnMainThread.
     */
    private val loadStateLiveData = MutableLiveData<SSELoadState>()
    /**
     * Written synchronously and only when shadowStateEnabled is on. onFinish reads this instead of
     * the LiveData because a value that was just posted may not be visible yet.
     */
    private val loadStateRef = AtomicReference<SSELoadState>(null)// 阴影 loadState
    val loadStateView = loadStateLiveData
    /**
     * Starts as loading with a null list. onStart resets it to that same state, and it is filled,
     * with loading off, when a query-source event arrives.
     */
    private val corpusLiveData = MutableLiveData(
        SSEDateWithLoadingState<QueryCorpus>(
            isLoading = true,
            dataList = null
        )
    )
    val corpusView = corpusLiveData
    /**
     * Builds up the keywords from analysis events during one stream through appendKeywords.
     * onStart resets it to loading with an empty list.
     */
    private val sourceLiveData = MutableLiveData(
        SSEDateWithLoadingState<String>(
            isLoading = true,
            dataList = null
        )
    )
    val sourceView = sourceLiveData

    /**
     * 通过 modelKey 获取 corpusList
     */
    private val corpusCache = HashMap<String, List<QueryCorpus>>()

    /**
     * Read once, when the handler is constructed. It turns on both the shadow copy in
     * updateModelLoadState and the fallback error state in onFinish.
     */
    private val shadowStateEnabled = SettingManagerDelegator.solvingSettings().sseFinishWithoutDoneFix
    /**
     * Decides whether appendKeywords is called inside the main-thread block after onAnalysisPhases
     * or directly from the stream thread. appendKeywords itself always runs its update on the main
     * thread.
     */
    private val analysisStreamEnabled = SettingManagerDelegator.solvingSettings().analysisDataFix
    /**
     * When off, no TimeChecker is created and every progressMonitor call is skipped.
     */
    private val monitorEnabled = SettingManagerDelegator.solvingSettings().enableSseTimeChecker

    /**
     * A SelectFromCheckAnswer reason goes to check_answer. NoSolutionReason goes to query_v2 for
     * the GauthAi model key and to pro_query for any other key. The request is fire-and-forget:
     * results arrive only through the listener, the handler and the exposed LiveData.
     */
    fun modelSolveRequest(
        questionID: String,
        modelKey: String,
        modelSelectReason: ModelStageState.SolutionReason,
        fromSolutionID: String?,
        corpusList: List<QueryCorpus>?,
        isRefresh: Boolean
    ) {
        // With no network nothing is sent and the retry counters are left unchanged. The view gets
        // a ProgressLoadState with code -1, tagged with reason 0 ("no network").
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.appContext)) {
            MainThreadUtils.runOnMainThread {
                updateModelLoadState(
                    SSELoadState.ProgressLoadState(
                        SSELoadState.Scene.CUSTOM_SOLVE,
                        -1,
                        isRefresh,
                        true
                    ), 0
                )
            }

            return
        }
        // Both are captured by the listener. They stay 0 and empty if onStart or onGetLogID has
        // not run before a result is logged.
        var startTime = 0L
        var logId = ""
        val anyKey = PbModelKey.fromKey(modelKey)
        // The OneTex runtime is prepared for every model except GauthAi, including check-answer
        // requests.
        if (anyKey != PbModelKey.GauthAiKey) {
            OneTexRuntime.prepare(OneTexScene.PPL_THINKING)
        }
        // Only labels the TimeChecker trace. Check-answer requests use "pro_query" here unless the
        // key is GauthAi.
        val progressTraceKey = if(anyKey==PbModelKey.GauthAiKey) "query_v2" else "pro_query"
        val (path, reqBody) = when (modelSelectReason) {
            is ModelStageState.SolutionReason.SelectFromCheckAnswer -> {
                // A missing source solution is reported, but the request is still sent with a null
                // fromSolutionID.
                if (modelSelectReason.fromSolutionId == null) {
                    ErrorReporter.report("check answer formSolutionId is null")
                }
                val req = CheckAnswerReq().apply {
                    this.questionID = questionID
                    this.fromSolutionID = modelSelectReason.fromSolutionId

                    this.usingModelKey = modelKey
                    this.isRefresh = isRefresh
                    metrics = ClientMetrics().apply {
                        reqTimestampMs = System.currentTimeMillis()
                        // The else branch resets the counter to 0 and sends that 0. For example,
                        // after a fresh request, two refreshes send retryTimes 1 and then 2.
                        retryTimes = if (isRefresh) ++this@CustomSolveHandler.retryCount else 0L.also { this@CustomSolveHandler.retryCount = it }
                        // The timestamp is taken again on a non-refresh request, or on the very
                        // first refresh if no request came before it. Otherwise refreshes reuse
                        // it.
                        if (firstRequestTime < 0 || !isRefresh) { //首次请求
                            firstRequestTime = System.currentTimeMillis()
                        }
                        firstReqTimestampMs = firstRequestTime
                    }
                }
                "/ehi/question/streaming/check_answer" to req
            }

            ModelStageState.SolutionReason.NoSolutionReason -> {
                // The GauthAi path sends no model key, corpus list or fromSolutionID. Instead it
                // uses the requester ID as requestID, with a query action of type 1.
                if(anyKey==PbModelKey.GauthAiKey){
                    val req = QueryV2Req().apply {
                        this.questionID = questionID
                        this.requestID = questionRequesterID
                        this.queryAction = QueryAction().apply {
                            type = 1
                        }
                        metrics = ClientMetrics().apply {
                            reqTimestampMs = System.currentTimeMillis()
                            retryTimes = if (isRefresh) ++this@CustomSolveHandler.retryCount else 0L.also { this@CustomSolveHandler.retryCount = it }
                            System.currentTimeMillis()
                            if (firstRequestTime < 0 || !isRefresh) { //首次请求
                                firstRequestTime = System.currentTimeMillis()
                            }
                            firstReqTimestampMs = firstRequestTime
                        }
                    }
                    "/ehi/question/streaming/query_v2" to req
                }else{
                    val req = ProQueryReq().apply {
                        this.questionID = questionID
                        this.modelKey = modelKey
                        // A list that is passed in replaces the cached list for this model and is
                        // sent as is. A null list sends the cached list, or null when nothing is
                        // cached.
                        this.queryCorpusList = if (corpusList != null) {
                            corpusCache[modelKey] = corpusList
                            corpusList
                        } else {
                            corpusCache[modelKey]
                        }
                        // A given list, or no list with none cached, sends ChangeModel; a null list
                        // reusing a cached one sends AddSource. onFinish removes the key, so a later
                        // request with a null list after a finished stream goes out as ChangeModel.
                        this.proQueryType = (if (corpusList != null || corpusCache[modelKey] == null) {
                            ProQueryType.ChangeModel
                        } else {
                            ProQueryType.AddSource
                        }).value
                        this.fromSolutionID = fromSolutionID
                        this.isRefresh = isRefresh
                        metrics = ClientMetrics().apply {
                            reqTimestampMs = System.currentTimeMillis()
                            retryTimes = if (isRefresh) ++this@CustomSolveHandler.retryCount else 0L.also { this@CustomSolveHandler.retryCount = it }
                            if (firstRequestTime < 0 || !isRefresh) { //首次请求
                                firstRequestTime = System.currentTimeMillis()
                            }
                            firstReqTimestampMs = firstRequestTime
                        }
                    }
                    "/ehi/question/streaming/pro_query" to req
                }

            }
        }
        // The stream timeout comes from the exception settings. The same anonymous listener
        // handles every callback for this one request.
        SSENet.postEventStream(
            path,
            reqBody,
            SOLVE_EVENT.SolveEvent::class.java,
            SettingManagerDelegator.exceptionOptSettings().sseTimeOut,
            object : SseEventListener<SOLVE_EVENT.SolveEvent> {
                // Stored so that later result logging, on done or on error, can be tied to this
                // request.
                override fun onGetLogID(log: String) {
                    AppLoggerHolder.d("custom_solve", "onGetLogID: $log")
                    logId = log
                }

                // The raw payload goes to the handler's error callback on the main thread. Load
                // state and the monitor are left as they are.
                override fun onGetTransEvent(data: String) {
                    MainThreadUtils.runOnMainThread {
                        AppLoggerHolder.i("custom_solve", "onGetTransEvent, data: $data")
                        eventHandler.onError(data)
                    }
                }

                // Clears the corpus and source streams and sets a BareLoadState on the main
                // thread. If the stream ends without a done or error event, onFinish later finds
                // that bare shadow state.
                override fun onStart() {
                    AppLoggerHolder.d("custom_solve", "onStart")
                    startTime = System.currentTimeMillis()
                    MainThreadUtils.runOnMainThread {
                        eventHandler.onStart(anyKey)
                        corpusLiveData.setValueOnMainThread(
                            SSEDateWithLoadingState(
                                isLoading = true,
                                dataList = null
                            )
                        )
                        sourceLiveData.setValueOnMainThread(
                            SSEDateWithLoadingState(
                                isLoading = true,
                                dataList = null
                            )
                        )
                        updateModelLoadState(
                            SSELoadState.BareLoadState(
                                SSELoadState.Scene.CUSTOM_SOLVE,
                                isRefresh
                            ), 1
                        )
                    }
                    // A new checker is created for each stream. Its last-event time starts now, so
                    // the first gap it measures runs from the stream start.
                    progressMonitor = if (monitorEnabled) TimeChecker("CustomSolveHandler", progressTraceKey) else null
                    progressMonitor?.apply {
                        lastEventTime.set(System.currentTimeMillis())
                    }

                }

                override fun onEvent(event: SOLVE_EVENT.SolveEvent?) {
                }

                // Dispatches on the numeric event type. Event types that no branch matches do
                // nothing except the monitor push at the end.
                override fun onStreamOutput(t: SOLVE_EVENT.SolveEvent?) {
                    val event = t
                    event.logOnStreamOutput("CustomSolveHandler_pro")
                    // a null event matches no branch and records nothing
                    if (event == null) {
                        return
                    }
                    when (event.eventType) {
                        13 -> { // key point
                            logSolvingEvent(
                                "SSE streaming: eventType=KeyPoint, ${event.eventType}",
                                "CustomSolveHandler"
                            )
                            MainThreadUtils.runOnMainThread {
                                eventHandler.onStemDesc(event.keyPoint?.question?.stemDesc)
                            }
                        }

                        59 -> { // query source
                            // Any missing payload returns early. That also skips the monitor push
                            // at the end of this method.
                            val querySource = event.querySource ?: return
                            val solution = querySource.solution ?: return
                            logSolvingEvent("custom_solve streaming: querySource, listSize=${solution.queryCorpusList?.size}", "CustomSolveHandler")
                            MainThreadUtils.runOnMainThread {
                                eventHandler.onChunk(solution, null)
                                eventHandler.onQuerySource(anyKey, querySource)
                            }

                            // Uses postValue because this runs on the stream thread rather than
                            // inside the main-thread block.
                            corpusLiveData.postValue(
                                SSEDateWithLoadingState(
                                    isLoading = false,
                                    dataList = solution.queryCorpusList?.toMutableList()
                                )
                            )
                        }

                        14 -> { // analysis
                            val analysis = event.analysis ?: return
                            logSolvingEvent("custom_solve streaming: analysis, listSize=${analysis.keywords}", "CustomSolveHandler")
                            MainThreadUtils.runOnMainThread {
                                eventHandler.onAnalysisPhases(analysis.chunk, analysis.phaseList)
                                if (analysisStreamEnabled) {
                                    appendKeywords(analysis)
                                }
                            }
                            // When the setting is off, keywords are queued from here, which can
                            // happen before the onAnalysisPhases block above has run.
                            if (!analysisStreamEnabled) {
                                appendKeywords(analysis)
                            }
                            eventHandler.onAnalysisEnd(anyKey,analysis)
                        }

                        // Reflecting events reuse the analysis payload but go to onAnalysisStart
                        // instead of being added as keywords.
                        16 -> { // reflecting
                            val analysis = event.analysis ?: return
                            logSolvingEvent("custom_solve streaming: reflecting, listSize=${analysis.outlines?.size}, ${analysis.chunk?.isDone}", "CustomSolveHandler")
                            MainThreadUtils.runOnMainThread {
                                eventHandler.onAnalysisStart(anyKey,analysis)
                            }
                        }

                        // AI calculator and search events are handled the same way: the solution
                        // is sent as a chunk with no chunk data, then as a full solution.
                        3 -> { // AI calculator
                            val aiCalculatorEvent = event.aiCalculator ?: return
                            val solution = aiCalculatorEvent.solution ?: return
                            logSolvingEvent("custom_solve streaming: aiCalculator, sID=${solution.solutionID}", "CustomSolveHandler")
                            MainThreadUtils.runOnMainThread {
                                eventHandler.onChunk(solution, null)
                                eventHandler.onSolution(solution)
                            }
                        }

                        4 -> { // search
                            val searchEvent = event.search ?: return
                            val solution = searchEvent.solution ?: return
                            logSolvingEvent("custom_solve streaming: search, sID=${solution.solutionID}", "CustomSolveHandler")
                            MainThreadUtils.runOnMainThread {
                                eventHandler.onChunk(solution, null)
                                eventHandler.onSolution(solution)
                            }
                        }

                        // Solution and chunk are each taken from the first wrapper that has that
                        // field, one independently of the other. For example, a proQuery that has
                        // a chunk but no solution, next to a gauthAI that has a solution, sends
                        // the proQuery chunk together with the gauthAI solution.
                        61, 5, 60 -> { // pro query / GauthAI / query result
                            val proQuery = event.proQueryResult
                            val gauthAI = event.gauthAI
                            val queryResult = event.queryResult
                            if (proQuery == null && gauthAI == null && queryResult == null) {
                                return
                            }
                            val proQuerySolution = proQuery?.solution
                                ?: gauthAI?.solution
                                ?: queryResult?.solution
                            val proQueryChunk = proQuery?.chunk
                                ?: gauthAI?.chunk
                                ?: queryResult?.chunk

                            // Equity is refreshed on every result event of these types, not just
                            // once per stream.
                            EquityProvider.refreshEquity(false)
                            logSolvingEvent("custom_solve streaming: proQueryResult(${event.eventType}), sID=${proQuerySolution?.solutionID}, chunk=${proQueryChunk?.isDone}", "CustomSolveHandler")
                            MainThreadUtils.runOnMainThread {
                                eventHandler.onChunk(proQuerySolution, proQueryChunk)
                                eventHandler.onSolution(proQuerySolution)
                            }
                        }

                        17 -> { // check answer result
                            val checkAnswerResult = event.checkAnswerResult ?: return
                            logSolvingEvent("custom_solve streaming: checkAnswer, checkAnswerResult=${event.checkAnswerResult}", "CustomSolveHandler")
                            MainThreadUtils.runOnMainThread {
                                eventHandler.onCheckAnswer(checkAnswerResult)
                            }
                        }

                        7 -> { // full question
                            val fullQuestionEvent = event.fullQuestion ?: return
                            val question = fullQuestionEvent.question ?: return
                            logSolvingEvent("custom_solve streaming: full question, questionID=${question.questionId}", "CustomSolveHandler")
                            // Runs on the stream thread. The solution chosen is the latest one in
                            // the full question that matches the requested model key.
                            val solution = question.findLatestSolutionByModelKey(modelKey)
                            MainThreadUtils.runOnMainThread {
                                eventHandler.onQuestion(anyKey, question)
                                eventHandler.onSolution(solution)
                            }

                        }

                        // With no error payload, the code is 0 and a default message is used. The
                        // inner onError then logs the result and shows a ProgressLoadState that
                        // carries this code.
                        8, 99 -> { // error
                            logSolvingEvent("custom_solve streaming: eventType=finish,${event.eventType}", "CustomSolveHandler")
                            MainThreadUtils.runOnMainThread {
                                val errorCode = event.error?.baseResp?.error?.code ?: 0
                                val errorMsg = event.error?.baseResp?.error?.eMessage ?: "server fail, no question id"
                                onError(errorCode, errorMsg,event.eventType)
                            }

                        }

                        // A done event logs a successful result and moves the view to
                        // RetryLoadState. That replaces the bare shadow, so onFinish will not turn
                        // it into an error.
                        100 -> { // done
                            logSolvingEvent("custom_solve streaming: eventType=finish,${event.eventType}", "CustomSolveHandler")
                            val eventType = event.eventType
                            val errorCode = event.error?.baseResp?.error?.code ?: 0

                            logRequestResultWithDefaultMessage(
                                "/ehi/question/streaming/pro_query",
                                eventType,
                                errorCode,
                                startTime,
                                logId,
                                "pro",
                                false
                            )

                            MainThreadUtils.runOnMainThread {
                                updateModelLoadState(
                                    SSELoadState.RetryLoadState(
                                        SSELoadState.Scene.CUSTOM_SOLVE,
                                        isRefresh
                                    ), 2
                                )
                            }
                        }
                    }
                    // Only events that reach this point are pushed. Branches that return early
                    // because a payload is null are not recorded.
                    event.eventType.let {
                        progressMonitor?.pushEvent(it)
                    }
                }

                // Removing the cache entry makes the next request with a null list start without a
                // cached corpus. The shadow check then turns a state left at BareLoadState into a
                // -1 error state, reason 3.
                override fun onFinish() {
                    AppLoggerHolder.i("custom_solve", "onFinish")
                    MainThreadUtils.runOnMainThread {
                        logSolvingEvent("custom_solve onFinish run: ${loadStateRef.get()} ${loadStateView.value}", "CustomSolveHandler")
                        corpusCache.remove(modelKey)
                        if (shadowStateEnabled) {
                            (loadStateRef.get() as? SSELoadState.BareLoadState)?.let {
                                val s = SSELoadState.ProgressLoadState(SSELoadState.Scene.CUSTOM_SOLVE,-1,isRefresh,true)
                                updateModelLoadState(s, 3)
                            }
                        }
                    }
                    progressMonitor?.apply {
                        pushEvent(-100)
                        reportDuration()
                    }
                }

                override fun onCancel() {

                }

                // Transport or connection failures come here. They share the stream-error path
                // with a null event type and then close the monitor with -99.
                override fun onError(code: Int, msg: String?) {
                    AppLoggerHolder.i("custom_solve", "onError, code: $code, msg: $msg")
                    onError(code, msg,null)
                    progressMonitor?.apply {
                        pushEvent(-99)
                        reportDuration()
                    }

                }

                // Used for both error events and transport errors. The result is logged with event
                // type -1 and the given code, then a ProgressLoadState carrying that code is
                // posted with reason 4.
                private fun onError(code: Int, msg: String?,eventType : Int?) {
                    logSolvingEvent("custom_solve onError: eventType: $eventType, code: $code, msg: $msg", "CustomSolveHandler")
                    logRequestResult(
                        "/ehi/question/streaming/pro_query",
                        -1,
                        code,
                        msg ?: "",
                        startTime,
                        logId,
                        "pro",
                        false
                    )
                    MainThreadUtils.runOnMainThread {
                        updateModelLoadState(
                            SSELoadState.ProgressLoadState(
                                SSELoadState.Scene.CUSTOM_SOLVE,
                                code,
                                isRefresh,
                                true
                            ), 4
                        )
                    }
                }
            }
        )
    }

    /**
     * Copies the current list and appends this event's keywords, so the stream builds up across
     * analysis events. Loading stays true until a chunk reports done, and a missing chunk also
     * keeps loading on.
     */
    private fun appendKeywords(analysis: EventAnalysis) {
        MainThreadUtils.runOnMainThread {
            val lastList = sourceLiveData.value?.dataList?.toMutableList() ?: arrayListOf()
            val thisKeywords = analysis.keywords?.toList() ?: emptyList()
            lastList.addAll(thisKeywords)
            sourceLiveData.value =
                SSEDateWithLoadingState<String>(
                    isLoading = analysis.chunk?.isDone?.not() ?: true,
                    dataList = lastList
                )
        }
    }


    /**
     * The integer only labels the log line: 0 to 4 map to the named reasons and any other value to
     * "unknown". It does not change how the state is applied.
     */
    private fun updateModelLoadState(value: SSELoadState, i: Int) {
        val reason = when(i){
            0->"no network"
            1->"on start"
            2->"done event"
            3->"sse finish"
            4->"sse error"
            else->"unknown"
        }
        AppLoggerHolder.i("custom_solve" ,"updateModelLoadState: $value, ${loadStateRef.get()}, reason: $reason")
        // The shadow copy is set before the LiveData update, so a later read in onFinish already
        // sees this value even if the posted value has not arrived yet.
        if (shadowStateEnabled) {
            AppLoggerHolder.i("custom_solve" ,"updateShadowLoadState: $value, ${loadStateRef.get()}, reason: updateModelLoadState")
            loadStateRef.set(value)
        }
        // Progress states, which come from errors and the no-network case, are posted. The others
        // are set at once and need the main thread.
        if (value is SSELoadState.ProgressLoadState) {
            loadStateLiveData.postValue(value)
        } else {
            loadStateLiveData.value = value
        }

    }

}
