/*
 * Runs one question-solving request over a server-sent event stream and keeps the question,
 * streamed answer chunk, load state and question type in LiveData and StateFlow fields for the UI.
 * startRequest picks a path and body from the subclass's build methods, then hands a callback
 * wrapper to SSENet. The dispatch methods turn stream callbacks into state updates: start resets
 * state, events merge question data, and error or finish sets the final load state. State writes
 * are posted to the main thread, while the subclass callback from getSSECallback is called on the
 * calling thread. Extra question data is fetched separately and merged through mergeQuestion and
 * mergeSolutions.
 */
package com.pribelor.business.fullpage.requester.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pribelor.business.fullpage.pagesolve.data.PagePassthroughSseRequester
import com.pribelor.business.fullpage.requester.QuestionTypeData
import com.pribelor.business.ppl.uitls.isTutorSolution
import com.pribelor.business.ppl.requester.base.logOnStreamOutput
import com.pribelor.common.business.solve.logRequestResult
import com.pribelor.common.business.solve.logRequestResultWithDefaultMessage
import com.pribelor.common.business.solve.logSolvingEvent
import com.pribelor.common.business.solve.logSolvingEventDefault
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.service.proto.Pb_I_Service
import com.welsato.h.solve_event.proto.SOLVE_EVENT
import com.ss.android.common.utility.extension.replaceOrAdd
import com.ss.android.common.utility.extension.setValueSafely
import com.ss.android.common.utility.utils.MainThreadUtils
import com.ss.android.common.utility.utils.toInternalLogStr
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.common.network.sse.SSELoadState
import com.ss.common.network.sse.SSENet
import com.ss.common.network.sse.SseEventListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import logging.Logger
import monitor.ErrorReporter

/**
 * Subclasses supply the request bodies, the path, the log tag and the stream listener; this class
 * owns the shared state and the merge rules.
 */
abstract class BaseSSERequester(questionRequesterID: String) {
    /**
     * Read once at construction; together with the enableTimeChecker argument it decides whether
     * dispatchStart creates a TimeChecker.
     */
    val debugTimer =
        SettingManagerDelegator.solvingSettings().enableSseTimeChecker

    /**
     * 当前请求的正式id
     */
    val questionRequesterID = questionRequesterID

    //区别业务方请求
    open val tag: String = "base"

    companion object {
        /**
         * Fallback raw value for the enum lookups in updateQuestionTypeState when the question or
         * a field is null.
         */
        const val DEFAULT_INT = 0
    }

    /*----------ui state-----------*/

    //加载转圈标记
    val loadingFlag = MutableLiveData(false)
    val loadingFlagView: LiveData<Boolean> = loadingFlag

    //加载状态
    val loadState = MutableLiveData<SSELoadState>()
    val loadStateView: LiveData<SSELoadState> = loadState


    //当前解析获取的题目内容
    val questionState = MutableLiveData<PB_QUESTION.Question?>()
    val questionStateView: LiveData<PB_QUESTION.Question?> = questionState

    /**
     * Holds the last chunk with its content already accumulated for its solution, so the next
     * chunk of the same solution can be appended to it.
     */
    val chunkState = MutableLiveData<SOLVE_EVENT.Chunk?>()
    val chunkStateView: LiveData<SOLVE_EVENT.Chunk?> = chunkState


    /**
     * Set by dispatchLogId and passed along with each request result log.
     */
    val logIdState = MutableLiveData<String?>()

    val questionTypeState = MutableLiveData<QuestionTypeData>()
    val questionTypeStateView: LiveData<QuestionTypeData> = questionTypeState

    /**
     * Volatile because stream callbacks and main-thread code both touch it; dispatchStart sets it
     * back to true, and while it is true each solution or full-question update triggers
     * requestExtraParams.
     */
    @Volatile
    var extraRequestEnabled = true

    /**
     * In the code shown here it is only written into the requestExtraParams log line.
     */
    @Volatile
    var extraParamAvailable = false


    /*----------tag resources-----------*/
    var requestPath: String = ""

    var lastRequestId = -1L

    /*----------timer control------------*/
    var startTime: Long = 0

    /**
     * Null unless timing is on for this request; it receives each event type, then -99 on error or
     * -100 on finish before the duration is reported.
     */
    var sseTimeTracker: TimeChecker? = null

    //流程结束时刷新
    val refreshEnabled = SettingManagerDelegator.solvingSettings().sseFinishWithoutDoneFix

    // when set, an error event is reported as a failure right away
    val checkQuestionId = SettingManagerDelegator.solvingSettings().queryV2_99Fix

    /**
     * Counts calls to retry; it is never reset here.
     */
    var retryCount = 0L

    /**
     * Reset to null by dispatchStart and set to the question from event type 7, so collectors see
     * only the current request's full question.
     */
    val questionFlow = MutableStateFlow<PB_QUESTION.Question?>(null)
    val questionFlowView: StateFlow<PB_QUESTION.Question?> = questionFlow.asStateFlow()

    /*----------tag sseCallback-----------*/
    abstract fun getSSECallback(): SseEventListener<SOLVE_EVENT.SolveEvent>

    /**
     * 引用方更新mutableLiveData后补充操作
     * 比如需要刷新questionType
     */
    abstract fun onQuestionUpdated()

    /**
     * 引用方在发送请求前补充行为
     */
    abstract fun onBeforeQuery()

    /** Runs on the main thread once the final extra params are merged. */
    open fun onExtraParamsLoaded() {}

    /**
     * The id comes from the argument if it is non-empty, or else from the current questionState;
     * the result arrives asynchronously through ExtraParamsCallback, which carries
     * isRequestFinalData.
     */
    fun requestExtraParams(
        questionId: String? = null,
        isRequestFinalData: Boolean = false
    ) {
        logSolvingEventDefault(
            "getExtra: questionID=$questionId, isRequestFinalData=$isRequestFinalData, extraParamAvailable=$extraParamAvailable",
            getLogTag()
        )

        val requestQuestionId: Long
        // With no id given and no question loaded yet there is nothing to ask for, so the call
        // only logs and returns.
        if (questionId.isNullOrEmpty()) {
            val question = questionState.value
            if (question == null) {
                logSolvingEventDefault(
                    "getExtra: isRequestFinalData=$isRequestFinalData, questionId=null",
                    getLogTag()
                )
                return
            } else {
                requestQuestionId = question.questionId
            }
        } else {
            val questionIdVal = try {
                questionId.toLong()
            } catch (e: NumberFormatException) {
                ErrorReporter.report("[requestExtraParams] questionId($questionId) parse error")
                // A non-numeric id such as "abc" is reported and the request still goes out with
                // question id 0.
                0L
            }
            requestQuestionId = questionIdVal
        }

        val request = PB_QUESTION.GetQuestionV2Req().also {
            it.questionID = requestQuestionId
        }
        Pb_I_Service.getQuestionExtraAsync(
            request,
            ExtraParamsCallback(
                this,
                isRequestFinalData
            )
        )
    }

    /**
     * Merges an incoming question into questionState; isMergeSolution true means the stream's
     * question wins for solutions, false means the cached question's solutions are kept and
     * updated from the incoming ones.
     */
    fun mergeQuestion(
        question: PB_QUESTION.Question?,
        isMergeSolution: Boolean,
        sourceLogString: String
    ) {
        // A null question leaves the state unchanged, and the first question seen is stored as is.
        if (question == null) return
        val cachedQuestion = questionState.value
        if (cachedQuestion == null) {
            questionState.value = question
            return
        }
        // The cached object is changed in place and then set again so LiveData observers are
        // notified.
        if (isMergeSolution) {
            cachedQuestion.coverImage = question.coverImage
            cachedQuestion.markedImage = question.markedImage
            cachedQuestion.ocrTextInfo = question.ocrTextInfo
            cachedQuestion.versionCode = question.versionCode
            cachedQuestion.versionName = question.versionName
            cachedQuestion.userSetting = question.userSetting
            cachedQuestion.questionStyle = question.questionStyle
            cachedQuestion.multiImageInfos = question.multiImageInfos
            cachedQuestion.questionCopilotInfo = mergeCopilotInfo(cachedQuestion, question)
            cachedQuestion.solutions = mergeSolutions(cachedQuestion.solutions, question.solutions, null)
            questionState.value = cachedQuestion
        } else {
            //更新question,关联已有的solution
            question.coverImage = cachedQuestion.coverImage
            question.markedImage = cachedQuestion.markedImage
            question.ocrTextInfo = cachedQuestion.ocrTextInfo
            question.versionCode = cachedQuestion.versionCode
            question.versionName = cachedQuestion.versionName
            question.userSetting = cachedQuestion.userSetting
            question.questionStyle = cachedQuestion.questionStyle
            question.multiImageInfos = cachedQuestion.multiImageInfos
            question.questionCopilotInfo = mergeCopilotInfo(cachedQuestion, question)
            // The cached solutions are the base here; the incoming list only replaces tutor
            // solutions with the same id and adds or replaces type 11 solutions.
            question.solutions = mergeSolutions(cachedQuestion.solutions, null, question.solutions)
            questionState.value = question
        }
        logSolvingEventDefault(
            "mergeQuestion: source=$sourceLogString, fromSSE=$isMergeSolution",
            getLogTag()
        )
    }

    /*common clear logic*/
    abstract fun prepareRequestState()

    abstract fun buildRequestBody(): Any

    abstract fun buildQueryRequest(requestId: String): SOLVE_EVENT.QueryV2Req

    abstract fun buildRetryRequest(questionId: Long, answerFeedback: Int?, originId: String?): SOLVE_EVENT.QueryV2Req

    abstract fun getLogTag(): String

    abstract fun getPathString(): String

    /**
     * Retries through the query path with the given id or the current question's id; if both are
     * null, startRequest builds a fresh request instead.
     */
    open fun retry(questionId: String? = null) {
        retryCount++
        val requestId = questionId ?: questionStateView.value?.questionId?.toString()
        startRequest(requestId, isFinal = true)
    }

    /**
     * Puts a streamed solution into the current question, replacing the first existing solution
     * that matches and appending otherwise; nothing happens before a question exists.
     */
    fun refreshSolutionWhileStreaming(currentSolution: PB_QUESTION.Solution?) {
        currentSolution ?: return
        val loadQuestion = questionState.value ?: return
        // A question without a solution list gets a new list, which is assigned back below.
        val currentSolutions =
            loadQuestion.solutions ?: ArrayList<PB_QUESTION.Solution>()
        // same id, same solve model, or a locked solution replaced by a solution of type 1, 2 or 6
        val index = currentSolutions.indexOfFirst {
            it.solutionID == currentSolution.solutionID ||
                    (currentSolution.userSolutionSetting?.solveModelKey != null &&
                            currentSolution.userSolutionSetting?.solveModelKey == it.userSolutionSetting?.solveModelKey) ||
                    (
                            (
                                    currentSolution.solutionType == 1 ||
                                            currentSolution.solutionType == 2 ||
                                            currentSolution.solutionType == 6
                                    ) && (it.solutionLock?.lockID ?: 0L) != 0L
                            )
        }
        // For example, an incoming type 2 solution with a new id replaces the first solution whose
        // lockID is non-zero, while a type 3 solution with a new id and no matching model key is
        // appended.
        if (index < 0) {
            currentSolutions.add(currentSolution)
        } else {
            currentSolutions[index] = currentSolution
        }

        loadQuestion.solutions = currentSolutions
        // The question object was changed in place, so it is set again to notify observers.
        questionState.value = loadQuestion

        logSolvingEventDefault("refreshSolutionWhileStreaming: ${questionState.value?.solutions?.map { it.solutionID }}", getLogTag())
        if (extraRequestEnabled) {
            requestExtraParams()
        }
    }

    /**
     * Accumulates streamed text for one solution into the chunk before publishing it; chunks
     * without a solution id are ignored.
     */
    fun streamChunkOfCreate(chunk: SOLVE_EVENT.Chunk?) {
        chunk ?: return
        val chunkSolutionID = chunk.solutionID ?: return
        // Earlier content is reused only when the previous chunk belongs to the same solution; a
        // chunk for another solution starts over.
        val chunkContent = chunkStateView.value?.let {
            if (it.solutionID == chunkSolutionID) {
                it.content
            } else {
                null
            }
        }

        // With no earlier content, the text is seeded from the matching solution's first answer,
        // so a stored answer "ab" plus a chunk "c" becomes "ab"; otherwise an earlier "ab" plus
        // "c" becomes "abc".
        chunk.content = if (chunkContent.isNullOrEmpty()) {
            questionState.value?.solutions?.firstOrNull {
                it.solutionID.toString() == chunkSolutionID
            }?.answerExts?.firstOrNull()?.answer?.answerText.orEmpty().plus(
                chunk.content.orEmpty()
            )

        } else {
            val chunkContentFinal = chunkContent.plus(chunk.content.orEmpty())
            chunkContentFinal
        }

        chunkState.setValueSafely(chunk)

        // On the last chunk the accumulated text is copied into the solution, and its status is
        // set to 10000.
        if (chunk.isDone) {
            val finalSolutionID = chunkSolutionID


            Logger.d(getLogTag(), "streamChunkOfCreate, chunk isDone")
            rewriteGptAnswerText(finalSolutionID)

            refreshLocalSolutionState(
                finalSolutionID,
                gptStatus = 10000
            )
        }
    }

    /**
     * Copies the accumulated chunk text into the first answer entry of the matching solution and
     * sets its result type to 1; a solution without answer entries gets no text.
     */
    private fun rewriteGptAnswerText(solutionID: String) {
        val gptAnswerText = chunkStateView.value?.content
        Logger.d(getLogTag(), "rewriteGptAnswerText: $gptAnswerText")
        questionState.value?.solutions?.let { solutions ->
            solutions.firstOrNull {
                it.solutionID.toString() == solutionID
            }?.let { solution ->
                solution.solutionResultType = 1
                // An answer entry without an answer object gets a new one, so the text is not
                // lost.
                solution.answerExts?.firstOrNull()?.apply {
                    if (answer != null) {
                        Logger.d(
                            getLogTag(),
                            "rewriteGptAnswerText, answer != null, direct assignment"
                        )
                        answer?.answerText = gptAnswerText
                    } else {
                        Logger.d(
                            getLogTag(),
                            "rewriteGptAnswerText, answer == null, create an answer and then assign it"
                        )
                        answer = PB_QUESTION.Answer().apply {
                            answerText = gptAnswerText
                        }
                    }
                }
            }
        }
    }

    /**
     * Changes the matching solution in place and does not set questionState itself; feedback is
     * applied only when both the status and the target answer id match.
     */
    fun refreshLocalSolutionState(
        solutionId: String,
        targetAnswerID: String? = null,
        answerFeedbackStatus: Int? = null,
        gptStatus: Int? = null
    ) {
        val availableQuestion = questionStateView.value
        availableQuestion ?: return
        //刷新solution内的内容
        availableQuestion.solutions?.firstOrNull { solutionId == it.solutionID.toString() }
            ?.let { solution ->
                answerFeedbackStatus?.let {
                    (solution.answerExts ?: ArrayList()).forEach {
                        if (it.answerID.toString() == targetAnswerID) {
                            it.feedbackType = answerFeedbackStatus
                            // This exits the feedback block after the first matching answer, so
                            // the gptStatus update below still runs.
                            return@let
                        }
                    }
                }
                // Any non-null status overwrites the solution status, for example 10000 from
                // streamChunkOfCreate.
                gptStatus?.let {
                    Logger.d(getLogTag(), "refreshLocalSolutionState, gptStatus: $it")
                    solution.solutionStatus = gptStatus
                }
            }
    }

    /*-----------------------Stream Request Logic-------------------*/

    fun startRequest(questionID: String? = null, retryQuestionId: Long? = null, isFinal: Boolean = false, feedbackID: Int? = null) {
        // Requesters of this subclass never open a stream from here.
        if (this is PagePassthroughSseRequester) {
            logSolvingEventDefault("SSE startRequest blocked by requester", getLogTag())
            return
        }
        val path: String
        val requestParams: Any
        // A retry question id takes the subclass path and retry body, and questionID is passed as
        // the origin id; a non-empty questionID alone runs onBeforeQuery and queries that id.
        if (retryQuestionId != null) {
            path = getPathString()
            requestParams = buildRetryRequest(retryQuestionId, feedbackID, questionID)
        } else if (!questionID.isNullOrEmpty()) {
            onBeforeQuery()
            path = "/ehi/question/streaming/query_v2"
            requestParams = buildQueryRequest(questionID)
        } else {
            // With no id at all, the subclass first clears its request state and then builds a new
            // request body.
            prepareRequestState()
            path = "/ehi/question/streaming/query_v2"
            val buildRequestBody = buildRequestBody()
            requestParams = buildRequestBody
        }
        // Kept so the error and finish logs can name the path of the last request.
        requestPath = path
        // The isFinal flag goes to the wrapper with the request; retry passes true.
        val responseWrapper = SseEventCallbackWrapper(this, isFinal)
        SSENet.postEventStream(
            path,
            requestParams,
            SOLVE_EVENT.SolveEvent::class.java,
            SettingManagerDelegator.exceptionOptSettings().sseTimeOut,
            responseWrapper
        )
    }

    /**
     * Resets per-request state before any event: timer, start time, the extra-request flag, the
     * question flow, the chunk and the load state.
     */
    fun dispatchStart(enableRefreshSolutions: Boolean, enableTimeChecker: Boolean) {
        if (enableTimeChecker) {
            // The tracker exists only when the caller asks for timing and the debug setting is on;
            // for example, true and false give null.
            sseTimeTracker = if (debugTimer) {
                TimeChecker(getLogTag(), "query_v2")
            } else {
                null
            }
            sseTimeTracker?.lastTimestamp?.set(System.currentTimeMillis())
        } else {
            sseTimeTracker = null
        }
        getSSECallback().onPrepare()
        logSolvingEventDefault("SSE onStart", getLogTag())
        startTime = System.currentTimeMillis()
        extraRequestEnabled = true
        // The resets are posted to the main thread, so they run after this method returns when it
        // is called off the main thread.
        MainThreadUtils.runOnMainThread {
            questionFlow.update { null }
            chunkState.setValueSafely(null)
            loadState.value = SSELoadState.BareLoadState(enableRefreshSolutions)
        }
        getSSECallback().onStart()
    }

    /**
     * Logs the event, passes it to the subclass callback, applies state changes by event type,
     * then reports it as output and to the timer.
     */
    fun dispatchStreamEvent(
        solveEvent: SOLVE_EVENT.SolveEvent?,
        enableRefreshSolutions: Boolean,
        enableTimeChecker: Boolean
    ) {

        if (solveEvent != null) {
            solveEvent.logOnStreamOutput(getLogTag())
        }

        val eventType: Int? = solveEvent?.eventType
        // The subclass sees every event, including null and unhandled types, before the state
        // changes.
        getSSECallback().onEvent(solveEvent)
        // 解析处理
        when (eventType) {
            0 -> {
                logSolvingEventDefault("SSE streaming: invalid", getLogTag())
            }
            7 -> {
                // The full question is published to questionFlow, the question type is recomputed,
                // and the question is merged with solutions from the stream before the subclass
                // hook and the extra-data request run.
                val fullQuestion = solveEvent?.fullQuestion
                val finalQuestion = fullQuestion?.question
                logSolvingEventDefault(
                    "SSE streaming: full question, questionID=${finalQuestion?.questionId}",
                    getLogTag()
                )

                MainThreadUtils.runOnMainThread {
                    questionFlow.update { finalQuestion }
                    updateQuestionTypeState(question = finalQuestion)
                    mergeQuestion(finalQuestion, true, "[SSE streaming] [FullQuestion]")

                    onQuestionUpdated()
                    if (extraRequestEnabled) {
                        requestExtraParams()
                    }
                }
            }
            // Replaces questionState outright without merging.
            1 -> {
                val create = solveEvent?.questionCreate
                val question = create?.question
                logSolvingEventDefault(
                    "SSE streaming: create, questionID=${question?.questionId}",
                    getLogTag()
                )
                MainThreadUtils.runOnMainThread {
                    this.questionState.value = question
                }
            }

            18 -> {
                logSolvingEventDefault(
                    "SSE streaming: short cut entry",
                    getLogTag()
                )
                MainThreadUtils.runOnMainThread {
                    val question = questionState.value
                    // Creates copilot info when it is missing, so the short-cut entries always
                    // have a place to go.
                    if (question != null && question.questionCopilotInfo == null) {
                        question.questionCopilotInfo = PB_QUESTION.QuestionCopilotInfo()
                    }
                    question?.questionCopilotInfo?.apply {
                        shortCutEntries = solveEvent?.shortCutEntry?.shortCutEntryList
                    }
                    questionState.value = question
                }

            }

            //finish error
            8,
            99,
            100 -> {
                logSolvingEventDefault(
                    "SSE streaming: eventType=finish,$eventType",
                    getLogTag()
                )
                MainThreadUtils.runOnMainThread {
                    // With this setting on, event type 99 goes straight to dispatchError with
                    // retry disabled, before the question id check below.
                    if (checkQuestionId) {
                        val errorCode = solveEvent?.eventType ?: 0
                        if (errorCode == 99) {
                            val errCode = solveEvent?.error?.baseResp?.error?.code ?: 0
                            val errMessage = solveEvent?.error?.baseResp?.error?.eMessage
                            dispatchError(errorCode, errCode, errMessage ?: "server fail, no question id", enableRefreshSolutions, false, enableTimeChecker)
                            return@runOnMainThread
                        }
                    }
                    // A question with a positive id means the stream produced something, so the
                    // state becomes a retry state; its last flag is true when the question has no
                    // solutions.
                    if ((questionState.value?.questionId ?: 0L) > 0L) {
                        loadState.value = SSELoadState.RetryLoadState(
                            SSELoadState.Scene.SOLVE, enableRefreshSolutions,
                            (questionState.value?.solutions?.size ?: 0) == 0
                        )
                        val errCode = solveEvent?.error?.baseResp?.error?.code ?: 0
                        logRequestResultWithDefaultMessage(
                            requestPath,
                            solveEvent?.eventType ?: 0, errCode,
                            startTime, logIdState.value, tag,
                            true
                        )
                    } else {
                        // Without a question id the finish event is treated as an error, with
                        // retry enabled.
                        val errCode = solveEvent?.error?.baseResp?.error?.code ?: 0
                        val errMessage = solveEvent?.error?.baseResp?.error?.eMessage
                        dispatchError(solveEvent?.eventType ?: 0, errCode, errMessage ?: "server fail, no question id", enableRefreshSolutions, true, enableTimeChecker)
                    }
                }
            }
        }

        // Runs for every event, after the state changes above have been posted.
        getSSECallback().onStreamOutput(solveEvent)

        // Only non-null events are timed, and only when timing was requested.
        if (!enableTimeChecker || solveEvent == null) return
        sseTimeTracker?.pushEvent(solveEvent.eventType)

    }

    fun dispatchLogId(logId: String?) {
        Logger.d(getLogTag(), "onGetLogID: ${logId?.toInternalLogStr(false)}")

        MainThreadUtils.runOnMainThread {
            logIdState.value = logId
        }
        getSSECallback().onGetLogID(logId.orEmpty())
    }

    /**
     * Posts a ProgressLoadState carrying the error code and the retry flag, logs the result, then
     * tells the subclass callback.
     */
    fun dispatchError(
        eventType: Int,
        code: Int,
        msg: String?,
        enableRefreshSolutions: Boolean,
        enableRetry: Boolean,
        enableTimeChecker: Boolean
    ) {
        logSolvingEventDefault("SSE onError: eventType=$eventType, code=$code, msg=$msg", getLogTag())
        MainThreadUtils.runOnMainThread {
            loadState.value = SSELoadState.ProgressLoadState(code, enableRefreshSolutions, enableRetry)
            logRequestResult(requestPath,
                eventType, code,
                msg.orEmpty(), startTime, logIdState.value, tag, true)
        }
        getSSECallback().onError(code, msg)

        // -99 marks an error in the timer before the duration is reported.
        if (!enableTimeChecker) return
        sseTimeTracker?.pushEvent(-99)
        sseTimeTracker?.reportDuration()
    }


    /**
     * Requests the final extra data and, if the setting is on, turns a load state that is still
     * the one from dispatchStart into a finished progress state.
     */
    fun dispatchFinish(enableRefreshSolutions: Boolean, enableTimeChecker: Boolean) {
        logSolvingEvent("SSE onFinish", getLogTag(), mapOf("extra" to "${loadState.value}"))
        MainThreadUtils.runOnMainThread {
            logSolvingEvent("SSE onFinish Run", getLogTag(), mapOf("extra" to "${loadState.value}"))
            // isRequestFinalData is true here, unlike the requests made while streaming.
            requestExtraParams(isRequestFinalData = true)

            // A state that is still BareLoadState means no error or retry state was set during the
            // stream, so code -1 with retry off is posted.
            if (refreshEnabled && loadState.value is SSELoadState.BareLoadState) {
                loadState.value = SSELoadState.ProgressLoadState(-1, enableRefreshSolutions, false)
            }
        }
        getSSECallback().onFinish()
        if (!enableTimeChecker) return
        sseTimeTracker?.pushEvent(-100)
        sseTimeTracker?.reportDuration()
    }

    /**
     * Unknown or missing values fall back to defaults; a null question gives ST_Unknown, QS_Single
     * and QST_OtherOrUnknown.
     */
    fun updateQuestionTypeState(question: PB_QUESTION.Question?) {
        val updateQuestionTypeData = QuestionTypeData(
            MODEL_QUESTION.SubjectType.findByValue(question?.stemDesc?.subjectType ?: DEFAULT_INT) ?: MODEL_QUESTION.SubjectType.ST_Unknown,
            MODEL_QUESTION.QuestionStyle.findByValue(question?.questionStyle ?: DEFAULT_INT) ?: MODEL_QUESTION.QuestionStyle.QS_Single,
            Model_Common.QuestionStructureType.findByValue(question?.stemDesc?.questionStructureType ?: DEFAULT_INT) ?: Model_Common.QuestionStructureType.QST_OtherOrUnknown,
        )
        questionTypeState.value = updateQuestionTypeData
    }

    /**
     * Returns whichever side exists when only one has copilot info; when both do, the target
     * object is changed in place and returned.
     */
    fun mergeCopilotInfo(target: PB_QUESTION.Question?, source: PB_QUESTION.Question?): PB_QUESTION.QuestionCopilotInfo? {
        if (source?.questionCopilotInfo == null) return target?.questionCopilotInfo

        val targetCopilotInfo = target?.questionCopilotInfo
        val sourceCopilotInfo = source.questionCopilotInfo

        if (targetCopilotInfo == null) return sourceCopilotInfo

        // A source field overwrites the target only when it carries a value: a non-empty entry
        // list, a non-zero status, or an entrance with a type.
        targetCopilotInfo.run {
            if (!sourceCopilotInfo.shortCutEntries.isNullOrEmpty()) {
                shortCutEntries = sourceCopilotInfo.shortCutEntries
            }

            if (sourceCopilotInfo.nextReSolveStatus != 0) {
                nextReSolveStatus = sourceCopilotInfo.nextReSolveStatus
            }

            if (sourceCopilotInfo.aiTutorEntrance?.entranceType != null) {
                aiTutorEntrance = sourceCopilotInfo.aiTutorEntrance
            }
        }
        return targetCopilotInfo
    }

    /**
     * With newSolutions the new list wins, but tutor solutions keep the old object with the same
     * id; otherwise the old list is updated in place from extraQuestionSolutions.
     */
    fun mergeSolutions(
        oldSolutions: MutableList<PB_QUESTION.Solution>?,
        newSolutions: MutableList<PB_QUESTION.Solution>?,
        extraQuestionSolutions: MutableList<PB_QUESTION.Solution>?
    ): MutableList<PB_QUESTION.Solution>? {
        if (oldSolutions == null) {
            // With no old list, the new list is returned as is; failing that, only the tutor
            // solutions from the extra list are kept, or an empty list.
            return newSolutions ?: (extraQuestionSolutions?.filterTo(ArrayList()) { it.isTutorSolution() } ?: ArrayList())
        }

        // 处理 newSolutions
        if (newSolutions != null) {
            // The new list itself is changed and returned.
            newSolutions.forEachIndexed { index, solution ->
                if (solution.isTutorSolution()) {
                    oldSolutions.find { it.solutionID == solution.solutionID }?.let { exitTutor ->
                        newSolutions[index] = exitTutor
                    }
                }
            }
            return newSolutions
        }

        // 处理 extraQuestionSolutions
        extraQuestionSolutions?.forEach { solution ->
            if (solution.isTutorSolution()) {
                // A tutor solution replaces only old entries with the same id and is never
                // appended.
                oldSolutions.forEachIndexed { index, oldSolution ->
                    if (oldSolution.solutionID == solution.solutionID) {
                        oldSolutions[index] = solution
                    }
                }
            } else if (solution.solutionType == 11) {
                // replaces the type 11 solution with the same id, or appends it
                oldSolutions.replaceOrAdd(solution) { old, new ->
                    old.solutionID == new.solutionID && old.solutionType == 11
                }
            }
        }

        // The same list object that came in, now updated.
        return oldSolutions
    }

}
