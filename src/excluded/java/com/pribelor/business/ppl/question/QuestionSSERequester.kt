/*
 * Runs one streamed question-solving request over SSE and keeps its results in LiveData for the
 * UI. start registers the instance in a shared map under a hashed request id and opens the stream.
 * Each SolveEvent is dispatched by eventType on the main thread into the question, solution, chunk
 * and multi-pick chunk LiveData, and streamed text is appended to what was already shown. A full
 * question, a solution update or the end of the stream makes requestExtraParams fetch the question
 * by RPC, merge it with the streamed copy and then possibly fetch recommended questions.
 * Subclasses supply the first request's path and body, while retries and refreshes with a known
 * question id go to the fixed solve path.
 */
package com.pribelor.business.ppl.question

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.ext.isNotNullOrEmpty
import app.common.ext.isSuccess
import app.common.ext.orDefault
import app.common.ext.safeGet
import app.common.ext.setValueSafely
import app.common.ext.toLongOrDefault
import app.framework.base.infra.utils.HashUtils
import app.framework.base.infra.utils.thread.AppExecutors
import logging.Logger
import app.framework.network.stream.sse.RequestState
import app.framework.network.stream.sse.SseClient
import app.framework.network.stream.sse.SseListener
import app.rpc.client.callback.RequestCallback
import app.service.api.question.client.RpcClient
import app.service.track.event.EventBuilder
import app.ui.question.chunk.model.MultiPickChunkData
import com.bytedance.rpc.RpcException
import com.facebook.soloader.SysUtil
import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON.ClientMetrics
import com.welsato.h.ei_chat.proto.PB_EI_CHAT.RecomQuestions
import com.welsato.h.question.proto.PB_QUESTION.AnswerExt
import com.welsato.h.question.proto.PB_QUESTION.GetQuestionV2Req
import com.welsato.h.question.proto.PB_QUESTION.GetQuestionV2Resp
import com.welsato.h.question.proto.PB_QUESTION.GetRecomQuestionsReq
import com.welsato.h.question.proto.PB_QUESTION.GetRecomQuestionsResp
import com.welsato.h.question.proto.PB_QUESTION.Question
import com.welsato.h.question.proto.PB_QUESTION.Solution
import com.welsato.h.solve_event.proto.SOLVE_EVENT.Chunk
import com.welsato.h.solve_event.proto.SOLVE_EVENT.SolveEvent
import com.welsato.h.solve_event.proto.SOLVE_EVENT.SolveReq
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID

/**
 * isExample is copied into every SolveReq that startRequest builds for an id-based retry or
 * refresh.
 */
abstract class QuestionSSERequester @JvmOverloads constructor(val isExample: Boolean = false) {
    /**
     * Incremented by retry and sent as metrics.retryTimes on id-based requests; nothing here
     * resets it.
     */
    var retryCount = 0L
    /**
     * Becomes true only when getQuestionV2 succeeds for a call made with fromSSEFinish; after
     * that, requestExtraParams(allowLocal = true) skips the RPC.
     */
    var extraParamAvailable = false
    /**
     * Receives the log id that the SSE client reports through onGetLogID.
     */
    val logIdLiveData = MutableLiveData<String>()
    /**
     * Computed once on first use from the current time plus a random UUID, so requestId stays the
     * same for this object's whole life; it falls back to an empty string when the hash returns
     * null.
     */
    private val questionCreateId = lazy {
        HashUtils.hash("${System.currentTimeMillis()}${UUID.randomUUID()}") ?: ""
    }
    var startTime = -1L
    /**
     * Stays -1 until the first id-based request, then keeps that time so every later retry reports
     * the same firstReqTimestampMs.
     */
    var firstRequestTimeMs = -1L
    val requestId: String
        get() = questionCreateId.value
    /**
     * Flips to true once the extra data fetched after the stream ends has been merged.
     */
    val loadedFinalData = MutableLiveData(false)
    val loadedFinalDataLiveData: LiveData<Boolean> = loadedFinalData

    /**
     * Start when the stream opens, Success when it ends with a question id, and Error otherwise;
     * refreshQuestion reads this to avoid opening a second stream while one is running.
     */
    val requestState = MutableLiveData<RequestState>()
    val requestStateLiveData: LiveData<RequestState> = requestState
    /**
     * The Question object held here is mostly changed in place and then assigned again so that
     * observers are notified.
     */
    var questionLiveData = MutableLiveData<Question>()
    private val publicQuestionLiveData: LiveData<Question> = questionLiveData

    /**
     * Holds the accumulated answer text so far, not just the latest streamed piece.
     */
    private val chunkLiveData = MutableLiveData<Chunk>()
    val publicChunkLiveData: LiveData<Chunk> = chunkLiveData

    private val multiPickChunkLiveData = MutableLiveData<MultiPickChunkData>()
    val publicMultiPickChunkLiveData: LiveData<MultiPickChunkData> = multiPickChunkLiveData

    /**
     * Starts as an empty list so the size check in requestExtraParams reads 0 rather than null.
     */
    var recomQuestionsLiveData = MutableLiveData<List<RecomQuestions>>(emptyList())
    val publicRecomQuestionsLiveData: LiveData<List<RecomQuestions>> = recomQuestionsLiveData

    /**
     * Reset to true by onStart and set to false by the first successful getQuestionV2, so solution
     * updates trigger extra fetches only until one of them succeeds.
     */
    @Volatile
    var autoRefresh = true

    /**
     * Path of the most recent request, reported as "method" in the stability events.
     */
    @Volatile
    var url = ""

    /**
     * The instance stays in the shared map under requestId, where getInstance can find it, until
     * removeInstance is called.
     */
    fun start(startTime: Long) {
        INSTANCES[requestId] = this
        this.startTime = startTime
        startRequest()
    }

    /**
     * With no id, the subclass supplies both path and body; with an id, a SolveReq for the fixed
     * solve path is built, e.g. a retry for question 42 sends questionID "42".
     */
    private fun startRequest(questionID: String? = null) {
        val path: String
        val req = if (questionID.isNullOrEmpty()) {
            path = getRequestPath()
            buildRequest()
        } else {
            path = "/ehi/question/streaming/solve"
            SolveReq().apply {
                if (!questionID.isNullOrEmpty()) {
                    this.questionID = questionID
                }
                this.requestID = requestId
                this.isExample = this@QuestionSSERequester.isExample

                val metrics = ClientMetrics()
                metrics.reqTimestampMs = System.currentTimeMillis()
                metrics.retryTimes = retryCount
                // Only the first id-based request records its time here, so retries keep the
                // original timestamp.
                if (firstRequestTimeMs < 0) {
                    firstRequestTimeMs = System.currentTimeMillis()
                }
                metrics.firstReqTimestampMs = firstRequestTimeMs
                this.metrics = metrics
            }
        }
        // Set before the request starts so the listener's end and error callbacks report this
        // path.
        this.url = path
        SseClient.client.request(
            path,
            req,
            false,
            SolveEvent::class.java,
            object : SseListener<SolveEvent> {
                // The listener's own start time, which shadows the requester's field; durations
                // passed to onRequestEnd are measured from onStart.
                private var startTime: Long = 0
                // The end of the stream triggers a final extra-data fetch flagged fromSSEFinish,
                // whose success sets extraParamAvailable and loadedFinalData.
                override fun onFinish() {
                    logD("SSE onFinish")
                    AppExecutors.mainThread.post {
                        requestExtraParams(fromSSEFinish = true)
                    }
                }

                // autoRefresh is re-enabled so that solution updates from this stream again
                // trigger extra fetches.
                override fun onStart() {
                    startTime = System.currentTimeMillis()
                    AppExecutors.mainThread.post {
                        requestState.value = RequestState.Start
                    }
                    autoRefresh = true
                    logD("SSE onStart")
                }

                // Null events are ignored. Every branch posts its LiveData changes to the main
                // thread, because LiveData's value setter must run there.
                override fun onStreamOutput(streamOutput: SolveEvent?) {
                    streamOutput ?: return
                    when (streamOutput.eventType) {
                        0 -> {
                            logD("SSE streaming: invalid")
                        }
                        // Event types 1 and 2 replace the whole question, unlike type 7, which
                        // merges into the existing one.
                        1 -> {
                            val question = streamOutput.questionCreate?.question
                            logD("SSE streaming: create, questionID=${question?.questionId}")
                            AppExecutors.mainThread.post {
                                questionLiveData.value = question
                            }
                        }
                        2 -> {
                            val question = streamOutput.questionUnderstand?.question
                            logD("SSE streaming: understand, questionID=${question?.questionId}")
                            AppExecutors.mainThread.post {
                                questionLiveData.value = streamOutput.questionUnderstand?.question
                            }
                        }
                        // Types 3 and 4 only replace or append a solution by its id.
                        3 -> {
                            val solution = streamOutput.aiCalculator?.solution
                            logD("SSE streaming: ai, solutionID=${solution?.solutionID}")
                            AppExecutors.mainThread.post {
                                updateSolution(solution)
                            }
                        }
                        4 -> {
                            val solution = streamOutput.search?.solution
                            logD("SSE streaming: search, solutionID=${solution?.solutionID}")
                            AppExecutors.mainThread.post {
                                updateSolution(solution)
                            }
                        }
                        // Types 5 and 6 update the solution first, then append the chunk text, so
                        // handleChunk can find the solution when prefixing or writing back the
                        // text.
                        5 -> {
                            val solution = streamOutput.gauthAI?.solution
                            logD("SSE streaming: gpt, sID=${solution?.solutionID}, chunk=${streamOutput.gauthAI?.chunk?.isDone}")
                            AppExecutors.mainThread.post {
                                updateSolution(solution)
                                handleChunk(streamOutput.gauthAI?.chunk)
                            }
                        }
                        6 -> {
                            val solution = streamOutput.gauthAIPro?.solution
                            logD("SSE streaming: gpt pro, sID=${solution?.solutionID}, chunk=${streamOutput.gauthAIPro?.chunk?.isDone}")
                            AppExecutors.mainThread.post {
                                updateSolution(solution)
                                handleChunk(streamOutput.gauthAIPro?.chunk)
                            }
                        }
                        // The merged question is published as multi-pick sub-answers when
                        // SysUtil.e holds for it; otherwise each leading solution's first answer
                        // text is published as a chunk. Because each chunk overwrites the last,
                        // the last solution that has text is the one left in chunkLiveData.
                        7 -> {
                            val question = streamOutput.fullQuestion?.question
                            logD("SSE streaming: full question, questionID=${question?.questionId}")
                            AppExecutors.mainThread.post {
                                mergeQuestion(question, true)
                                if (SysUtil.e(publicQuestionLiveData.value)) {
                                    val solution = publicQuestionLiveData.value?.solutions?.firstOrNull()
                                    val answerExt = solution?.answerExts?.firstOrNull()
                                    if (solution != null && answerExt != null) {
                                        publishSubQuestionAnswers(answerExt, solution.solutionID.toString())
                                    }
                                } else {
                                    publicQuestionLiveData.value?.solutions?.let { solutions ->
                                        for (solution in solutions) {
                                            // The loop stops at the first solution for which
                                            // SysUtil.b is false.
                                            if (!SysUtil.b(solution)) {
                                                break
                                            }
                                            val solutionID = solution.solutionID.toString()
                                            val content = solution.answerExts?.firstOrNull()?.answer?.answerText
                                            if (content.isNotNullOrEmpty()) {
                                                val chunk = Chunk()
                                                chunk.content = content
                                                chunk.solutionID = solutionID
                                                // The chunk is marked done when the solution status
                                                // equals 10000, the same value handleChunk writes
                                                // once a stream finishes.
                                                chunk.isDone = solution.solutionStatus == 10000
                                                chunkLiveData.value = chunk
                                            }
                                        }
                                    }
                                }
                                if (autoRefresh) {
                                    requestExtraParams(fromSSEFinish = false)
                                }
                            }
                        }
                        // The sub-question index comes from the event and defaults to 0 when it is
                        // missing.
                        9 -> {
                            val solution = streamOutput.gauthAIMultiSubQuestionAnswer?.solution
                            logD("SSE streaming: gauthAIMultiSubQuestionAnswer, solutionID=${solution?.solutionID}, index =${streamOutput.gauthAIMultiSubQuestionAnswer?.subQuestionAnswerIndex}")
                            AppExecutors.mainThread.post {
                                updateSolution(solution)
                                handleMultiPickChunk(
                                    streamOutput.gauthAIMultiSubQuestionAnswer?.chunk,
                                    streamOutput.gauthAIMultiSubQuestionAnswer?.subQuestionAnswerIndex?.toInt() ?: 0
                                )
                            }
                        }

                        // End events count as success only if a question with a positive id has
                        // arrived; otherwise they go through onError with the server's code, or 0
                        // and a fallback message.
                        8, 99, 100 -> {
                            logD("SSE streaming: eventType=finish,${streamOutput.eventType}")
                            AppExecutors.mainThread.post {
                                val questionId = questionLiveData.value?.questionId ?: 0L
                                if (questionId > 0L) {
                                    requestState.value = RequestState.Success
                                    onRequestEnd(
                                        questionId,
                                        streamOutput.eventType,
                                        0,
                                        System.currentTimeMillis() - startTime,
                                        url
                                    )
                                } else {
                                    onError(
                                        streamOutput.eventType,
                                        streamOutput.error?.baseResp?.error?.code ?: 0,
                                        streamOutput.error?.baseResp?.error?.eMessage
                                            ?: "server fail, no question id"
                                    )
                                }
                            }
                        }
                    }
                }

                override fun onGetLogID(log: String) {
                    AppExecutors.mainThread.post {
                        logIdLiveData.value = log
                    }
                }

                // Called from the end-event branch. It posts Error(code), logs status -1 with
                // eventType (or code when eventType is null) as the error code, and then, in a
                // second post that runs after the first, fetches extra data just as onFinish does.
                fun onError(eventType: Int?, code: Int, msg: String?) {
                    logD("SSE onError: eventType: $eventType, code: $code, msg: $msg")
                    AppExecutors.mainThread.post {
                        requestState.value = RequestState.Error(code)
                        onRequestEnd(
                            questionLiveData.value?.questionId ?: 0L,
                            -1,
                            eventType ?: code,
                            System.currentTimeMillis() - startTime,
                            url
                        )
                    }
                    AppExecutors.mainThread.post {
                        requestExtraParams(fromSSEFinish = true)
                    }
                }
            })
    }

    /**
     * Resends by question id once one has arrived; before that it reruns the subclass request,
     * whose metrics are not built here.
     */
    fun retry() {
        retryCount += 1
        val questionId = publicQuestionLiveData.value?.questionId
        if (questionId != null && questionId != 0L) {
            startRequest(questionId.toString())
        } else {
            startRequest(null)
        }
    }

    /**
     * 刷新数据
     */
    fun refreshQuestion(questionID: String? = null) {
        // A blank argument falls back to the current question's id; when neither exists, nothing
        // happens.
        val id = if (questionID.isNullOrBlank()) {
            publicQuestionLiveData.value?.questionId?.toString()
        } else {
            questionID
        }
        id?.let {
            // While a stream is in Start state only the extra data is refetched; otherwise a new
            // id-based stream is opened.
            if (requestStateLiveData.value != RequestState.Start) {
                startRequest(it)
            } else {
                requestExtraParams(it, false)
            }
        }
    }

    /**
     * 局部更新状态
     */
    fun refreshLocalSolutionState(
        solutionID: String,
        answerID: String? = null,
        feedbackType: Int? = null,
        solutionStatus: Int? = null
    ) {
        // Edits the matching solution in place without assigning questionLiveData again, so
        // observers are not notified. The feedbackType goes only to the first answerExt whose
        // answerID string equals answerID, and a null answerID matches none.
        publicQuestionLiveData.value?.solutions?.firstOrNull { solutionID == it.solutionID.toString() }
            ?.let { solution ->
                if (feedbackType != null) {
                    val answerExts = solution.answerExts ?: emptyList<AnswerExt>()
                    for (answerExt in answerExts) {
                        if (answerExt.answerID.toString() == answerID) {
                            answerExt.feedbackType = feedbackType
                            break
                        }
                    }
                }
                if (solutionStatus != null) {
                    solution.solutionStatus = solutionStatus
                }
            }
    }

    /**
     * Replaces the first solution with a matching id, or removes it when solution is null, and
     * returns at once, so the loop never continues over the changed list. With no match, the
     * solution is put at the front only when alwaysInsert is set. Nothing happens when there is no
     * question or solution list.
     */
    fun updateLocalSolution(
        solutionID: String,
        solution: Solution?,
        alwaysInsert: Boolean = false
    ) {
        // 局部更新
        questionLiveData.value?.solutions?.let { solutions ->
            for ((index, sln) in solutions.withIndex()) {
                if (solutionID == sln.solutionID.toString()) {
                    if (solution == null) {
                        solutions.removeAt(index)
                    } else {
                        solutions[index] = solution
                    }
                    // Assigning the same object again is what notifies observers of the in-place
                    // change.
                    questionLiveData.value = questionLiveData.value
                    return
                }
            }
            if (solution != null && alwaysInsert) {
                solutions.add(0, solution)
                questionLiveData.value = questionLiveData.value
            }
        }
    }

    fun requestExtraParams(
        questionID: String? = null,
        fromSSEFinish: Boolean = false,
        allowLocal: Boolean = false
    ) {

        logD("getExtra: questionID=$questionID, fromSSEFinish=$fromSSEFinish, extraParamAvailable=$extraParamAvailable")
        // When extras have already been loaded from a finished stream, no RPC is made;
        // recommendations are requested only if none are loaded yet.
        if (allowLocal && extraParamAvailable) {
            // 使用额外参数
            if ((recomQuestionsLiveData.value?.size ?: 0) < 1) {
                requestRecomQuestion()
            }
            return
        }
        // An explicit id that can't be parsed becomes 0; without an explicit id the current
        // question's id is used, and without a question the call returns.
        val id: Long = if (questionID.isNullOrEmpty()) {
            val question = questionLiveData.value
            if (question == null) {
                logD("getExtra: fromSSEFinish=$fromSSEFinish, questionId=null")
                return
            }
            question.questionId
        } else {
            questionID.toLongOrDefault(0L)
        }
        val req = GetQuestionV2Req().apply {
            this.questionID = id
        }
        RpcClient.client.getQuestionV2(req, object : RequestCallback<GetQuestionV2Resp?>() {
            override fun onError(error: RpcException) {
                logD("extraParam, error = " + error.code)
            }

            // A successful response is merged as non-SSE data, stops autoRefresh and asks for
            // recommendations; only calls flagged fromSSEFinish mark the final data as loaded.
            override fun onSuccess(resp: GetQuestionV2Resp?) {
                if (resp?.baseResp.isSuccess()) {
                    mergeQuestion(resp?.question, false)
                    autoRefresh = false
                    requestRecomQuestion()
                    if (fromSSEFinish) {
                        extraParamAvailable = true
                        AppExecutors.mainThread.post {
                            loadedFinalData.setValueSafely(true)
                        }
                    }
                }
                logD("extraParam: ${resp?.baseResp?.error?.code}, fromSSEFinish=$fromSSEFinish, loadedFinalData=${loadedFinalDataLiveData.value}")
            }
        })
    }

    /**
     * The first question received is stored as is. SSE data updates the old object field by field
     * and merges the streamed solutions as tutorSolutions. RPC data becomes the new object but
     * keeps the old images, OCR info, versions and user settings; its own questionStyle is kept,
     * and its solutions are merged as questionSolutions.
     */
    fun mergeQuestion(newQuestion: Question?, fromSSE: Boolean) {
        newQuestion?.let {
            val oldQuestion = questionLiveData.value
            if (oldQuestion == null) {
                questionLiveData.value = it
            } else {
                if (fromSSE) {
                    oldQuestion.coverImage = it.coverImage
                    oldQuestion.markedImage = it.markedImage
                    oldQuestion.solutions =
                        mergeTutorSolutions(oldQuestion.solutions, it.solutions, null)
                    oldQuestion.ocrTextInfo = it.ocrTextInfo
                    oldQuestion.versionCode = it.versionCode
                    oldQuestion.versionName = it.versionName
                    oldQuestion.userSetting = it.userSetting
                    oldQuestion.questionStyle = it.questionStyle
                    questionLiveData.value = oldQuestion
                } else {
                    it.coverImage = oldQuestion.coverImage
                    it.markedImage = oldQuestion.markedImage
                    it.solutions =
                        mergeTutorSolutions(oldQuestion.solutions, null, it.solutions)
                    it.ocrTextInfo = oldQuestion.ocrTextInfo
                    it.versionCode = oldQuestion.versionCode
                    it.versionName = oldQuestion.versionName
                    it.userSetting = oldQuestion.userSetting
                    questionLiveData.value = it
                }
            }
        }
    }
    /**
     * With no client list, the result is the tutor list, or else the questionSolutions that pass
     * SysUtil.d, or else empty. Tutor entries that pass SysUtil.d are replaced by the client
     * solution with the same id, and the tutor list is returned. Otherwise client entries are
     * replaced by passing questionSolutions with the same id: client [A1, B1] with question [B2,
     * C2] gives [A1, B2], and C2 is dropped.
     */
    private fun mergeTutorSolutions(
        clientSolutions: MutableList<Solution>?,
        tutorSolutions: MutableList<Solution>?,
        questionSolutions: List<Solution>?
    ): List<Solution> {
        return if (clientSolutions == null) {
            tutorSolutions ?: questionSolutions?.filter { sln -> SysUtil.d(sln) } ?: emptyList()
        } else {
            if (tutorSolutions != null) {
                tutorSolutions.forEachIndexed { index, tutorSolution ->
                    if (SysUtil.d(tutorSolution)) {
                        val clientSolution =
                            clientSolutions.firstOrNull { it.solutionID == tutorSolution.solutionID }
                        if (clientSolution != null) {
                            tutorSolutions[index] = clientSolution
                        }
                    }
                }
                tutorSolutions
            } else {
                questionSolutions?.filter {
                    SysUtil.d(it)
                }?.forEach { solution ->
                    clientSolutions.forEachIndexed { index, client ->
                        if (client.solutionID == solution.solutionID) {
                            clientSolutions[index] = solution
                        }
                    }
                }
                clientSolutions
            }
        }
    }

    /**
     * Solution ids [7, 9] updated with id 9 replace index 1, while id 11 is appended. Updates that
     * arrive before any question exists are dropped; a missing solution list is created and
     * assigned.
     */
    private fun updateSolution(solution: Solution?) {
        if (solution == null) {
            return
        }
        val question = questionLiveData.value
        question?.let { q ->
            val solutions: MutableList<Solution> = q.solutions ?: mutableListOf()
            val slnIndex = solutions.indexOfFirst {
                it.solutionID == solution.solutionID
            }
            if (slnIndex < 0) {
                solutions.add(solution)
            } else {
                solutions[slnIndex] = solution
            }
            q.solutions = solutions
            questionLiveData.value = q
            if (autoRefresh) {
                requestExtraParams(fromSSEFinish = false)
            }
        }
    }

    /**
     * Chunk content arrives as a piece of text. The first chunk is prefixed with the stored first
     * answer text of its solution, and later chunks are appended to the accumulated text, e.g. "x
     * = " plus "2" gives "x = 2".
     */
    private fun handleChunk(chunk: Chunk?) {
        chunk ?: return
        val solutionID = chunk.solutionID ?: return
        val previewContent = publicChunkLiveData.value?.content
        if (previewContent.isNullOrEmpty()) {
            chunk.content = (questionLiveData.value?.let { question ->
                question.solutions?.firstOrNull { solution ->
                    solution.solutionID.toString() == solutionID
                }?.answerExts?.firstOrNull()?.answer?.answerText
            } ?: "") + chunk.content
        } else {
            chunk.content = previewContent + chunk.content.orDefault("")
        }
        chunkLiveData.value = chunk

        // On completion the accumulated text is written back into the solution's first answer, and
        // its status is set to 10000.
        if (chunk.isDone) {
            val content = publicChunkLiveData.value?.content
            questionLiveData.value?.solutions?.firstOrNull { solution ->
                solution.solutionID.toString() == solutionID
            }?.answerExts?.firstOrNull()?.answer?.answerText = content
            refreshLocalSolutionState(solutionID, solutionStatus = 10000)
        }
    }

    /**
     * An index equal to the stored one appends to that entry, and a higher one adds a new entry at
     * the end of the list. A lower index keeps the stored index and drops the text. Example: ["a"]
     * at index 0, then "b" at 0 gives ["ab"], then "c" at 1 gives ["ab", "c"] at index 1. The
     * first chunk starts from index -1 with comparison base 0, so index 0 is added.
     */
    private fun handleMultiPickChunk(chunk: Chunk?, index: Int) {
        chunk ?: return
        val solutionID = chunk.solutionID ?: return
        val previewContent = publicMultiPickChunkLiveData.value ?: MultiPickChunkData(
            ArrayList(), -1, false, solutionID
        )
        var currentIndex = index
        val previewIndex = multiPickChunkLiveData.value?.index ?: 0

        if (currentIndex >= previewIndex) {
            if (currentIndex == previewContent.index) {
                val list = previewContent.chunkList
                list[currentIndex] = list.safeGet(currentIndex) + chunk.content.orDefault("")
            } else {
                previewContent.chunkList.add(chunk.content.orDefault(""))
            }
        } else {
            currentIndex = multiPickChunkLiveData.value?.index ?: -1
        }
        // copy shares the same chunkList object but posts a new instance carrying the new index
        // and done flag.
        multiPickChunkLiveData.value =
            previewContent.copy(
                previewContent.chunkList,
                currentIndex,
                chunk.isDone,
                previewContent.solutionId
            )

        // When done, each accumulated text is written to the answerExt at the same position via
        // safeGet, then the solution is marked with status 10000.
        if (chunk.isDone) {
            val content = multiPickChunkLiveData.value?.chunkList
            content?.let { chunkDataList ->
                questionLiveData.value?.solutions?.firstOrNull { solution ->
                    solution.solutionID.toString() == solutionID
                }?.let { solution ->
                    chunkDataList.forEachIndexed { chunkIndex, chunkData ->
                        solution.answerExts?.safeGet(chunkIndex)?.answer?.answerText = chunkData
                    }
                }
            }
            refreshLocalSolutionState(solutionID, solutionStatus = 10000)
        }
    }

    /**
     * Publishes the sub-answers as already complete, with the index set to the last entry, e.g. 3
     * sub-answers give index 2, and none gives an empty list with index -1.
     */
    private fun publishSubQuestionAnswers(answerExt: AnswerExt?, solutionID: String) {
        val subQuestionAnswers = answerExt?.subQuestionAnswers
        val chunkDataList = if (subQuestionAnswers == null) {
            null
        } else {
            ArrayList<String>().apply {
                addAll(subQuestionAnswers.map {
                    it.answer?.answerText ?: ""
                })
            }
        }
        multiPickChunkLiveData.value = MultiPickChunkData(
                chunkDataList ?: ArrayList(),
                (chunkDataList?.size ?: 0) - 1,
                true,
                solutionID
            )
    }

    /**
     * Skipped when there is no question, when askTutorType is 0, or when SysUtil.b holds for the
     * question.
     */
    private fun requestRecomQuestion() {
        val question = questionLiveData.value ?: return

        if (question.askConf?.askTutorType == 0) {
            return
        }
        if (SysUtil.b(question)) {
            return
        }

        /**
         * 有2条及以上的有效solutionID
         */
        if ((question.solutions?.filter { !SysUtil.d(it) }?.map { solution ->
                if (SysUtil.b(solution)) 1 else (solution.answerExts?.filter { it.answerID > 0L }?.size ?: 0)
            }?.sum() ?: 0) > 1) {
            return
        }

        val req = GetRecomQuestionsReq().apply {
            questionID = question.questionId
        }

        RpcClient.client.getRecomQuestions(req, object : RequestCallback<GetRecomQuestionsResp?>() {
            override fun onError(error: RpcException) {
                logD("getRecomQuestions: errorCode=${error.code},msg=${error.message}")
            }

            override fun onSuccess(resp: GetRecomQuestionsResp?) {
                if (resp?.baseResp.isSuccess()) {
                    // The result is posted to the main thread because the callback's thread is not
                    // fixed here.
                    AppExecutors.mainThread.post {
                        recomQuestionsLiveData.value = resp?.recomQuestions
                    }
                }
                logD("getRecomQuestions: errorCode=${resp?.baseResp?.error?.code}")
            }
        })
    }

    /**
     * Sends one stability event per stream outcome; status is the end event type on success and -1
     * on error.
     */
    private fun onRequestEnd(questionId: Long, status: Int, errorCode: Int, duration: Long, url: String) {
        val params = LogParams()
        params.put("type", "sse_solve")
        params.put("question_id", questionId)
        params.put("status", status)
        params.put("error_code", errorCode)
        params.put("duration", duration)
        params.put("method", url)
        logEvent("dev_feature_stability", params)
    }

    /**
     * Every debug message goes both to an analytics event and to the local logger.
     */
    private fun logD(msg: String) {
        val params = LogParams()
        params.put("type", msg)
        logEvent("dev_ppl_solving_log", params)
        Logger.instance.i("SSEQuestionRequester", msg)
    }

    private fun logEvent(name: String, params: LogParams) {
        val event = EventBuilder.create(name)
        event.putParams(params)
        EventLogger.log(event)
    }

    /**
     * Path for the first request, used only when no question id is known.
     */
    abstract fun getRequestPath(): String

    /**
     * Body for the first request, passed unchanged to SseClient.
     */
    abstract fun buildRequest(): Any

    companion object {
        /**
         * Keyed by the requestId given in start, so lookups must use that hash rather than a
         * question id.
         */
        private val INSTANCES = HashMap<String, QuestionSSERequester>()
        fun getInstance(questionID: String?): QuestionSSERequester? {
            return INSTANCES[questionID]
        }

        fun removeInstance(questionID: String?) {
            INSTANCES.remove(questionID)
        }
    }
}
