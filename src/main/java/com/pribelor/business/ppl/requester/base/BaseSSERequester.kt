/*
 * Runs a server-sent-event question request and keeps one merged question model current for
 * observers. startRequest picks a URL and body from the subclass hooks and posts them through
 * SSENet. RequestCallback turns the stream callbacks into writes on questionLiveData,
 * chunkLiveData, loadState and logId, most of them inside main-thread blocks, and forwards every
 * callback to the subclass listener from getSSECallback. Full-question events, refreshSolution and
 * the end of the stream call requestExtraParams, whose RPC result is folded back through
 * mergeQuestion, with mergeSolutions and mergeCopilotInfo deciding which side's fields win.
 * onStart resets the shared per-request state (tracer, start time, needsExtraRefresh, load state)
 * that the later callbacks read.
 */
package com.pribelor.business.ppl.requester.base

import androidx.lifecycle.MutableLiveData
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.pribelor.business.ppl.requester.QuestionSSERequester
import com.pribelor.business.ppl.requester.QuestionTypeData
import com.pribelor.business.ppl.uitls.isTutorSolution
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
import com.ss.android.common.utility.extension.setValueSafe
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
 * Base class for SSE question/solution request.
 */
abstract class BaseSSERequester(questionRequesterID: String) {
    /**
     * Returned by getRequestType unless a subclass overrides it, and passed to the request-result
     * logs.
     */
    @JvmField
    val requestType = "base"
    companion object {

        /**
         * Merges the local solution list with either a full list or a streaming list from the
         * other side. When both are given, the full list wins. Despite the nullable return type,
         * every branch returns a non-null list. mergeQuestion passes the incoming list as the full
         * list for SSE updates and as the streaming list for extra-param updates.
         */
        fun mergeSolutions(
            thisSolutionList: MutableList<PB_QUESTION.Solution>?,
            thatFullSolutionList: MutableList<PB_QUESTION.Solution>?,
            thatStreamingSolutionList: MutableList<PB_QUESTION.Solution>?
        ): MutableList<PB_QUESTION.Solution>? {

            // With no local list, the full list is returned as is. Otherwise a new list of only
            // the tutor entries of the streaming list is returned, or an empty list. Example:
            // local null, full null, streaming [A(tutor), B] gives a new list [A].
            return if (thisSolutionList == null) {
                thatFullSolutionList ?: thatStreamingSolutionList?.filter {
                    it.isTutorSolution()
                }?.toMutableList() ?: mutableListOf()
            } else {
                if (thatFullSolutionList != null) {
                    // The incoming full list is mutated in place and returned. Only its tutor
                    // entries can be swapped for the local instance with the same solutionID.
                    // Every other entry, and the order, come from the incoming side.
                    thatFullSolutionList.forEachIndexed { srcIndex, solution ->
                        // 包含 aiTutorV2 的列表，用本地列表覆盖
                        if (solution.isTutorSolution()) {
                            // 找到本地缓存的当前solution
                            val existSolution = thisSolutionList.firstOrNull {
                                it.solutionID == solution.solutionID
                            }
                            // 覆盖
                            existSolution?.let {
                                thatFullSolutionList[srcIndex] = existSolution
                            }

                        }
                    }
                    thatFullSolutionList
                } else if (thatStreamingSolutionList != null) {
                    // The local list is the base and is mutated in place. A tutor entry overwrites
                    // every local entry with its id, not just the first. A non-tutor entry is
                    // applied only when its type is 11, through replaceOrAdd keyed on id and the
                    // old entry's type. All other incoming entries are dropped.
                    thatStreamingSolutionList.forEach { solution ->
                        // 当前列表为 aiTutorV2，服务端列表覆盖
                        if (solution.isTutorSolution()) {
                            thisSolutionList.forEachIndexed { srcIndex, tempSolution ->
                                if (tempSolution.solutionID == solution.solutionID) {
                                    thisSolutionList[srcIndex] = solution
                                }
                            }
                        } else {
                            if (solution.solutionType == 11) {
                                thisSolutionList.replaceOrAdd(solution) { old, new ->
                                    old.solutionID == new.solutionID && old.solutionType == 11
                                }
                            }
                        }
                    }
                    thisSolutionList
                } else {
                    // With no other list, the local list comes back unchanged.
                    thisSolutionList
                }
            }
        }

        /**
         * The requestId argument is never passed here, so the query goes through the id-string
         * branch of startRequest. If both ids are null, it falls to the subclass default URL and
         * body.
         */
        fun refreshQuestion(questionRequester: QuestionSSERequester, questionId: String? = null) {
            questionRequester.requestCount++
            val questionIdWithFallback = questionId ?: questionRequester.questionView.value?.questionId?.toString()
            startRequest(
                questionRequester,
                questionIdWithFallback,
                isRefresh = true
            )
        }

        /**
         * Branch precedence: a non-null requestQuestionId beats questionId, and a null or empty
         * questionId falls to the default builders. Example: questionId "" with no
         * requestQuestionId uses buildRequestUrl and buildRequestBody.
         */
        fun startRequest(
            requester: BaseSSERequester,
            questionId: String? = null,
            requestQuestionId: Long? = null,
            isRefresh: Boolean = false,
            queryFlag: Int? = null
        ) {
            val (url, req) = when {
                requestQuestionId != null -> {
                    val url = requester.buildRequestUrlById()
                    val req = requester.buildQueryRequestById(requestQuestionId, queryFlag, questionId)
                    url to req
                }
                !questionId.isNullOrEmpty() -> {
                    // prepareRequest is called only on this branch, and always before
                    // createQueryRequest.
                    requester.prepareRequest()
                    "/ehi/question/streaming/query_v2" to requester.createQueryRequest(questionId)
                }
                else -> {
                    requester.buildRequestUrl() to requester.buildRequestBody()
                }
            }

            // Stored before posting so that the error and result logs in RequestCallback report
            // this request's URL.
            requester.currentUrl = url
            // Each call builds a fresh RequestCallback that carries this request's isRefresh flag
            // into every load state it emits.
            SSENet.postEventStream(url,
                req,
                SOLVE_EVENT.SolveEvent::class.java,
                SettingManagerDelegator.exceptionOptSettings().sseTimeOut,
                RequestCallback(
                    requester,
                    isRefresh
                )
            )

        }

        /**
         * Mutates the solution objects inside the current question without calling setValue, so
         * observers are not notified by this method itself. It returns silently when there is no
         * question or no solution whose id, as a string, matches solutionId.
         */
        fun refreshLocalSolutionState(
            questionRequester: QuestionSSERequester,
            solutionId: String,
            answerId: String? = null,
            feedbackType: Int? = null,
            gptStatus: Int? = null,
        ) {
            val question = questionRequester.questionView.value ?: return
            val targetSolution = question.solutions?.firstOrNull {
                solutionId == it.solutionID.toString()
            } ?: return
            // A null answerId never equals an id string, so a feedbackType passed without answerId
            // changes nothing.
            if (feedbackType != null) {
                // only the first answer with a matching id is updated
                targetSolution.answerExts.orEmpty().firstOrNull {
                    it.answerID.toString() == answerId
                }?.feedbackType = feedbackType
            }
            if (gptStatus != null) {
                Logger.d(questionRequester.getLogTag(), "refreshLocalSolutionState, gptStatus: $gptStatus")
                targetSolution.solutionStatus = gptStatus
            }
        }

        /**
         * Question id used when a non-empty questionId string fails to parse.
         */
        private const val ZERO_VALUE = 0

        /**
         * 拉取协议数据
         *
         * @param questionId            题目id
         * @param isRequestFinalData    请求是在完整链路返回后，用于获取可以轻量数据
         */
        fun requestExtraParams(
            requester: BaseSSERequester,
            questionId: String? = null,
            isRequestFinalData: Boolean = false
        ) {
            logSolvingEventDefault(
                "getExtra: questionID=$questionId, isRequestFinalData=$isRequestFinalData, extraParamAvailable=${requester.extraParamAvailable}",
                requester.getLogTag()
            )

            // A null or empty id falls back to the current question's id, or aborts with a log
            // when there is none. An unparsable id is reported and replaced by 0, and the request
            // is still sent. Example: "abc" sends questionID 0.
            val questionIdLong = if (questionId.isNullOrEmpty()) {
                requester.questionLiveData.value?.questionId ?: run {
                    logSolvingEventDefault(
                        "getExtra: isRequestFinalData=$isRequestFinalData, questionId=null",
                        requester.getLogTag()
                    )
                    return
                }
            } else {
                questionId.toLongOrNull() ?: run {
                    ErrorReporter.e("[requestExtraParams] questionId($questionId) parse error")
                    ZERO_VALUE.toLong()
                }
            }
            val request = PB_QUESTION.GetQuestionV2Req().apply { this.questionID = questionIdLong }

            // Asynchronous. The callback carries isRequestFinalData so that success and failure
            // are handled differently for the end-of-stream fetch.
            Pb_I_Service.getQuestionExtraAsync(request, ExtraParamsCallback(requester, isRequestFinalData))
        }

        /**
         * With no incoming copilot info, the local object, possibly null, is kept. With no local
         * object, the incoming one is used whole. Otherwise the local object is mutated and
         * returned. It takes shortcut entries only when they are non-empty, nextReSolveStatus only
         * when it is non-zero, and aiTutorEntrance only when its entranceType is set.
         */
        private fun mergeCopilotInfo(
            thisQuestion: PB_QUESTION.Question?,
            thatQuestion: PB_QUESTION.Question?
        ): PB_QUESTION.QuestionCopilotInfo? {
            val thatCopilotInfo = thatQuestion?.questionCopilotInfo ?: return thisQuestion?.questionCopilotInfo
            return thisQuestion?.questionCopilotInfo?.apply {
                if (thatCopilotInfo.shortCutEntries?.isNotEmpty() == true) {
                    shortCutEntries = thatCopilotInfo.shortCutEntries
                }
                if (thatCopilotInfo.nextReSolveStatus != 0) {
                    nextReSolveStatus = thatCopilotInfo.nextReSolveStatus
                }
                if (thatCopilotInfo.aiTutorEntrance?.entranceType != null) {
                    aiTutorEntrance = thatCopilotInfo.aiTutorEntrance
                }
            } ?: thatCopilotInfo
        }
    }

    /**
     * Set true at every stream start. While it is true, full-question events and refreshSolution
     * both re-request extra params. No shown code clears it.
     */
    @Volatile
    var needsExtraRefresh: Boolean = true

    /**
     * Becomes true only after a successful final-data extra fetch that returned a question.
     */
    @Volatile
    var extraParamAvailable: Boolean = false
    /**
     * Key under which register stores this instance in RequesterRegistry.requesterCache.
     */
    val requesterID: String = questionRequesterID

    /**
     * These three settings are read once at construction, so later setting changes do not affect
     * an existing requester. This one lets onFinish turn a lingering BareLoadState into an error
     * state.
     */
    private val resetLoadingOnFinish =
        SettingManagerDelegator.solvingSettings().sseFinishWithoutDoneFix
    /**
     * When on, eventType 99 is reported as a non-retryable error instead of going through the
     * question-id check.
     */
    private val useServerErrorCheck =
        SettingManagerDelegator.solvingSettings().queryV2_99Fix
    /**
     * Decides in onStart whether a TimeChecker is created for the request.
     */
    private val trackingEnabled = SettingManagerDelegator.solvingSettings().enableSseTimeChecker

    val loadState = MutableLiveData<SSELoadState?>()
    /**
     * Each *View field is the same MutableLiveData instance, not a read-only wrapper, so writes
     * through it reach the same observers.
     */
    val loadStateView = loadState

    val questionLiveData = MutableLiveData<PB_QUESTION.Question?>()
    val questionView = questionLiveData

    val chunkLiveData = MutableLiveData<SOLVE_EVENT.Chunk?>()
    val chunkView = chunkLiveData

    val logId = MutableLiveData<String?>()

    val questionTypeLiveData = MutableLiveData<QuestionTypeData>()
    val questionTypeView = questionTypeLiveData

    /**
     * Starts false and is set true once an extra fetch succeeds, or when a non-final fetch fails.
     * Nothing here resets it.
     */
    private val extraLoadedFlag = MutableLiveData<Boolean?>(false)
    val extraLoadedFlagView = extraLoadedFlag
    /**
     * Holds the raw question from the last full-question event, not the merged one, and is cleared
     * at each stream start.
     */
    val questionState: MutableStateFlow<PB_QUESTION.Question?> = MutableStateFlow(null)
    val questionFlow: StateFlow<PB_QUESTION.Question?> = questionState.asStateFlow()

    var currentUrl: String = ""
    /**
     * Set in onStart and passed to the result logs so that they can measure the request duration.
     */
    var startTimeMillis: Long = 0
    var lastSyncTime = -1L
    var requestCount = 0L
    /**
     * Replaced on each onStart. It receives event types plus -99, -100 and -101 before
     * reportDuration is called.
     */
    private var requestTracer: TimeChecker? = null

    /**
     * Subclass hooks. startRequest decides which URL and body pair is used.
     */
    abstract fun prepareRequest()
    abstract fun buildQueryRequestById(
        requestQuestionId: Long,
        queryFlag: Int?,
        questionId: String?
    ): SOLVE_EVENT.QueryV2Req
    abstract fun buildRequestUrlById(): String
    abstract fun buildRequestUrl(): String

    abstract fun buildRequestBody(): Any
    abstract fun createQueryRequest(it: String?): SOLVE_EVENT.QueryV2Req

    /**
     * Null questions or unknown raw values fall back to ST_Unknown, QS_Single and
     * QST_OtherOrUnknown. It writes with setValue, which LiveData requires on the main thread.
     */
    fun updateQuestionType(question: PB_QUESTION.Question?) {
        val subjectType = MODEL_QUESTION.SubjectType.findByValue(question?.stemDesc?.subjectType ?: 0)
            ?: MODEL_QUESTION.SubjectType.ST_Unknown
        val questionStyle = MODEL_QUESTION.QuestionStyle.findByValue(question?.questionStyle ?: 0)
            ?: MODEL_QUESTION.QuestionStyle.QS_Single
        val structureType =
            Model_Common.QuestionStructureType.findByValue(question?.stemDesc?.questionStructureType ?: 0)
                ?: Model_Common.QuestionStructureType.QST_OtherOrUnknown
        questionTypeLiveData.value = QuestionTypeData(subjectType, questionStyle, structureType)
    }

    open fun getRequestType(): String{
        return requestType
    }
    /**
     * Starts with no ids, so the first request always uses buildRequestUrl and buildRequestBody.
     */
    fun register() {
        RequesterRegistry.requesterCache[requesterID] = this
        startRequest(this)
    }
    abstract fun getLogTag(): String

    /**
     * A null incoming question is ignored. With no local question, the incoming one is stored as
     * is. Otherwise the merge direction depends on fromSSE. Both directions copy the same eight
     * display fields from the SSE question to the extra-param question.
     */
    fun mergeQuestion(
        thatQuestion: PB_QUESTION.Question?,
        fromSSE: Boolean,
        sourceLogString: String
    ) {
        if (thatQuestion == null) {
            return
        }
        val thisQuestion = questionLiveData.value
        if (thisQuestion == null) {
            questionLiveData.value = thatQuestion
            return
        }
        // The local object survives and takes the incoming fields, so observers keep the same
        // instance.
        if (fromSSE) { // streaming
            thisQuestion.apply {
                coverImage = thatQuestion.coverImage
                markedImage = thatQuestion.markedImage
                ocrTextInfo = thatQuestion.ocrTextInfo
                versionCode = thatQuestion.versionCode
                versionName = thatQuestion.versionName
                userSetting = thatQuestion.userSetting
                questionStyle = thatQuestion.questionStyle
                multiImageInfos = thatQuestion.multiImageInfos
                questionCopilotInfo = mergeCopilotInfo(thisQuestion, thatQuestion)
                // Inside apply, solutions is the local list. The incoming list is passed as the
                // full list and becomes the base, with local tutor entries put back in.
                solutions = mergeSolutions(solutions, thatQuestion.solutions, null)

            }
            questionLiveData.value = thisQuestion
        } else {//full
            // The incoming object replaces the local one, but takes the local display fields back.
            // mergeCopilotInfo may mutate the local copilot info and hand that object to the new
            // question.
            thatQuestion.apply {
                coverImage = thisQuestion.coverImage
                markedImage = thisQuestion.markedImage
                ocrTextInfo = thisQuestion.ocrTextInfo
                versionCode = thisQuestion.versionCode
                versionName = thisQuestion.versionName
                userSetting = thisQuestion.userSetting
                questionStyle = thisQuestion.questionStyle
                multiImageInfos = thisQuestion.multiImageInfos
                questionCopilotInfo = mergeCopilotInfo(thisQuestion, thatQuestion)
                // The local list is the base here. Incoming tutor entries overwrite, type-11
                // entries are replaced or added, and other incoming non-tutor entries are dropped.
                solutions = mergeSolutions(thisQuestion.solutions, null, thatQuestion.solutions)
            }
            questionLiveData.value = thatQuestion
        }
        logSolvingEventDefault(
            "mergeQuestion: source=$sourceLogString, fromSSE=$fromSSE",
            getLogTag()
        )
    }


    abstract fun onQuestionUpdated()

    /**
     * Replaces the first matching solution or appends a new one, then stores the question again so
     * that observers fire. It does nothing without a solution or a current question.
     */
    fun refreshSolution(solution: PB_QUESTION.Solution?){
        if (solution == null) {
            return
        }
        val question = questionLiveData.value ?: return
        val solutions = question.solutions ?: arrayListOf()

        // The first entry matches on the same id. For an incoming type of 1, 2 or 6, it also
        // matches if it has a non-zero lock id. It also matches on an equal non-null
        // solveModelKey. Example: incoming type 2 with a new id against [X(lockID 5)] replaces X.
        val solutionIndex =
            solutions.indexOfFirst {
                it.solutionID == solution.solutionID
                        ||
                        (
                                (solution.solutionType == 1
                                        || solution.solutionType == 2
                                        || solution.solutionType == 6)
                                && (it.solutionLock != null && it.solutionLock.lockID != 0L)
                        )
                        ||
                        (solution.userSolutionSetting?.solveModelKey != null
                                &&
                                it.userSolutionSetting?.solveModelKey == solution.userSolutionSetting?.solveModelKey)
            }

        if (solutionIndex < 0) {
            solutions.add(solution)
        } else {
            solutions[solutionIndex] = solution
        }
        question.solutions = solutions
        questionLiveData.value = question
        logSolvingEventDefault(
            "refreshSolutionWhileStreaming: ${questionLiveData.value?.solutions?.map { it.solutionID }.toString()}",
            getLogTag()
        )

        // A mid-stream solution update can change server-side extras, so these are fetched again
        // while the flag is set.
        if (needsExtraRefresh) {
            requestExtraParams(this)
        }
    }

    /**
     * Turns incremental chunks into full text. If the previous chunk has the same solution, the
     * new content is appended to it. Otherwise the stored answer text of that solution's first
     * answerExt is the seed. Example: stored "Hi" plus " there" gives "Hi there", and a later "!"
     * gives "Hi there!".
     */
    fun onStreamChunk(newChunk: SOLVE_EVENT.Chunk?) {
        //准备要刷新的数据
        val newChunk = newChunk ?: return
        val solutionID = newChunk.solutionID ?: return
        val oldContent = chunkView.value?.takeIf { solutionID == it.solutionID }?.content
        val cache = if (oldContent.isNullOrEmpty()) {
            (questionLiveData.value?.solutions?.firstOrNull {
                solutionID == it.solutionID.toString()
            }?.answerExts.orEmpty().firstOrNull()?.answer?.answerText ?: "") +
                    (newChunk.content ?: "")
        } else {
            oldContent + (newChunk.content ?: "")
        }

        // The incoming chunk object is overwritten with the accumulated text before it is
        // published.
        newChunk.content = cache
        chunkLiveData.setValueSafe(newChunk)

        // On the done chunk, the solution's result type is set to 1 and the accumulated text is
        // written into its first answerExt's answer. An Answer is created when it is missing.
        // Nothing is written when the solution has no answerExts.
        if (newChunk.isDone) {
            Logger.d(getLogTag(), "streamChunkOfCreate, chunk isDone")

            // solution -- answer -- answerText
            val content = chunkView.value?.content
            Logger.d(getLogTag(), "rewriteGptAnswerText: $content")

            questionLiveData.value?.solutions?.firstOrNull { it.solutionID.toString() == solutionID }?.also {
                it.solutionResultType = 1

                val answerExt = it.answerExts?.firstOrNull()

                if (answerExt != null) {
                    if (answerExt.answer != null) {
                        Logger.d(getLogTag(), "rewriteGptAnswerText, answer != null, direct assignment")
                        answerExt.answer?.answerText = content
                    } else {
                        Logger.d(
                            getLogTag(),
                            "rewriteGptAnswerText, answer == null, create an answer and then assign it"
                        )
                        answerExt.answer = PB_QUESTION.Answer().apply {
                            answerText = content
                        }
                    }
                }
            }

            // The cast requires this requester to be a QuestionSSERequester. A Kotlin cast throws
            // ClassCastException otherwise.
            refreshLocalSolutionState(
                this as QuestionSSERequester,
                solutionID,
                gptStatus = 10000
            )
        }
    }

    /**
     * Result of requestExtraParams. The returned question is merged as a non-SSE update, so the
     * local solution list stays the base.
     */
    class ExtraParamsCallback(
        val requester: BaseSSERequester,
        private val isRequestFinalData: Boolean,
    ) : RpcCallback<PB_QUESTION.GetQuestionV2Resp?> {
        override fun onSuccess(data: PB_QUESTION.GetQuestionV2Resp?) {
            logSolvingEventDefault(
                "getExtra onSuccess: data=$data, isRequestFinalData=$isRequestFinalData",
                requester.getLogTag()
            )
            data?.question?.let { question ->
                requester.mergeQuestion(question, false, "[extra]")

                // Only the end-of-stream fetch closes the tracer, with -101, and sets
                // extraParamAvailable.
                if (isRequestFinalData) {
                    requester.requestTracer?.pushEvent(-101)
                    requester.requestTracer?.reportDuration()

                    requester.extraParamAvailable = true
                }
            }
            // Runs even when the response has no question, so observers learn the fetch ended
            // either way.
            MainThreadUtils.runOnMainThread {
                requester.extraLoadedFlag.setValueSafe(true)
            }
        }

        override fun onError(error: RpcException) {
            logSolvingEventDefault(
                "getExtra onError: error=${error?.cause}, isRequestFinalData=$isRequestFinalData",
                requester.getLogTag()
            )
            // A failed final fetch leaves extraLoadedFlag unchanged. A failed mid-stream fetch
            // still marks it loaded.
            if (!isRequestFinalData) {
                MainThreadUtils.runOnMainThread {
                    requester.extraLoadedFlag.setValueSafe(true)
                }
            }
        }
    }

    abstract fun getSSECallback(): SseEventListener<SOLVE_EVENT.SolveEvent>

    /**
     * One instance exists per request. It maps SSENet callbacks onto this requester's state and
     * forwards each one to the subclass listener from getSSECallback.
     */
    class RequestCallback(
        private val requester: BaseSSERequester,
        private val isRefresh: Boolean
    ) : SseEventListener<SOLVE_EVENT.SolveEvent> {

        // The load state and the failure log are updated inside a main-thread block. The subclass
        // onError call sits outside that block.
        fun reportError(
            msg: String?,
            eventType: Int,
            code: Int,
            canRetry: Boolean
        ) {
            logSolvingEventDefault(
                "SSE onError: eventType=${eventType}, code=${code}, msg=${msg}",
                requester.getLogTag()
            )
            MainThreadUtils.runOnMainThread {
                requester.loadState.value = SSELoadState.ProgressLoadState(
                    code,
                    isRefresh,
                    canRetry
                )
                // 整体sse请求流程失败
                logRequestResult(
                    requester.currentUrl,
                    eventType,
                    code,
                    msg ?: "",
                    requester.startTimeMillis,
                    requester.logId.value,
                    requester.getRequestType(),
                    false
                )
            }
            requester.getSSECallback().onError(
                code,
                msg
            )
        }

        // Schedules the final extra fetch. If the setting is on and no terminal event replaced the
        // BareLoadState set in onStart, it switches to ProgressLoadState with code -1 and no
        // retry.
        override fun onFinish() {
            logSolvingEvent("SSE onFinish", requester.getLogTag(),
                mapOf("extra" to "${requester.loadState.value}"),)
            MainThreadUtils.runOnMainThread {
                logSolvingEvent("SSE onFinish Run", requester.getLogTag(),
                    mapOf("extra" to "${requester.loadState.value}"),)
                requestExtraParams(requester, isRequestFinalData = true)
                if(requester.resetLoadingOnFinish && requester.loadState.value is SSELoadState.BareLoadState){
                    requester.loadState.value =
                        SSELoadState.ProgressLoadState(
                            -1,
                            isRefresh,
                            false
                        )
                }
            }
            // The tracer closes with -100 here. onError closes it with -99, and the final extra
            // fetch closes it with -101.
            requester.getSSECallback().onFinish()
            // 监控问答流程流逝
            requester.requestTracer?.pushEvent(-100)
            requester.requestTracer?.reportDuration()

        }

        override fun onGetLogID(log: String) {
            Logger.d(requester.getLogTag(), "onGetLogID: ${log.toInternalLogStr(false)}")

            // Stored so that reportError and the finish-event logs can attach the request's log
            // id.
            MainThreadUtils.runOnMainThread {
                this.requester.logId.value = log
            }
            requester.getSSECallback().onGetLogID(log)
        }

        override fun onChunk(data: String) {
            requester.getSSECallback().onChunk(data)
        }

        // A fresh tracer is created per request, and only when tracking is on. Its clock starts
        // before the subclass onPrepare runs.
        override fun onStart() {
            requester.requestTracer = if (requester.trackingEnabled) {
                TimeChecker(requester.getLogTag(), "query_v2")
            } else {
                null
            }
            // 监控问答流程流逝
            requester.requestTracer?.lastEventTime?.set(System.currentTimeMillis())
            requester.getSSECallback().onPrepare()
            logSolvingEventDefault("SSE onStart", requester.getLogTag())
            requester.startTimeMillis = System.currentTimeMillis()
            requester.needsExtraRefresh = true

            // Clears the previous request's raw question and chunk, and sets BareLoadState, which
            // onFinish checks to detect a stream that ended without a terminal event.
            MainThreadUtils.runOnMainThread {
                requester.questionState.update { null }
                requester.chunkLiveData.setValueSafe(null)
                requester.loadState.value = SSELoadState.BareLoadState(isRefresh)
            }

            requester.getSSECallback().onStart()
        }


        override fun onEvent(data: SOLVE_EVENT.SolveEvent?) {
        }

        override fun onPrepare() {
        }

        override fun onError(code: Int, msg: String?) {
            // A transport error has no event type, so it is logged as -1 and marked retryable.
            reportError(msg, -1, code, true)

            // 监控问答流程流逝
            requester.requestTracer?.pushEvent(-99)
            requester.requestTracer?.reportDuration()
        }

        // The subclass onEvent runs before the built-in handling and onStreamOutput runs after it.
        // The tracer then records the event type.
        override fun onStreamOutput(event: SOLVE_EVENT.SolveEvent?) {
            if (event != null) {
                event.logOnStreamOutput(requester.getLogTag())
            }

            requester.getSSECallback().onEvent(event)
            if (event != null) {
                when (event.eventType) {
                    0 -> {
                        logSolvingEventDefault("SSE streaming: invalid", requester.getLogTag())
                    }
                    // The created question replaces the stored one outright, without a merge.
                    1 -> {
                        val question = event.questionCreate?.question
                        logSolvingEventDefault(
                            "SSE streaming: create, questionID=${question?.questionId}",
                            requester.getLogTag()
                        )
                        MainThreadUtils.runOnMainThread {
                            requester.questionLiveData.value = question
                        }
                    }
                    // Stores the raw question, updates the type, and merges it as SSE. It then
                    // notifies the subclass and refreshes extras while the flag is set, all in
                    // that order on the main thread.
                    7 -> {
                        val question = event.fullQuestion?.question
                        logSolvingEventDefault(
                            "SSE streaming: full question, questionID=${question?.questionId}",
                            requester.getLogTag()
                        )
                        MainThreadUtils.runOnMainThread {
                            requester.questionState.update { question }
                            requester.updateQuestionType(question)
                            requester.mergeQuestion(question, true, "[SSE streaming] [FullQuestion]")
                            requester.onQuestionUpdated()
                            if (requester.needsExtraRefresh) {
                                requestExtraParams(requester)
                            }
                        }
                    }
                    // Terminal events. With a stored question id above 0, the state becomes
                    // RetryLoadState, with retry offered only when there are no solutions.
                    // Example: type 8, id 123, 0 solutions gives shouldRetry true. Without an id,
                    // a retryable error is reported.
                    8, 99, 100 -> {
                        logSolvingEventDefault(
                            "SSE streaming: eventType=finish,${
                                event.eventType
                            }",
                            requester.getLogTag()
                        )
                        MainThreadUtils.runOnMainThread {
                            // With the setting on, eventType 99 is always an error without retry,
                            // whatever question was stored.
                            if (requester.useServerErrorCheck && event.eventType == 99) {
                                val serverError = event.error?.baseResp?.error
                                reportError(
                                    serverError?.eMessage ?: "server fail, no question id",
                                    event.eventType,
                                    serverError?.code ?: 0,
                                    false
                                )

                                return@runOnMainThread
                            }

                            val questionId = (requester.questionLiveData.value?.questionId ?: 0L)

                            val solutionSize = (requester.questionLiveData.value?.solutions?.size ?: 0)
                            val serverError = event.error?.baseResp?.error
                            if (questionId > 0L) {
                                requester.loadState.value =
                                    SSELoadState.RetryLoadState(
                                        loading = isRefresh,
                                        shouldRetry = solutionSize == 0,
                                    )
                                logRequestResultWithDefaultMessage(
                                    requester.currentUrl,
                                    event.eventType,
                                    serverError?.code ?: 0,
                                    requester.startTimeMillis,
                                    requester.logId.value,
                                    requester.getRequestType(),
                                    false,
                                )
                            } else {
                                reportError(
                                    serverError?.eMessage ?: "server fail, no question id",
                                    event.eventType,
                                    serverError?.code ?: 0,
                                    true
                                )
                            }

                        }
                    }
                    // Creates copilot info if it is missing and replaces its shortcut entries.
                    // With no current question, the value is set to null again.
                    18 -> {
                        logSolvingEventDefault("SSE streaming: short cut entry", requester.getLogTag())
                        MainThreadUtils.runOnMainThread {
                            val question = requester.questionLiveData.value.apply {
                                if (this?.questionCopilotInfo == null) {
                                    this?.questionCopilotInfo =
                                        PB_QUESTION.QuestionCopilotInfo()
                                }
                                this?.questionCopilotInfo?.shortCutEntries =
                                    event.shortCutEntry?.shortCutEntryList

                            }
                            requester.questionLiveData.value = question
                        }
                    }
                    else -> {}
                }
            }
            requester.getSSECallback().onStreamOutput(event)
            // 监控问答流程流逝
            if (event != null) {
                requester.requestTracer?.pushEvent(event.eventType)
            }
        }

    }

}
