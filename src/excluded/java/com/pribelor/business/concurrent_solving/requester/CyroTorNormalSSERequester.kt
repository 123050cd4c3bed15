package com.pribelor.business.concurrent_solving.requester

import com.pribelor.business.concurrent_solving.contract.CyroTorHistoryExtraStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorNormalUnlockReason
import com.pribelor.business.concurrent_solving.model.CyroTorHandleUtils
import com.pribelor.business.concurrent_solving.model.CyroTorQuestionExtra
import com.pribelor.business.concurrent_solving.model.CyroTorSolutionUtils
import com.pribelor.business.concurrent_solving.model.copyQuestion
import com.pribelor.business.concurrent_solving.model.copyAnswerExt
import com.pribelor.business.concurrent_solving.model.questionIdText
import com.pribelor.business.concurrent_solving.tracker.CyroTorDiagnosticReporter
import com.pribelor.business.concurrent_solving.tracker.CyroTorRequestTraceContext
import com.pribelor.business.concurrent_solving.model.questionIdText
import com.pribelor.business.concurrent_solving.tracker.CyroTorTrackerHolder
import com.pribelor.business.concurrent_solving.tracker.CyroTorTrackerSingleton
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON.ClientMetrics
import com.welsato.h.question.proto.PB_QUESTION.Solution
import com.welsato.h.solve_event.proto.SOLVE_EVENT.QueryAction
import com.welsato.h.solve_event.proto.SOLVE_EVENT.QueryV2Req
import com.welsato.h.solve_event.proto.SOLVE_EVENT.WeblinkSolveReq
import com.ss.android.common.utility.utils.toInternalLogStr
import com.ss.common.imageupload.ImageCompressUtils
import app.cyrotor.action.CyroTorHistorySnapshot
import app.cyrotor.action.CyroTorState

/**
 * 普通求解单次请求的 SSE 执行器。
 *
 * - 共享 [SolveSession]：主结果与补充结果在此合并。
 * - 请求句柄 [requestHandle]：按代次校验后分发事件。
 * - 历史模式补充快照：由 [historyMode] 控制。
 * - `create` 与 `unlock` 共用 buildRequest，只处理 questionId 与 lockId 的差异。
 */
internal class CyroTorNormalSSERequester(
    internal val params: CyroTorNormalRequestParams,
    internal val requestHandle: CyroTorNormalRequestHandle,
    internal val requestSpec: CyroTorNormalRequestSpec
) : Starter {
    private val ssePoster: SsePoster = SolveEventSseRequester
    private val questionGateway: SolvingSubscriptionClient =
        QuestionProtoRequester
    internal val logger: StatusLogger = CyroTorSseLogger

    /** 无 replace 语义的状态机：IDLE -> IN_FLIGHT，再根据结果回到 IDLE/SUCCEEDED */
    private enum class ExtraRequestState {
        IDLE,
        IN_FLIGHT,
        IN_FLIGHT_RETRY_PENDING,
        SUCCEEDED
    }

    private var streamingExtraState = ExtraRequestState.IDLE
    private var finalExtraState = ExtraRequestState.IDLE
    internal var completed = false

    /**
     * Used to deduplicate subscriptions by question, solution and answer id.
     */
    private val inFlightKeys = mutableSetOf<QuestionIdentity>()
    internal val questionStore = SolveSession(params.requesterId)
    private var latestSolution: Solution? = null

    // 历史补充快照的启用条件
    private val historyMode = requestSpec.questionId != null &&
        params.resolveSource() == "history" &&
        !params.continueBaseSolver &&
        requestSpec.lockId == null
    private var historyExtraStatus = CyroTorHistoryExtraStatus.PENDING

    // 　标识一次普通请求的全生命周期结束
    internal val requestTracker = CyroTorDiagnosticReporter(
        CyroTorRequestTraceContext(
            method = if (requestSpec.questionId != null || params.createInput !is CyroTorRequestInput.Seo) {
                "/ehi/question/streaming/query_v2"
            } else {
                "/ehi/question/streaming/weblink_solve"
            },
            scene = when {
                // An unlock is reported as such even when it is also a retry.
                requestSpec.lockId != null -> "normal_unlock"
                requestSpec.retryTimes > 0 -> "normal_retry"
                else -> params.resolveSource()
            },
            fromSource = params.resolveSource(), // 面向客户端的入口来源（谁触发了本次请求）
            searchType = params.searchType,
            requestStartTimeMs = requestSpec.requestTimestampMs,
            retryCount = requestSpec.retryTimes,
            modelType = "gauth_ai",
            requestId = params.requesterId,
            questionId = requestSpec.questionId
        ),
        diagnosticTerminalType = "normal_request_terminal",
        false,
        tracker = CyroTorTrackerSingleton.instance,
        diagnosticTracker = CyroTorTrackerHolder.stabilityTracker
    )

    // 统一构造 query_v2 请求。
    // - create 路径传 create input；unlock 路径传 transportQuestionId。
    // - metrics/retryTimes 与 lockId 同源来自 [requestSpec]。
    private fun buildQueryV2Request(
        transportQuestionId: String? = null,
        createInput: CyroTorRequestInput? = null
    ): QueryV2Req {
        return QueryV2Req().also { req ->
            transportQuestionId?.let { req.questionID = it }
            // Only the encoded string of the returned pair is sent.
            when (createInput) {
                is CyroTorRequestInput.SingleImage ->
                    req.imageBase64 =
                        ImageCompressUtils.encodeImageToBase64(
                            createInput.localImageData.localImage,
                            ImageCompressUtils.Image2Base64Scene.QUERY_V2
                        ).first

                is CyroTorRequestInput.MultiImage ->
                    req.images = createInput.tosImageList

                is CyroTorRequestInput.Text -> {
                    req.text = createInput.text
                    req.presetQuestionKey = createInput.presetQuestionKey
                }

                is CyroTorRequestInput.Seo ->
                    error("SEO create request must use weblink_solve")

                // Requests by question id carry no input payload.
                null -> Unit
            }
            req.requestID = params.requesterId

            // 继续求解：有 questionId 且非解锁请求时透传 queryAction (type=1)。
            if (transportQuestionId != null && params.continueBaseSolver && requestSpec.lockId == null) {
                req.queryAction = QueryAction().apply { type = 1 }
            }

            // 解锁：unlockId > 0 时透传 lockID；看广告解锁（由 unlockReason 区分）再透传 queryAction (type=2)。
            val unlockId = requestSpec.lockId
            // A zero or negative unlock id sends no lockID, yet it still blocks the continue
            // action and the history mode and is reported as an unlock. Because any unlock id
            // skips the continue branch, type 2 never overwrites type 1.
            if (unlockId != null && unlockId > 0L) {
                req.lockID = unlockId
                if (requestSpec.unlockReason == CyroTorNormalUnlockReason.WATCHED_AD) {
                    req.queryAction = QueryAction().apply { type = 2 }
                }
            }
            // 透传请求时间戳与重试次数。
            req.metrics = ClientMetrics().apply {
                reqTimestampMs = requestSpec.requestTimestampMs
                firstReqTimestampMs = requestSpec.firstRequestTimestampMs
                retryTimes = requestSpec.retryTimes
            }
        }
    }

    // 终态收敛，流程：读快照 -> 若有答案补写终态 -> 上报 -> 通知句柄统一分发 -> 触发补充请求。
    internal fun finishRequest(
        httpStatusCode: Int? = null,
        errorMessage: String? = null
    ) {
        // 若快照已有答案，补写终态状态后重新取快照
        var snapshot = questionStore.snapshot()
        val terminalSolution = snapshot.findSolution()
        // The terminal status is written under the session lock and the snapshot re-read, so the
        // report and the published state below see the rewritten solution.
        if (terminalSolution != null && CyroTorSolutionUtils.hasAnswerContent(terminalSolution)) {
            synchronized(questionStore) {
                CyroTorSolutionUtils.findSolutionOrFallback(
                    questionStore.question,
                    questionStore.solutionId
                )?.let { s ->
                    s.solutionStatus = 10000
                    s.solutionResultType = 1
                }
                snapshot = questionStore.snapshot()
            }
        }

        // 有答案内容的 solution 才视为完成
        val completedSolution = snapshot.findSolution().takeIf {
            it != null && CyroTorSolutionUtils.hasAnswerContent(it)
        }
        // A non-blank string id is preferred; otherwise a positive numeric id is used. For
        // example, an empty string id with numeric id 42 gives "42", and 0 gives null.
        val completedSolutionId = snapshot.findSolution()?.let {
            it.solutionIDStr?.takeUnless { id -> id.isBlank() }
                ?: if (it.solutionID > 0L) it.solutionID.toString() else null
        }

        if (httpStatusCode != null) {
            requestTracker.reportStatus(
                status = httpStatusCode,
                diagnosticState = if (completedSolution != null) "success" else "empty",
                solutionId = completedSolutionId
            )
        } else {
            // Callers must pass either an HTTP status or a message; passing neither throws
            // IllegalArgumentException.
            val message = requireNotNull(errorMessage)
            requestTracker.reportState(
                diagnosticState = if (completedSolution != null) "success" else "empty",
                solutionId = completedSolutionId,
                errorMessage = message,
                diagnosticErrorMessage = ""
            )
        }

        // 仅当前代次可回写请求图诊断状态
        requestSpec.attemptId.let { attemptId ->
            synchronized(requestHandle) {
                // This only leaves the let block; the state update and the final extra fetch below
                // still run for stale attempts.
                if (attemptId != requestHandle.generation) return@let
                requestHandle.tracker.onSolutionReceived(snapshot.question, completedSolution)
            }
        }

        // 有真实答案才发 Finished，否则回退 Idle（不能对空结果误报成功）
        val nextState = if (completedSolution != null) {
            CyroTorState.Finished(
                question = snapshot.question,
                answer = snapshot.answer,
                passthroughSseData = snapshot.passthroughSseData
            )
        } else {
            CyroTorState.Idle
        }
        requestHandle.updateEvent(requestSpec.attemptId, nextState)

        // 把“最终真相”交给补充链路（必要时再补一次请求）
        requestExtra(isFinal = true)
    }

    // create/unlock/retry 共用一套 buildRequest，保证 metrics/retryTimes 同源。
    private fun buildRequest(): Any {
        val transportQuestionId = requestSpec.questionId
        if (transportQuestionId != null) {
            return buildQueryV2Request(transportQuestionId = transportQuestionId)
        }

        val input = requireNotNull(params.createInput) {
            "create input is required for create request"
        }
        return if (input is CyroTorRequestInput.Seo) {
            WeblinkSolveReq().also { req ->
                req.requestID = params.requesterId
                req.sourceLink = input.sourceLink
                req.scene = input.scene
                // weblink_solve 请求不携带 lockId/queryAction，只透传 metrics。
                req.metrics = ClientMetrics().apply {
                    reqTimestampMs = requestSpec.requestTimestampMs
                    firstReqTimestampMs = requestSpec.firstRequestTimestampMs
                    retryTimes = requestSpec.retryTimes
                }
            }
        } else {
            buildQueryV2Request(createInput = input)
        }
    }

    /**
     * 快照派发：面向 UI 的事件出口，不做终态的强制收敛。
     *
     * 绑定 remoteQuestionId，注册 solution 订阅，触发 streaming 补充请求，再按 shouldRefresh 更新请求句柄。
     */
    internal fun deliverSnapshot(
        snapshot: CyroTorNormalAnswerUpdate,
        shouldRefresh: Boolean
    ) {
        // 绑定 remoteQuestionId
        val qid = snapshot.findSolution()?.let { solution ->
            solution.questionID.takeIf { it > 0L }?.toString()
                ?: solution.questionIDStr?.takeUnless { it.isBlank() }
        }
        // Called even when no id is known yet, so the handle may receive null here.
        requestHandle.setRemoteRequestId(requestSpec.attemptId, qid)
        if (!qid.isNullOrBlank()) {
            requestTracker.questionId = qid
        }

        registerSolution(snapshot.findSolution())
        requestExtra(isFinal = false)

        val state =
            CyroTorState.Outputing(snapshot.question, snapshot.answer, snapshot.passthroughSseData, shouldRefresh)
        requestHandle.updateEvent(requestSpec.attemptId, state)
    }

    /**
     * 发布历史模式快照：仅当前代次且 questionId 与远端一致时更新请求句柄的历史状态。
     */
    private fun deliverHistorySnapshot() {
        val questionId = requireNotNull(requestSpec.questionId)
        val snapshot = CyroTorHistorySnapshot(
            questionId = questionId,
            question = questionStore.snapshot().question,
            cymemexSolution = latestSolution?.let({ it.copyAnswerExt() }),
            extraStatus = historyExtraStatus
        )
        synchronized(requestHandle) {
            // Stale attempts, or a handle now bound to another remote question, keep the current
            // history state.
            if (requestSpec.attemptId == requestHandle.generation &&
                snapshot.questionId == requestHandle.remoteRequestId
            ) {
                requestHandle.historyUpdateStateOrNull.value = snapshot
            }
        }
    }

    /**
     * 在 synchronized(this) 内写入历史补充结果：
     * 1. readyWithExtra 时从 batch 的补充解中取满足条件者，更新 latestSolution。
     * 2. 有补充解或 readyOnFetchError 时更新状态：有补充解或 batch 则 READY，否则 FAILED。
     * 3. 发布历史快照。
     */
    @Synchronized
    internal fun applyBatch(
        batch: CyroTorQuestionExtra?,
        readyWithExtra: Boolean,
        readyOnFetchError: Boolean
    ) {
        // Outside history mode this is a no-op, so the start-failure path can call it
        // unconditionally.
        if (!historyMode) return
        if (readyWithExtra) {
            batch?.let { extra ->
                val supplemental = extra.supplementalSolutions.filter {
                    CyroTorHandleUtils.isTypeThree(it)
                }.firstOrNull()
                if (supplemental != null) {
                    latestSolution = supplemental.copyAnswerExt()
                }
            }
            if (latestSolution != null || readyOnFetchError) {
                // A non-null batch gives READY even when it has no qualifying supplemental
                // solution. FAILED needs a final-stage failure with no batch and no earlier
                // supplemental; a failed streaming fetch leaves the status unchanged.
                historyExtraStatus = if (latestSolution != null || batch != null) {
                    CyroTorHistoryExtraStatus.READY
                } else {
                    CyroTorHistoryExtraStatus.FAILED
                }
            }
        }
        deliverHistorySnapshot()
    }

    /**
     * 按 questionId 拉取补充 extra：同步维护状态机，完成后合并结果、推进历史模式快照，必要时重跑。
     */
    internal fun requestExtra(isFinal: Boolean) {
        // The remote id bound from the stream wins over the requested id. If neither parses to a
        // positive number, nothing is fetched and the stage state stays untouched.
        val qid = requestHandle.remoteRequestId?.toLongOrNull()?.takeIf { it > 0L }
            ?: requestSpec.questionId?.toLongOrNull()?.takeIf { it > 0L }
            ?: return
        val shouldStart = synchronized(this) {
            // The streaming and final stages each keep their own state, so the final stage still
            // fetches once even after a streaming fetch succeeded. A request that arrives while
            // one is in flight never starts a second fetch. It only marks one follow-up, and
            // further requests while that mark is set, or after SUCCEEDED, are dropped.
            when (if (isFinal) finalExtraState else streamingExtraState) {
                ExtraRequestState.IN_FLIGHT -> {
                    // 进行中不 replace，挂重跑 token，结束后再补一轮
                    if (isFinal) finalExtraState = ExtraRequestState.IN_FLIGHT_RETRY_PENDING
                    else streamingExtraState = ExtraRequestState.IN_FLIGHT_RETRY_PENDING
                    false
                }

                ExtraRequestState.IN_FLIGHT_RETRY_PENDING -> false
                ExtraRequestState.SUCCEEDED -> false
                ExtraRequestState.IDLE -> {
                    if (isFinal) finalExtraState = ExtraRequestState.IN_FLIGHT
                    else streamingExtraState = ExtraRequestState.IN_FLIGHT
                    true
                }
            }
        }
        if (!shouldStart) return

        questionGateway.fetchResult(qid) { batch ->
            val filteredBatch = batch?.takeIf { b ->
                val expectedId = qid.toString()
                val batchQuestionId = b.metadata.questionIdText
                // A batch whose metadata, or any supplemental solution, names a different question
                // id is dropped as a whole and treated like a failed fetch. Missing ids are
                // accepted, so a batch with no id text at all passes.
                if (batchQuestionId != null && batchQuestionId != expectedId) return@takeIf false
                b.supplementalSolutions.none {
                    val supplementalQuestionId = it.questionIdText
                    supplementalQuestionId != null && supplementalQuestionId != expectedId
                }
            }
            val shouldRetry = synchronized(this) {
                val state = if (isFinal) finalExtraState else streamingExtraState
                // A follow-up runs only when this fetch produced nothing and another request
                // arrived meanwhile. Any usable batch moves the stage to SUCCEEDED and discards
                // the pending mark; a failure without the mark returns the stage to IDLE, so a
                // later call can try again.
                val retry = filteredBatch == null && state == ExtraRequestState.IN_FLIGHT_RETRY_PENDING
                val succeeded = filteredBatch != null
                val nextState = if (succeeded) ExtraRequestState.SUCCEEDED else ExtraRequestState.IDLE
                if (isFinal) finalExtraState = nextState
                else streamingExtraState = nextState
                retry
            }
            val extraCompletedParams = mapOf(
                "stage" to (if (isFinal) "final" else "streaming"),
                "success" to (if (filteredBatch != null) 1 else 0)
            )
            requestTracker.diagnosticTracker.track(
                "normal_extra_completed",
                requestTracker.buildBaseParams() + extraCompletedParams
            )
            val updatedSnapshot = synchronized(questionStore) {
                if (filteredBatch != null) {
                    val metadata =
                        filteredBatch.metadata.copyQuestion()
                    // An empty supplemental list keeps the solutions already stored instead of
                    // clearing them.
                    if (filteredBatch.supplementalSolutions.isNotEmpty()) {
                        questionStore.solutionList =
                            filteredBatch.supplementalSolutions.mapTo(mutableListOf()) { it.copyAnswerExt() }
                    }
                    val currentQuestion = questionStore.question
                    metadata.solutions =
                        SolveSession.mergeSolutions(
                            currentQuestion?.solutions.orEmpty(),
                            questionStore.solutionList
                        )
                    // The fetched metadata takes the locally known images, OCR text, version,
                    // settings and style. Copilot info is merged rather than replaced.
                    if (currentQuestion != null) {
                        metadata.coverImage = currentQuestion.coverImage
                        metadata.markedImage = currentQuestion.markedImage
                        metadata.ocrTextInfo = currentQuestion.ocrTextInfo
                        metadata.versionCode = currentQuestion.versionCode
                        metadata.versionName = currentQuestion.versionName
                        metadata.userSetting = currentQuestion.userSetting
                        metadata.questionStyle = currentQuestion.questionStyle
                        metadata.multiImageInfos = currentQuestion.multiImageInfos
                        metadata.questionCopilotInfo =
                            SolveSession.mergeCopilotInfo(
                                currentQuestion.questionCopilotInfo,
                                metadata.questionCopilotInfo
                            )
                    }
                    // Set before replacing the question so the chunk content re-applied below
                    // merges into existing solutions.
                    questionStore.mergeWithExisting = true
                    questionStore.question = metadata
                    metadata.solutions?.forEach(
                        questionStore::applyChunkContent
                    )
                    // A merged result without any solution publishes nothing.
                    questionStore.snapshot().takeIf { it.findSolution() != null }
                } else null
            }

            // Runs for success and failure alike. Only the final stage may turn a failed fetch
            // into a terminal history status.
            applyBatch(
                batch = filteredBatch,
                readyWithExtra = true,
                readyOnFetchError = isFinal
            )
            if (shouldRetry) requestExtra(isFinal = isFinal)

            val solution = updatedSnapshot?.findSolution() ?: return@fetchResult
            // Once the handle already shows Finished, the merged result is republished as
            // Finished. Before that, it goes out as Outputting without refresh, unless this
            // attempt is already terminal.
            if (isFinal && requestHandle.eventState.value is CyroTorState.Finished) {
                registerSolution(solution)
                requestHandle.updateEvent(
                    requestSpec.attemptId,
                    CyroTorState.Finished(
                        question = updatedSnapshot.question,
                        answer = updatedSnapshot.answer,
                        passthroughSseData = updatedSnapshot.passthroughSseData
                    )
                )
            } else if (!requestHandle.isCurrentTerminal(requestSpec.attemptId)) {
                deliverSnapshot(updatedSnapshot, shouldRefresh = false)
            }
        }
    }

    override fun start(): Boolean {
        // Any failure while building or posting, such as SEO input routed to query_v2 or missing
        // create input, becomes a Failed state and a false return instead of an exception.
        return try {
            // Must match the request type chosen in buildRequest: only a create with SEO input
            // goes to weblink_solve.
            val path =
                if (requestSpec.questionId != null || params.createInput !is CyroTorRequestInput.Seo) {
                    "/ehi/question/streaming/query_v2"
                } else {
                    "/ehi/question/streaming/weblink_solve"
                }
            val request = buildRequest()
            ssePoster.post(
                NormalSolveSseCallback(this),
                request,
                path
            )
            // 已有 questionId 时立即并发拉取补充 extra。
            if (requestSpec.questionId != null) {
                // With a known question the extra fetch starts alongside the stream instead of
                // waiting for the first snapshot.
                requestExtra(isFinal = false)
            }
            true
        } catch (t: Throwable) {
            logger.error(
                "start normal request failed: ${t.message.orEmpty().toInternalLogStr(false)}"
            )
            requestTracker.reportError(-1, errorMessage = t.message.orEmpty())
            requestHandle.updateEvent(
                requestSpec.attemptId,
                CyroTorState.Failed(t.message.orEmpty())
            )
            // 启动失败时收敛历史补充状态
            applyBatch(null, readyWithExtra = true, readyOnFetchError = true)
            false
        }
    }

    /**
     * 将 solution 转为 QuestionIdentity 并订阅，仅处理满足条件且未锁定者。
     * inFlightKeys 去重，避免重复订阅。
     */
    private fun registerSolution(solution: Solution?) {
        solution ?: return
        if (!CyroTorSolutionUtils.isSolvableByModel(solution)) return
        // Locked solutions are never subscribed.
        if (solution.solutionLock?.status == 1) return

        val questionId = solution.questionID.takeIf { it > 0L }
            ?: solution.questionIDStr?.toLongOrNull()?.takeIf { it > 0L }
            ?: return
        val solutionId = solution.solutionID.takeIf { it > 0L }
            ?: solution.solutionIDStr?.toLongOrNull()?.takeIf { it > 0L }
            ?: return
        // Without an answer extension, or with no positive answer id, the key uses 0 as the answer
        // id.
        val answerId = solution.answerExts
            ?.firstOrNull()
            ?.let {
                it.answerID?.takeIf { id -> id > 0L }
                    ?: it.answerIDStr?.toLongOrNull()?.takeIf { id -> id > 0L }
            } ?: 0L

        val key = QuestionIdentity(questionId, solutionId, answerId)
        // Keys are never removed here, so each identity is subscribed at most once per requester.
        if (!inFlightKeys.add(key)) return

        questionGateway.subscribe(key)
        questionGateway.unsubscribe(key)
    }

}
