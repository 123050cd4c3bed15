/*
 * Sends one streaming solve request per call to modelSolveRequest and turns the server-sent
 * SolveEvent stream into calls on a SolveStreamHandler and updates of three LiveData streams: load
 * state, query corpus and analysis keywords. modelSolveRequest checks the network, picks one of
 * three endpoints and request bodies from the select reason and model key, logs a summary, then
 * posts through SSENet with an anonymous listener. The listener dispatches each event by its
 * eventType, mostly hopping to the main thread. Start, done, finish, error and no-network all
 * funnel into updateModelLoadState. retryCount, firstRequestTimeMs, the per-model corpus cache and
 * the shadow loadState are instance state shared across successive requests on the same handler.
 */
package com.pribelor.business.fullpage.requester.single

import androidx.lifecycle.MutableLiveData
import com.bytedance.common.utility.NetworkUtils
import com.pribelor.business.fullpage.debug.PageSolveDebugLogger
import com.pribelor.business.fullpage.debug.PageSolveLogLevel
import com.pribelor.business.ppl.query.uilayer.contract.ModelStageState.SolutionReason
import com.pribelor.business.fullpage.requester.SolveStreamHandler
import com.pribelor.business.fullpage.requester.base.TimeChecker
import com.pribelor.business.fullpage.requester.base.logOnStreamOutput
import com.pribelor.business.ppl.uitls.findLatestSolutionByModelKey
import com.pribelor.common.business.solve.logRequestResult
import com.pribelor.common.business.solve.logRequestResultWithDefaultMessage
import com.pribelor.common.business.solve.logSolvingEventDefault
import com.pribelor.common.business.solve.onetex.OneTexRuntime
import com.pribelor.common.business.solve.onetex.OneTexScene
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON.ClientMetrics
import com.welsato.h.model_question.proto.MODEL_QUESTION.QueryCorpus
import com.welsato.h.solve_event.proto.SOLVE_EVENT.CheckAnswerReq
import com.welsato.h.solve_event.proto.SOLVE_EVENT.EventAnalysis
import com.welsato.h.solve_event.proto.SOLVE_EVENT.ProQueryReq
import com.welsato.h.solve_event.proto.SOLVE_EVENT.ProQueryType
import com.welsato.h.solve_event.proto.SOLVE_EVENT.QueryAction
import com.welsato.h.solve_event.proto.SOLVE_EVENT.QueryV2Req
import com.welsato.h.solve_event.proto.SOLVE_EVENT.SolveEvent
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.setValueSafely
import com.ss.android.common.utility.utils.MainThreadUtils
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.android.service.idladdtionaldef.PbModelKey
import com.ss.common.ehiaccount.provider.EquityProvider
import com.ss.common.network.sse.SSELoadState
import com.ss.common.network.sse.SSENet
import com.ss.common.network.sse.SseEventListener
import logging.Logger
import monitor.ErrorReporter
import java.util.concurrent.atomic.AtomicReference

/**
 * 主要负责以下逻辑
 * 1. 按模型缓存 queryCorpus
 * 2. 派发事件回调
 */
internal class CustomSolveHandler(
    val questionRequesterID: String,
    private val eventHandler: SolveStreamHandler,
) {
    /**
     * Incremented when a request is built with isRetry true and reset to 0 otherwise, then sent as
     * retryTimes; e.g. one normal call then two retries send 0, 1, 2.
     */
    var retryCount = 0L
    /**
     * Replaced in every onStart and left null when loggingEnabled is off; the field belongs to the
     * handler, so a newer request's onStart replaces the logger an older stream still pushes to.
     */
    private var requestLogger: TimeChecker? = null

    companion object {
        /**
         * Used only to build log text; the when has no else, so it must cover every SolutionReason
         * case, and a new case will not compile until it is added here.
         */
        fun describeSelectReason(reason: SolutionReason): String {
            return when (reason) {
                is SolutionReason.SelectFromCheckAnswer -> {
                    "SelectFromCheckAnswer(fromSolutionId=${reason.fromSolutionId})"
                }

                SolutionReason.NoSolutionReason -> {
                    "SelectFromModelList"
                }
            }
        }
    }

    /**
     * Stays -1 until the first request is built; retries keep the earlier value so a retry chain
     * reports the time of its first attempt, while any non-retry request sets it anew.
     */
    var firstRequestTimeMs = -1L

    /**
     * Observable load state; loadState below mirrors the last value synchronously and is written
     * only when shadowLoadStateEnabled, so it stays null when the setting is off.
     */
    private val loadStateLiveData = MutableLiveData<SSELoadState>()
    private val loadState = AtomicReference<SSELoadState?>(null)

    /**
     * Hands out the same MutableLiveData object, typed as mutable, not a read-only copy.
     */
    val loadStateLiveDataReadOnly = loadStateLiveData
    /**
     * Starts as loading with null data, is reset to that in every onStart and receives the corpus
     * list from event 59.
     */
    private val corpusLiveData =
        MutableLiveData<SSEDateWithLoadingState<QueryCorpus>>(SSEDateWithLoadingState(true, null))
    val corpusLiveDataReadOnly = corpusLiveData

    /**
     * Collects analysis keywords across events 14 via updateAnalysisKeywords; reset to loading
     * with null data in onStart.
     */
    private val stringLiveData =
        MutableLiveData<SSEDateWithLoadingState<String>>(SSEDateWithLoadingState(true, null))
    val stringLiveDataReadOnly = stringLiveData

    /**
     * Keyed by the raw modelKey string; filled when a pro query is sent with an explicit corpus
     * list, read when the list is null, and cleared for that key in onFinish.
     */
    private val queryCorpusCache = HashMap<String, List<QueryCorpus>>()
    /**
     * The three settings are read once at construction, so a later change to them does not affect
     * an existing handler.
     */
    private val shadowLoadStateEnabled =
        SettingManagerDelegator.solvingSettings().sseFinishWithoutDoneFix
    private val analysisKeywordsEnabled =
        SettingManagerDelegator.solvingSettings().analysisDataFix
    private val loggingEnabled =
        SettingManagerDelegator.solvingSettings().enableSseTimeChecker

    /**
     * Builds and sends one request; results arrive only through eventHandler and the LiveData
     * fields, never as a return value. queryCorpusList and fromSolutionId are used only on the pro
     * query path, and isRetry drives retryCount, firstRequestTimeMs, isRefresh and the flag
     * carried by every load state.
     */
    fun modelSolveRequest(
        questionID: String,
        modelKey: String,
        modelSelectReason: SolutionReason,
        fromSolutionId: String?,
        queryCorpusList: List<QueryCorpus>?,
        isRetry: Boolean
    ) {
        // Without network nothing is sent and no listener exists, so the only outcome is a
        // ProgressLoadState with code -1 posted on the main thread, tagged reason 0.
        if (!BaseApplication.getAppContext().let { NetworkUtils.isNetworkAvailable(it) }) {
            MainThreadUtils.runOnMainThread {
                updateModelLoadState(
                    SSELoadState.ProgressLoadState(
                        SSELoadState.Scene.CUSTOM_SOLVE,
                        -1,
                        isRetry,
                        true
                    ), from = 0
                )
            }
            return
        }
        // startTime and logID are captured by the listener and set in onStart and onGetLogID. An
        // error before those callbacks is logged with 0 and an empty log id.
        var startTime = 0L
        var logID = ""
        // needPreRequest and metricsSuffix both hinge on whether the key equals GauthAiKey: any
        // other key triggers OneTexRuntime.prepare before the request and is labelled pro_query in
        // logs.
        val pbModelKey = PbModelKey.fromKey(modelKey)
        val needPreRequest = pbModelKey != PbModelKey.GauthAiKey
        if (needPreRequest) {
            OneTexRuntime.prepare(OneTexScene.FULLPAGE_THINKING)
        }
        // Only used in log text and as the TimeChecker name; the check answer path is also
        // labelled by model key, not by its endpoint.
        val metricsSuffix = if (pbModelKey == PbModelKey.GauthAiKey) {
            "query_v2"
        } else {
            "pro_query"
        }
        // Pairs an endpoint with its body: SelectFromCheckAnswer always goes to check_answer
        // whatever the model, NoSolutionReason with GauthAiKey goes to query_v2, and
        // NoSolutionReason with any other key goes to pro_query.
        val pair = when (modelSelectReason) {
            is SolutionReason.SelectFromCheckAnswer -> {
                val formSolutionId = modelSelectReason.fromSolutionId
                // A missing fromSolutionId is only reported; the request is still built and sent
                // with a null fromSolutionID.
                if (formSolutionId == null) {
                    ErrorReporter.report("check answer formSolutionId is null")
                }
                val body = CheckAnswerReq().apply {
                    this.questionID = questionID
                    this.fromSolutionID = formSolutionId
                    this.usingModelKey = modelKey
                    this.isRefresh = isRetry // 是否用户点击"重试"按钮
                    this.metrics = ClientMetrics().apply {
                        val timeStamp = System.currentTimeMillis()
                        this.reqTimestampMs = timeStamp
                        // Runs inside the body builder; exactly one branch of the when builds a
                        // body, so retryCount changes once per call.
                        this@CustomSolveHandler.retryCount = if (isRetry) this@CustomSolveHandler.retryCount + 1 else 0L
                        this.retryTimes = this@CustomSolveHandler.retryCount
                        // Example: a non-retry call at 1000 ms sets 1000; a retry at 5000 ms keeps
                        // 1000; a later non-retry call at 9000 ms resets it to 9000.
                        if (firstRequestTimeMs < 0 || !isRetry) {
                            firstRequestTimeMs = System.currentTimeMillis()
                        }
                        this.firstReqTimestampMs = this@CustomSolveHandler.firstRequestTimeMs
                    }
                }
                "/ehi/question/streaming/check_answer" to body
            }

            SolutionReason.NoSolutionReason -> {
                if (pbModelKey == PbModelKey.GauthAiKey) {
                    val body = QueryV2Req().apply {
                        this.questionID = questionID
                        // requestID carries the handler's own questionRequesterID, not the
                        // question id.
                        this.requestID = questionRequesterID
                        this.queryAction = QueryAction().apply {
                            this.type = 1
                        }
                        this.metrics = ClientMetrics().apply {
                            val timeStamp = System.currentTimeMillis()
                            this.reqTimestampMs = timeStamp
                            this@CustomSolveHandler.retryCount = if (isRetry) this@CustomSolveHandler.retryCount + 1 else 0L
                            this.retryTimes = this@CustomSolveHandler.retryCount
                            System.currentTimeMillis()
                            if (firstRequestTimeMs < 0 || !isRetry) {
                                firstRequestTimeMs = System.currentTimeMillis()
                            }
                            this.firstReqTimestampMs = this@CustomSolveHandler.firstRequestTimeMs
                        }
                    }
                    "/ehi/question/streaming/query_v2" to body
                } else {
                    // A caller-supplied list overwrites the cached one for this model and is sent;
                    // a null list falls back to the cache, which may itself be null.
                    val corpus = if (queryCorpusList != null) {
                        // 切换模型加上corpus
                        queryCorpusCache[modelKey] = queryCorpusList
                        queryCorpusList
                    } else {
                        // 添加更多来源加上corpus
                        queryCorpusCache[modelKey]
                    }
                    val body = ProQueryReq().apply {
                        this.questionID = questionID
                        this.modelKey = modelKey
                        this.queryCorpusList = corpus
                        // AddSource is chosen only when the caller passed null and the cache held
                        // a list; e.g. a first call with a list sends ChangeModel, a follow-up
                        // call with null sends AddSource with that cached list, and a null call
                        // after onFinish cleared the cache sends ChangeModel with no corpus.
                        this.proQueryType =
                            if (queryCorpusList != null || corpus == null) ProQueryType.ChangeModel.value
                            else ProQueryType.AddSource.value
                        // Only this path uses the fromSolutionId parameter; the check answer path
                        // takes its id from the select reason instead.
                        this.fromSolutionID = fromSolutionId
                        this.isRefresh = isRetry // 是否用户点击"重试"按钮
                        this.metrics = ClientMetrics().apply {
                            val timeStamp = System.currentTimeMillis()
                            this.reqTimestampMs = timeStamp
                            this@CustomSolveHandler.retryCount = if (isRetry) this@CustomSolveHandler.retryCount + 1 else 0L
                            this.retryTimes = this@CustomSolveHandler.retryCount
                            if (firstRequestTimeMs < 0 || !isRetry) {
                                firstRequestTimeMs = System.currentTimeMillis()
                            }
                            this.firstReqTimestampMs = this@CustomSolveHandler.firstRequestTimeMs
                        }
                    }
                    "/ehi/question/streaming/pro_query" to body
                }
            }
        }

        val url = pair.first
        val raw = pair.second
        val request = raw
        // Summarises whichever body was built so the debug log shows the fields the server
        // actually receives next to the raw inputs.
        val requestSummary = when (request) {
            is QueryV2Req -> {
                buildString {
                    append("requestType=QueryV2Req")
                    append(", requestQuestionId=${request.questionID}")
                    append(", requestId=${request.requestID}")
                    append(", queryActionType=${request.queryAction?.type}")
                }
            }

            is ProQueryReq -> {
                buildString {
                    append("requestType=ProQueryReq")
                    append(", requestQuestionId=${request.questionID}")
                    append(", requestModelKey=${request.modelKey}")
                    append(", requestFromSolutionID=${request.fromSolutionID}")
                    append(", requestProQueryType=${request.proQueryType}")
                    append(", requestQueryCorpusSize=${request.queryCorpusList?.size ?: 0}")
                }
            }

            is CheckAnswerReq -> {
                buildString {
                    append("requestType=CheckAnswerReq")
                    append(", requestQuestionId=${request.questionID}")
                    append(", requestFromSolutionID=${request.fromSolutionID}")
                    append(", usingModelKey=${request.usingModelKey}")
                }
            }

            else -> "requestType=${request::class.java.simpleName}"
        }
        PageSolveDebugLogger.info(
            tag = "CustomSolveHandler",
            message = buildString {
                append("modelSolveRequest final")
                append(", requesterId=$questionRequesterID")
                append(", path=$metricsSuffix")
                append(", url=$url")
                append(", inputQuestionId=$questionID")
                append(", inputModelKey=$modelKey")
                append(", pbModelKey=$pbModelKey")
                append(", inputFromSolutionID=$fromSolutionId")
                append(", inputQueryCorpusSize=${queryCorpusList?.size ?: 0}")
                append(", isRetry=$isRetry")
                append(", reason=${describeSelectReason(modelSelectReason)}")
                append(", $requestSummary")
            },
        )
        // A blank or "0" question id is only logged at WARN level; the request still goes out
        // below.
        if (questionID.isBlank() || questionID == "0") {
            PageSolveDebugLogger.log(
                tag = "CustomSolveHandler",
                content = "invalid modelSolveRequest questionId" +
                    ", requesterId=$questionRequesterID" +
                    ", path=$metricsSuffix" +
                    ", modelKey=$modelKey" +
                    ", pbModelKey=$pbModelKey" +
                    ", reason=${describeSelectReason(modelSelectReason)}" +
                    ", fromSolutionID=$fromSolutionId",
                level = PageSolveLogLevel.WARN,
            )
        }

        // The timeout comes from settings at call time. Handler calls and setValue updates in the
        // listener are wrapped in runOnMainThread, while corpusLiveData is updated with postValue
        // directly from the callback.
        SSENet.postEventStream(
            url,
            raw,
            SolveEvent::class.java,
            SettingManagerDelegator.exceptionOptSettings().sseTimeOut,
            object : SseEventListener<SolveEvent> {
                // Resets both data streams to loading and sets a BareLoadState, so observers see a
                // fresh request even when the previous stream left data behind; startTime is
                // stamped here for later result logs.
                override fun onStart() {
                    Logger.d("custom_solve", "onStart")
                    startTime = System.currentTimeMillis()
                    MainThreadUtils.runOnMainThread {
                        eventHandler.onModelKey(pbModelKey)
                        corpusLiveData.setValueSafely(SSEDateWithLoadingState(true, null))
                        stringLiveData.setValueSafely(SSEDateWithLoadingState(true, null))
                        updateModelLoadState(
                            SSELoadState.BareLoadState(
                                SSELoadState.Scene.CUSTOM_SOLVE, isRetry
                            ), from = 1
                        )
                    }
                    // 初始化请求日志记录器并立即开始计时
                    requestLogger = if (loggingEnabled) TimeChecker("CustomSolveHandler", metricsSuffix) else null
                    // The logger is created after the main-thread block is queued and its clock
                    // starts immediately, so durations are measured from stream start.
                    requestLogger?.lastTimestamp?.set(System.currentTimeMillis())
                }

                override fun onPrepare() {
                }

                // Kept so later result logs in the done and error paths can carry the server log
                // id; before this callback they carry an empty id.
                override fun onGetLogID(log: String) {
                    Logger.d("custom_solve", "onGetLogID: $log")
                    logID = log
                }

                // The raw payload is forwarded unchanged as the session id on the main thread.
                override fun onGetTransEvent(data: String) {
                    MainThreadUtils.runOnMainThread {
                        Logger.i("custom_solve", "onGetTransEvent, data: $data")
                        eventHandler.onSessionId(data)
                    }
                }

                // A null event is only logged; every non-null event reaches the pushEvent call at
                // the end unless a branch exits early, because return inside the inline let leaves
                // onStreamOutput itself.
                override fun onStreamOutput(data: SolveEvent?) {
                    // 记录流输出
                    data.logOnStreamOutput("CustomSolveHandler_pro")
                    data?.let { event ->
                        when (event.eventType) {
                            // Types 8 and 99 are handled the same way: the server's code defaults
                            // to 0 and the message to a fixed fallback, and both go through
                            // handleStreamError with the event type for the log.
                            8 -> {
                                logSolvingEventDefault(
                                    msg = "custom_solve streaming: eventType=finish,${event.eventType}",
                                    tag = "CustomSolveHandler",
                                )
                                MainThreadUtils.runOnMainThread {
                                    // 获取服务端的错误信息
                                    val error = event.error
                                    val code = error?.baseResp?.error?.code ?: 0
                                    val msg = error?.baseResp?.error?.eMessage
                                        ?: "server fail, no question id"
                                    // 调用统一的错误处理方法
                                    handleStreamError(code, msg, event.eventType)
                                }
                            }

                            // Type 100 logs a result with the event type as status and sets a
                            // RetryLoadState; it does not call handleStreamError, so no
                            // ProgressLoadState with an error code follows.
                            100 -> {
                                logSolvingEventDefault(
                                    msg = "custom_solve streaming: eventType=finish,${event.eventType}",
                                    tag = "CustomSolveHandler",
                                )
                                logRequestResultWithDefaultMessage(
                                    interfaceName = "/ehi/question/streaming/pro_query",
                                    status = event.eventType,
                                    errorCode = event.error?.baseResp?.error?.code ?: 0,
                                    startTime = startTime,
                                    logId = logID,
                                    scene = "pro",
                                    isFullPage = true,
                                )
                                MainThreadUtils.runOnMainThread {
                                    updateModelLoadState(
                                        SSELoadState.RetryLoadState(
                                            SSELoadState.Scene.CUSTOM_SOLVE, isRetry
                                        ),
                                        from = 2
                                    )
                                }
                            }

                            // Solution and chunk are each taken from the first of proQueryResult,
                            // gauthAI and queryResult that has that field, so they can come from
                            // different results; equity is refreshed on every such event, on the
                            // stream thread.
                            61, 5, 60 -> {
                                val proQueryResult = event.proQueryResult
                                if (proQueryResult == null && event.gauthAI == null && event.queryResult == null) {
                                    return
                                }
                                val solution = proQueryResult?.solution ?: event.gauthAI?.solution
                                ?: event.queryResult?.solution
                                // The handler gets the chunk first and then onSolutionReady, both
                                // in one main-thread block, so they stay in that order.
                                val chunk = proQueryResult?.chunk ?: event.gauthAI?.chunk ?: event.queryResult?.chunk
                                EquityProvider.refreshEquity()
                                logSolvingEventDefault(
                                    msg = "custom_solve streaming: proQueryResult(${event.eventType}), sID=${solution?.solutionID}, chunk=${chunk?.isDone}",
                                    tag = "CustomSolveHandler",
                                )
                                MainThreadUtils.runOnMainThread {
                                    eventHandler.onSolutionChunk(solution, chunk)
                                    eventHandler.onSolutionReady(solution)
                                }
                            }

                            // Types 3 and 4 carry a whole solution with no chunk; a missing result
                            // or solution drops the event before pushEvent runs.
                            3 -> {
                                val aiCalculatorRes = event.aiCalculator ?: return
                                val solution = aiCalculatorRes.solution ?: return
                                logSolvingEventDefault(
                                    msg = "custom_solve streaming: aiCalculator, sID=${solution.solutionID}",
                                    tag = "CustomSolveHandler",
                                )
                                MainThreadUtils.runOnMainThread {
                                    eventHandler.onSolutionChunk(solution, null)
                                    eventHandler.onSolutionReady(solution)
                                }
                            }

                            4 -> {
                                val searchRes = event.search ?: return
                                val solution = searchRes.solution ?: return
                                logSolvingEventDefault(
                                    msg = "custom_solve streaming: search, sID=${solution.solutionID}",
                                    tag = "CustomSolveHandler",
                                )
                                MainThreadUtils.runOnMainThread {
                                    eventHandler.onSolutionChunk(solution, null)
                                    eventHandler.onSolutionReady(solution)
                                }
                            }

                            59 -> {
                                val quarySource = event.querySource ?: return
                                val solution = quarySource.solution ?: return
                                logSolvingEventDefault(
                                    msg = "custom_solve streaming: querySource, listSize=${solution.queryCorpusList?.size}",
                                    tag = "CustomSolveHandler",
                                )
                                // Handler calls go through the main thread while the corpus list
                                // is copied and posted straight from this thread with loading set
                                // to false.
                                MainThreadUtils.runOnMainThread {
                                    eventHandler.onSolutionChunk(solution, null)
                                    event.querySource?.let {
                                        eventHandler.onQuerySource(pbModelKey, it)
                                    }
                                }
                                corpusLiveData.postValue(
                                    SSEDateWithLoadingState(
                                        false,
                                        solution.queryCorpusList?.toMutableList()
                                    )
                                )
                            }

                            // With analysisKeywordsEnabled on, the keyword merge runs in the same
                            // main-thread block right after onAnalysisPhases; with it off,
                            // updateAnalysisKeywords is called here and queues its own main-thread
                            // merge. onAnalysisEnd is always called on the stream thread, not the
                            // main thread.
                            14 -> {
                                val analysis = event.analysis ?: return
                                logSolvingEventDefault(
                                    msg = "custom_solve streaming: analysis, listSize=${analysis.keywords}",
                                    tag = "CustomSolveHandler",
                                )
                                MainThreadUtils.runOnMainThread {
                                    eventHandler.onAnalysisPhases(analysis.chunk, analysis.phaseList)
                                    if (analysisKeywordsEnabled) updateAnalysisKeywords(analysis)
                                }
                                if (!analysisKeywordsEnabled) updateAnalysisKeywords(analysis)
                                eventHandler.onAnalysisEnd(pbModelKey, analysis)
                            }

                            // Type 16 passes the whole analysis, including outlines and chunk, to
                            // onAnalysis on the main thread.
                            16 -> {
                                val analysis = event.analysis ?: return
                                logSolvingEventDefault(
                                    msg = "custom_solve streaming: reflecting, listSize=${analysis.outlines?.size}, " +
                                            "${analysis.chunk?.isDone}",
                                    tag = "CustomSolveHandler",
                                )
                                MainThreadUtils.runOnMainThread {
                                    eventHandler.onAnalysis(pbModelKey, analysis)
                                }
                            }

                            13 -> {
                                logSolvingEventDefault(
                                    msg = "SSE streaming: eventType=KeyPoint, ${event.eventType}",
                                    tag = "CustomSolveHandler",
                                )
                                MainThreadUtils.runOnMainThread {
                                    // The stem description is forwarded even when keyPoint or its
                                    // question is null, so the handler can receive null.
                                    eventHandler.onStemDesc(event.keyPoint?.question?.stemDesc)
                                }
                            }

                            17 -> {
                                val answerResult = event.checkAnswerResult ?: return
                                logSolvingEventDefault(
                                    msg = "custom_solve streaming: checkAnswer, checkAnswerResult=${event.checkAnswerResult}",
                                    tag = "CustomSolveHandler",
                                )
                                MainThreadUtils.runOnMainThread {
                                    eventHandler.onCheckAnswer(answerResult)
                                }
                            }

                            // The latest solution is looked up by the requested modelKey string,
                            // not by pbModelKey, and is delivered after onQuestion in the same
                            // main-thread block.
                            7 -> {
                                val fullQuestion = event.fullQuestion ?: return
                                val question = fullQuestion.question ?: return
                                logSolvingEventDefault(
                                    msg = "custom_solve streaming: full question, questionID=${question.questionId}",
                                    tag = "CustomSolveHandler",
                                )
                                val solution = question.findLatestSolutionByModelKey(modelKey)
                                MainThreadUtils.runOnMainThread {
                                    eventHandler.onQuestion(pbModelKey, question)
                                    eventHandler.onSolutionReady(solution)
                                }
                            }

                            99 -> {
                                logSolvingEventDefault(
                                    msg = "custom_solve streaming: eventType=finish,${event.eventType}",
                                    tag = "CustomSolveHandler",
                                )
                                MainThreadUtils.runOnMainThread {
                                    // 获取服务端的错误信息
                                    val error = event.error
                                    val code = error?.baseResp?.error?.code ?: 0
                                    val msg = error?.baseResp?.error?.eMessage
                                        ?: "server fail, no question id"
                                    // 调用统一的错误处理方法
                                    handleStreamError(code, msg, event.eventType)
                                }
                            }
                        }
                        // Reached for every non-null event that did not return early, including
                        // types no branch handles, so the time checker sees the full event
                        // sequence.
                        val eventType = event.eventType
                        requestLogger?.pushEvent(eventType)
                    }
                }

                // Clearing the cache here means a later call with a null corpus for this model is
                // sent as ChangeModel without a corpus. If the shadow state is still the
                // BareLoadState from onStart, neither done nor error arrived, so it is turned into
                // a ProgressLoadState with code -1, reason 3.
                override fun onFinish() {
                    Logger.i("custom_solve", "onFinish")
                    MainThreadUtils.runOnMainThread {
                        logSolvingEventDefault(
                            "custom_solve onFinish run: ${loadState.get()} ${loadStateLiveDataReadOnly.value}",
                            tag = "CustomSolveHandler",
                        )
                        queryCorpusCache.remove(modelKey)
                        if (shadowLoadStateEnabled && loadState.get() is SSELoadState.BareLoadState) {
                            updateModelLoadState(
                                SSELoadState.ProgressLoadState(
                                    SSELoadState.Scene.CUSTOM_SOLVE,
                                    -1,
                                    isRetry,
                                    true
                                ), from = 3
                            )
                        }
                    }
                    // 记录请求结束及持续时间
                    requestLogger?.let { logger ->
                        logger.pushEvent(-100)
                        logger.reportDuration()
                    }
                }

                // Transport errors call handleStreamError without an event type, so its log shows
                // null there.
                override fun onError(code: Int, msg: String?) {
                    Logger.i("custom_solve", "onError, code: $code, msg: $msg")
                    handleStreamError(code, msg)
                    // 记录请求结束及持续时间
                    requestLogger?.let { logger ->
                        logger.pushEvent(-99)
                        logger.reportDuration()
                    }
                }

                override fun onEvent(data: SolveEvent?) {
                }

                // 错误处理统一方法
                fun handleStreamError(
                    code: Int,
                    msg: String?,
                    eventType: Int? = null
                ) {

                    // Shared by the listener's transport errors and by server event types 8 and
                    // 99: it logs the code and message, reports a result with status -1 and the
                    // given code, and posts a ProgressLoadState carrying that code with reason 4.
                    logSolvingEventDefault(
                        msg = "custom_solve onError: eventType: $eventType, code: $code, msg: $msg",
                        tag = "CustomSolveHandler",
                    )

                    logRequestResult(
                        url = "/ehi/question/streaming/pro_query",
                        status = -1,
                        errorCode = code,
                        errorMessage = msg.orEmpty(),
                        startTime = startTime,
                        logId = logID,
                        scene = "pro",
                        isFullPage = true
                    )
                    MainThreadUtils.runOnMainThread {
                        updateModelLoadState(
                            SSELoadState.ProgressLoadState(
                                SSELoadState.Scene.CUSTOM_SOLVE,
                                code,
                                isRetry,
                                true,
                            ), from = 4
                        )
                    }
                }
            }
        )
    }

    /**
     * Appends the new keywords to whatever the stream already holds rather than replacing them;
     * e.g. existing [a] plus new [b, c] with chunk.isDone true gives loading false and [a, b, c].
     * A null chunk or isDone false keeps loading true, and the list is only cleared by onStart.
     */
    private fun updateAnalysisKeywords(analysis: EventAnalysis) {
        val keywords = analysis.keywords
        val dataList = keywords?.toMutableList() ?: emptyList()

        MainThreadUtils.runOnMainThread {
            // Reading and writing the current value in one main-thread block keeps two merges from
            // losing each other's keywords.
            val originalDataList = stringLiveData.value?.dataList?.toMutableList() ?: mutableListOf()
            // 合并新数据
            originalDataList.addAll(dataList)
            val newState = SSEDateWithLoadingState(analysis.chunk?.isDone != true, originalDataList)
            stringLiveData.value = newState
        }
    }

    /**
     * The from code only selects the reason text in the log: 0 no network, 1 on start, 2 done
     * event, 3 sse finish, 4 sse error.
     */
    private fun updateModelLoadState(
        modelLoadState: SSELoadState,
        from: Int
    ) {
        Logger.i(
            "custom_solve",
            "updateModelLoadState: $modelLoadState, ${loadState.get()}, reason: " + when (from) {
                0 -> "no network"
                1 -> "on start"
                2 -> "done event"
                3 -> "sse finish"
                4 -> "sse error"
                else -> "unknown"
            }
        )
        // The shadow is written before the LiveData, so onFinish can read the latest state through
        // loadState.get() without waiting for LiveData delivery.
        if (shadowLoadStateEnabled) {
            Logger.i(
                "custom_solve",
                "updateShadowLoadState: $modelLoadState, ${loadState.get()}, reason: updateModelLoadState"
            )
            loadState.set(modelLoadState)
        }
        // Progress states go through postValue, which delivers on a later main-loop pass; Bare and
        // Retry states use setValue, which needs the main thread, as every caller here provides.
        if (modelLoadState is SSELoadState.ProgressLoadState) {
            loadStateLiveData.postValue(modelLoadState)
        } else {
            loadStateLiveData.setValue(modelLoadState)
        }
    }
}
