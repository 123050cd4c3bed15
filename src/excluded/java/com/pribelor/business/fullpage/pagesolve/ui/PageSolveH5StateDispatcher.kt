/*
 * Pushes each page-solve UI state to an H5 page in two stages that always run in the same order.
 * First, a status message ("loading", "error" or "finish") goes out through the question
 * dispatcher, and a one-time init message goes out before it. Second, when an answer state can be
 * built, JSB events go out through the JSB dispatcher's sender: solving type, key point,
 * visible-switch-model, change_solution, SSE chunks, change model, latest chat messages and
 * passthrough events. Each event is deduplicated against per-qid key maps held by the two
 * dispatchers, so repeated identical states send nothing. The chunk step runs after
 * answerMessageKeys has been written in the same pass.
 */
package com.pribelor.business.fullpage.pagesolve.ui

import analytics.event.EventMaps
import com.pribelor.business.fullpage.debug.PageSolveDebugLogger
import com.pribelor.business.fullpage.debug.PageSolveLogLevel
import com.pribelor.business.fullpage.pagesolve.monitor.FullPageTechTracker
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.uilayer.contract.ModelStageState
import com.ss.android.common.utility.GsonUtils
import com.ss.android.service.idladdtionaldef.PbModelKey

/**
 * Keeps the dispatch logic stateless in practice: every map, flag and provider read or written
 * during dispatch belongs to questionStateDispatcher or jsbDispatcher. Two instances sharing those
 * dispatchers therefore share their deduplication.
 */
class PageSolveH5StateDispatcher(
    private val questionStateDispatcher: PageQuestionStateDispatcher,
    private val jsbDispatcher: PageJsbDispatcher,
) {

    private var active: Boolean = false
    private var lastState: PageSolveUiState? = null

    /**
     * Runs for every new UI state. The question status stage always runs. The JSB stage stops
     * early when buildAnswerState yields null, and it does nothing further unless the composite
     * answer key changed or the selected qid differs from the last one seen.
     */
    fun dispatchState(state: PageSolveUiState) {
        PageSolveDebugLogger.log(
            "PageSolveH5StateDispatcher",
            "dispatch state to h5 ${describeState(state)}",
            PageSolveLogLevel.DEBUG,
        )

        // The flag is flipped before the report, so notify_init_data is attempted at most once per
        // question dispatcher, even if the state has no selected question. A blank feedback config
        // is sent as null rather than wrapped in a payload.
        if (!questionStateDispatcher.initDataSent) {
            questionStateDispatcher.initDataSent = true
            PageSolveDebugLogger.info(
                "PageQuestionStateDispatcher",
                "send notify_init_data captureMode=fullPage",
            )
            val feedbackConfig = questionStateDispatcher.feedbackConfigProvider()
            questionStateDispatcher.sender.report(
                mapOf(
                    "type" to "notify_init_data",
                    "captureMode" to "fullPage",
                    "feedbackConfig" to if (feedbackConfig.isBlank()) null else FeedbackConfigPayload(feedbackConfig),
                    "visibleSwitchModel" to questionStateDispatcher.visibleSwitchModelProvider(),
                )
            )
        }
        // With no selected question, the status step is skipped, but the JSB stage below still
        // runs; it depends only on buildAnswerState.
        val selectedQuestion = state.getSelectedQuestion()
        if (selectedQuestion == null) {
            PageSolveDebugLogger.log(
                "PageQuestionStateDispatcher",
                "skip update_question_state: missing selected question, selectedQid=${state.selectedQid}",
                PageSolveLogLevel.DEBUG,
            )
        } else {
            val selectedQid = state.selectedQid
            val selectedUiState = state.getSelectedQuestionUiState()
            // A blank qid cannot key lastMessages, so no status is sent for it.
            if (selectedQid.isBlank()) {
                PageSolveDebugLogger.log(
                    "PageQuestionStateDispatcher",
                    "skip update_question_state: blank selected qid",
                    PageSolveLogLevel.DEBUG,
                )
            } else {
                // Any positive duration from currentLoadingDuration means a loading period is
                // still pending for this question. The same call repeats below for the final
                // message.
                val pendingLoadingDuration =
                    questionStateDispatcher.currentLoadingDuration(selectedQuestion, selectedQid)
                if (pendingLoadingDuration > 0L) {
                    // Emit the pending loading state before the final state when it has not been shown yet
                    val sendLoadingFirst = when (selectedQuestion.phase) {
                        PageQuestionUiPhase.ERROR -> true
                        PageQuestionUiPhase.COMPLETED,
                        PageQuestionUiPhase.LOCKED ->
                            !selectedQuestion.currentSolutionId.isNullOrBlank() &&
                                selectedQuestion.currentSolutionId != selectedQuestion.h5ResetQuestionBaseSolutionId

                        else -> false
                    }
                    if (sendLoadingFirst) {
                        questionStateDispatcher.sendQuestionState(
                            selectedQid,
                            selectedQuestion.phase,
                            PageQuestionStateDispatcher.QuestionStateMessage("loading", null, pendingLoadingDuration),
                            if (selectedQuestion.phase == PageQuestionUiPhase.ERROR) "before_error" else "before_finish",
                        )
                    }
                }
                // A reset question stays loading until its new solution id is known
                val waitingForResetSolution = selectedQuestion.h5ResetQuestionToken > 0L &&
                    selectedQuestion.currentSolutionId.isNullOrBlank() &&
                    (
                        selectedQuestion.phase == PageQuestionUiPhase.COMPLETED ||
                            selectedQuestion.phase == PageQuestionUiPhase.LOCKED
                        )
                val status = if (waitingForResetSolution) {
                    "loading"
                } else {
                    val phase = selectedQuestion.phase
                    val solutionStatus = selectedUiState?.answerData?.solutionSelection?.solution?.solutionStatus
                    // A COMPLETED phase still reports loading when the selected solution's status
                    // is positive and not 10_000. For example, status 3 gives "loading", while a
                    // null or 0 status falls through to "finish".
                    val unfinishedSolution = phase == PageQuestionUiPhase.COMPLETED &&
                        solutionStatus != null &&
                        solutionStatus > 0 &&
                        solutionStatus != 10_000
                    if (unfinishedSolution) {
                        "loading"
                    } else {
                        // The when is exhaustive over the phases, so adding a PageQuestionUiPhase
                        // value forces a choice here. INIT, LOADING, STREAMING and MODEL_SWITCHING
                        // all map to "loading".
                        when (phase) {
                            PageQuestionUiPhase.ERROR -> "error"
                            PageQuestionUiPhase.COMPLETED,
                            PageQuestionUiPhase.LOCKED -> "finish"

                            PageQuestionUiPhase.INIT,
                            PageQuestionUiPhase.LOADING,
                            PageQuestionUiPhase.STREAMING,
                            PageQuestionUiPhase.MODEL_SWITCHING -> "loading"
                        }
                    }
                }
                // The duration is attached only to loading messages; error and finish messages
                // always carry 0.
                val loadingDuration = questionStateDispatcher.currentLoadingDuration(selectedQuestion, selectedQid)
                    .takeIf { status == "loading" } ?: 0L
                // The error text travels only with the ERROR phase and is null otherwise.
                val message = PageQuestionStateDispatcher.QuestionStateMessage(
                    status,
                    if (selectedQuestion.phase == PageQuestionUiPhase.ERROR) selectedQuestion.errorMessage else null,
                    loadingDuration,
                )
                // A message with a positive duration is always sent. Other messages are sent only
                // when the qid differs from lastQid, or when the duration-free form differs from
                // the one stored for this qid. This avoids repeats while still letting timed
                // loading updates through.
                val hasLoadingDuration = message.loadingDuration > 0L
                val comparableMessage = PageQuestionStateDispatcher.QuestionStateMessage.withoutDuration(message)
                if (hasLoadingDuration ||
                    questionStateDispatcher.lastQid != selectedQid ||
                    questionStateDispatcher.lastMessages[selectedQid] != comparableMessage
                ) {
                    questionStateDispatcher.sendQuestionState(selectedQid, selectedQuestion.phase, message, null)
                }
            }
        }

        // Null means there is no answer to push. Everything below, including chunks, chat and
        // passthrough, is skipped for this state.
        val answerState = PageJsbDispatcher.buildAnswerState(state) ?: return

        val questionId = answerState.qid
        // Compared with the qid from the previous pass and then overwritten right away. Every
        // later check in this pass therefore treats a new qid as a forced resend.
        val selectionChanged = questionId != jsbDispatcher.currentQid
        jsbDispatcher.currentQid = questionId

        val answerData = answerState.answerData
        val candidate = answerData.solutionSelection
        val solution = candidate?.solution
        val chunk = answerData.chunk
        val question = answerState.question
        // Fingerprints everything the JSB stage can send. Large or structured parts (answer text,
        // chunk content, message lists, passthrough data, model stage) are compared by hashCode or
        // JSON, not by full value. If this key is equal to the stored one for the same qid, the
        // whole JSB stage is skipped, so any new field that should trigger a resend must be added
        // here.
        val key = PageJsbDispatcher.AnswerDispatchKey(
            phase = question.phase,
            useNativeErrorState = question.useNativeErrorState,
            errorMessage = question.errorMessage,
            resetQuestionToken = question.h5ResetQuestionToken,
            resetQuestionBaseSolutionId = question.h5ResetQuestionBaseSolutionId,
            selectedAnswerId = candidate?.answerId,
            selectedSolutionId = solution?.solutionIDStr?.takeIf { it.isNotBlank() }
                ?: solution?.solutionID?.toString(),
            selectedSolutionStatus = solution?.solutionStatus,
            selectedSolutionType = solution?.solutionType,
            selectedSolutionLockStatus = solution?.solutionLock?.status,
            selectedSolutionTextHash = solution?.let { PageJsbDispatcher.answerTextHash(it) },
            selectedCreateScene = candidate?.scene,
            selectedIsRecommendAnswer = answerData.isRecommendAnswer,
            chunkSolutionId = chunk?.solutionID,
            chunkDone = chunk?.isDone,
            chunkContentHash = chunk?.content?.hashCode(),
            questionTypeData = answerData.questionTypeData?.let {
                PageJsbDispatcher.QuestionTypeMessageKey(
                    it.subjectType.value,
                    it.questionStyle.value,
                    it.questionStructureType.value,
                )
            },
            keyPoint = answerData.keyPoint?.let {
                PageJsbDispatcher.KeyPointMessageKey(
                    questionId = it.questionId,
                    keyPointJson = GsonUtils.toJson(it.keyPoint),
                )
            },
            transEventHash = answerData.passthroughPayload.hashCode(),
            passthroughListHash = answerData.passthroughList.hashCode(),
            msgListHash = answerData.chatMessages?.hashCode() ?: 0,
            solutionMsgListHash = answerData.solutionMessages?.hashCode() ?: 0,
            modelStageStateHash = answerState.modelStageState.hashCode(),
            isFromCreate = answerState.isFromCreate,
            isGaudgeSolution = answerState.isGaudgeSolution,
            liveTutorEntranceType = answerState.liveTutorEntranceType,
        )
        // The key is stored before any event is sent, so a later identical state does not resend
        // even if one of the inner steps chose to skip.
        if (selectionChanged || jsbDispatcher.answerDispatchKeys[questionId] != key) {
            jsbDispatcher.answerDispatchKeys[questionId] = key
            PageJsbDispatcher.logDebug(
                "dispatch answer jsb qid=$questionId, phase=${question.phase}, selectionChanged=$selectionChanged, " +
                    PageJsbDispatcher.describeAnswerData(answerData)
            )
            // notify_solving_type goes out only when the subject/style/structure triple for this
            // qid differs from the one last sent. Its source is "create" or "history" depending on
            // isFromCreate.
            answerData.questionTypeData?.let { data ->
                val typeKey = PageJsbDispatcher.QuestionTypeMessageKey(
                    subjectType = data.subjectType.value,
                    questionStyle = data.questionStyle.value,
                    questionStructureType = data.questionStructureType.value,
                )
                if (jsbDispatcher.questionTypeKeys[questionId] != typeKey) {
                    jsbDispatcher.questionTypeKeys[questionId] = typeKey
                    PageJsbDispatcher.logInfo(
                        "send notify_solving_type qid=$questionId, subject=${typeKey.subjectType}, " +
                            "style=${typeKey.questionStyle}, structure=${typeKey.questionStructureType}"
                    )
                    jsbDispatcher.sender.report(
                        EventMaps.solvingTypeEvent(
                            data = data,
                            source = if (answerState.isFromCreate) "create" else "history",
                            questionId = questionId,
                        )
                    )
                }
            }
            // The key point is compared through its JSON, so any change in the serialized key
            // point resends notify_key_point for this qid.
            answerData.keyPoint?.let { data ->
                val keyPointKey = PageJsbDispatcher.KeyPointMessageKey(
                    questionId = data.questionId,
                    keyPointJson = GsonUtils.toJson(data.keyPoint),
                )
                if (jsbDispatcher.keyPointKeys[questionId] != keyPointKey) {
                    jsbDispatcher.keyPointKeys[questionId] = keyPointKey
                    PageJsbDispatcher.logInfo(
                        "send notify_key_point qid=$questionId, compatQuestionId=${keyPointKey.questionId}"
                    )
                    jsbDispatcher.sender.report(
                        mapOf(
                            "type" to "notify_key_point",
                            "questionId" to questionId,
                            "keyPoint" to JsonObjectPayload(GsonUtils.toJson(data.keyPoint)),
                        )
                    )
                }
            }
            // Sent only once per qid: after the flag is set to true, later states with
            // isGaudgeSolution never send it again, because nothing here clears the flag.
            if (answerState.isGaudgeSolution && jsbDispatcher.lastFlags[questionId] != true) {
                jsbDispatcher.lastFlags[questionId] = true
                PageJsbDispatcher.logInfo("send notify_visible_switch_model qid=$questionId")
                jsbDispatcher.sender.report(EventMaps.visibleSwitchModelEvent(questionId))
            }

            val selectedQuestionState = question
            val selectedPhase = question.phase
            val candidateForChangeSolution = candidate
            // Without a selected answer candidate, there is nothing to describe in
            // change_solution. Later steps read this null to choose the model fallback.
            if (candidateForChangeSolution == null) {
                PageJsbDispatcher.logDebug(
                    "skip change_solution: missing curAnswer qid=$questionId, phase=$selectedPhase, " +
                        PageJsbDispatcher.describeAnswerData(answerData)
                )
            } else {
                // STREAMING, COMPLETED and LOCKED always allow change_solution. ERROR allows it
                // only when the native error state is off, the answerId is positive, and either a
                // non-blank string solution id or a positive numeric id exists. The elvis binds
                // tighter than !=, so that null check covers both id forms.
                val allowChangeSolution = when (selectedPhase) {
                    PageQuestionUiPhase.STREAMING,
                    PageQuestionUiPhase.COMPLETED,
                    PageQuestionUiPhase.LOCKED -> true

                    PageQuestionUiPhase.ERROR -> !selectedQuestionState.useNativeErrorState &&
                        candidateForChangeSolution
                            .let {
                                it.answerId > 0L && it.solution.solutionIDStr
                                    ?.takeIf(String::isNotBlank)
                                    ?: it.solution.solutionID
                                        .takeIf { realSolutionId -> realSolutionId > 0L }
                                        ?.toString() != null
                            }

                    PageQuestionUiPhase.INIT,
                    PageQuestionUiPhase.LOADING,
                    PageQuestionUiPhase.MODEL_SWITCHING -> false
                }
                if (!allowChangeSolution) {
                    PageJsbDispatcher.logDebug(
                        "skip change_solution: phase=$selectedPhase qid=$questionId, " +
                            "useNativeErrorState=${selectedQuestionState.useNativeErrorState}, solutionId=${
                                candidateForChangeSolution.solution.solutionIDStr
                                    ?.takeIf(String::isNotBlank)
                                    ?: candidateForChangeSolution.solution.solutionID
                            }"
                    )
                } else {
                    // When the string id is blank, the numeric id is used as text even if it is 0.
                    // The key therefore always has a solutionId string, which may be "0".
                    val key = PageJsbDispatcher.AnswerMessageKey(
                        solutionId = candidateForChangeSolution.solution.solutionIDStr
                            ?.takeIf { it.isNotBlank() }
                            ?: candidateForChangeSolution.solution.solutionID.toString(),
                        answerId = candidateForChangeSolution.answerId,
                        solutionStatus = candidateForChangeSolution.solution.solutionStatus,
                        solutionType = candidateForChangeSolution.solution.solutionType,
                        solutionLockStatus = candidateForChangeSolution.solution.solutionLock?.status,
                        createScene = candidateForChangeSolution.scene,
                        isRecommendAnswer = answerData.isRecommendAnswer,
                    )
                    // Checked separately from the composite key, because the composite key also
                    // changes for chunk, chat or passthrough updates that should not resend
                    // change_solution.
                    val changed = selectionChanged || jsbDispatcher.answerMessageKeys[questionId] != key
                    if (changed) {
                        // A completed chunk for the same solution was already delivered, so the answer is not resent
                        val skipRejectedReplay = !selectionChanged && run {
                            val previous = jsbDispatcher.answerMessageKeys[questionId] ?: return@run false
                            val solutionId = key.solutionId
                            if (previous.solutionId.isNotBlank() &&
                                solutionId.isNotBlank() &&
                                previous.solutionId != solutionId
                            ) {
                                return@run false
                            }
                            val replayKey = "$questionId#${solutionId.ifBlank { "no_solution_id" }}"
                            jsbDispatcher.chunkMessageKeys[replayKey]?.takeIf {
                                it.isDone && it.matchesSolutionId(key.solutionId)
                            } != null
                        }
                        // The new key is stored even when sending is skipped, so the same answer
                        // is not reconsidered on the next state.
                        jsbDispatcher.answerMessageKeys[questionId] = key
                        if (skipRejectedReplay) {
                            PageJsbDispatcher.logDebug(
                                "skip change_solution: completed chunk already sent qid=$questionId, " +
                                    "solutionId=${key.solutionId}, solutionStatus=${key.solutionStatus}"
                            )
                        } else {
                            PageJsbDispatcher.logInfo(
                                "send change_solution qid=$questionId" +
                                    ", solutionId=${key.solutionId}" +
                                    ", answerId=${key.answerId}" +
                                    ", solutionStatus=${key.solutionStatus}" +
                                    ", solutionType=${key.solutionType}" +
                                    ", isRecommend=${key.isRecommendAnswer}" +
                                    ", answerTextLen=${
                                        PageJsbDispatcher.answerTextLength(candidateForChangeSolution.solution)
                                    }" +
                                    ", answerTextHash=${
                                        PageJsbDispatcher.answerTextHash(candidateForChangeSolution.solution)
                                    }" +
                                    ", answerTextPrefix=${
                                        candidateForChangeSolution.solution.answerExts
                                            ?.firstOrNull()
                                            ?.answer
                                            ?.answerText
                                            .orEmpty()
                                            .replace(Regex("\\s+"), " ")
                                            .take(80)
                                    }"
                            )
                            // The search type is sent as an empty string when its provider returns
                            // null. The points and page id are read from their providers at send
                            // time.
                            jsbDispatcher.sender.report(
                                EventMaps.changeSolutionEvent(
                                    candidate = candidateForChangeSolution,
                                    questionId = questionId,
                                    solutionSource = answerData.solutionSource,
                                    searchType = jsbDispatcher.searchTypeProvider().orEmpty(),
                                    remainPoints = jsbDispatcher.remainPointsProvider(),
                                    costPoints = jsbDispatcher.costPointsProvider(),
                                    maxCacheSize = jsbDispatcher.maxCacheSize,
                                    isLiveTutorAvailable = answerState.liveTutorEntranceType,
                                    cardPriority = answerData.cardPosition,
                                    isRecommendSolution = answerData.isRecommendAnswer,
                                )
                            )
                            // Reports the same change to the tech tracker with the values from the
                            // key that was just sent, so the tracker and the H5 event agree.
                            FullPageTechTracker.reportNativeToH5ChangeSolution(
                                solutionStatus = key.solutionStatus,
                                solutionType = key.solutionType,
                                pageId = jsbDispatcher.pageIdProvider(),
                                questionId = questionId,
                                solutionId = key.solutionId,
                                createScene = key.createScene.name,
                            )
                        }
                    }
                }
            }

            // No chunk in this state. A pending chunk cached earlier is handled only if
            // matchesAnswer accepts its key for this qid.
            if (chunk == null) {
                val pendingChunk = jsbDispatcher.pendingChunks[questionId]
                val handledPending = if (pendingChunk != null &&
                    jsbDispatcher.matchesAnswer(questionId, pendingChunk.messageKey)
                ) {
                    // Outside STREAMING, with solution status 10_000, the pending chunk is
                    // discarded instead of sent. Either way it leaves pendingChunks, so it is
                    // handled at most once.
                    val shouldDropCompletedPending =
                        selectedQuestionState.phase != PageQuestionUiPhase.STREAMING &&
                            solution?.solutionStatus == 10_000
                    if (shouldDropCompletedPending) {
                        jsbDispatcher.pendingChunks.remove(questionId)
                        PageJsbDispatcher.logDebug(
                            "drop pending sse_chunk: completed solution replay qid=$questionId, " +
                                "solutionId=${pendingChunk.messageKey.solutionId}, phase=${selectedQuestionState.phase}"
                        )
                    } else {
                        jsbDispatcher.pendingChunks.remove(questionId)
                        // The change_solution is forced so that the flushed chunk arrives together
                        // with a matching solution context.
                        jsbDispatcher.sendSseChunk(
                            questionId = questionId,
                            chunk = pendingChunk.chunk,
                            messageKey = pendingChunk.messageKey,
                            forceChangeSolution = true,
                            changeSolutionReason = "flush_pending_without_current_chunk",
                        )
                    }
                    true
                } else {
                    false
                }
                // The skip is logged only when there was no pending chunk, or when matchesAnswer
                // rejected it. A rejected pending chunk stays cached for a later state.
                if (!handledPending) {
                    PageJsbDispatcher.logDebug(
                        "skip sse_chunk: missing chunk qid=$questionId, phase=${selectedQuestionState.phase}"
                    )
                }
            } else {
                // A missing solution id becomes an empty string and missing content becomes empty.
                // These two defaults, together with isDone, are what later matching compares.
                val messageKey = PageJsbDispatcher.ChunkMessageKey(
                    solutionId = chunk.solutionID ?: "",
                    content = chunk.content.orEmpty(),
                    isDone = chunk.isDone,
                )
                val pendingChunk = jsbDispatcher.pendingChunks[questionId]
                // Taken before this chunk can overwrite the cache. It tells whether an older
                // pending chunk exists for the same solution, per matchesSolutionId.
                val matchesCurrentAnswer = pendingChunk?.messageKey
                    ?.matchesSolutionId(messageKey.solutionId) == true
                val canSendChunkNow = jsbDispatcher.matchesAnswer(questionId, messageKey)

                // When matchesAnswer rejects the chunk, it replaces any earlier pending chunk for
                // this qid. At most one chunk waits per qid until a later state can send it.
                if (!canSendChunkNow) {
                    val phase = selectedQuestionState.phase
                    jsbDispatcher.pendingChunks[questionId] = PageJsbDispatcher.PendingChunkMessage(
                        messageKey = messageKey,
                        chunk = chunk,
                    )
                    PageJsbDispatcher.logInfo(
                        "cache sse_chunk until change_solution qid=$questionId, phase=$phase, " +
                            "solutionId=${messageKey.solutionId}, isDone=${messageKey.isDone}, " +
                            "contentLen=${messageKey.content.length}"
                    )
                } else {
                    // Same completed-replay rule as the pending branch. Outside STREAMING with
                    // status 10_000, the chunk is not sent, and a pending chunk for the same
                    // solution is removed so it cannot be flushed later.
                    val shouldSkipCompletedSnapshot =
                        selectedQuestionState.phase != PageQuestionUiPhase.STREAMING &&
                            solution?.solutionStatus == 10_000
                    if (shouldSkipCompletedSnapshot) {
                        val latestPendingChunk = jsbDispatcher.pendingChunks[questionId]
                        if (
                            latestPendingChunk
                                ?.messageKey
                                ?.matchesSolutionId(messageKey.solutionId) == true
                        ) {
                            jsbDispatcher.pendingChunks.remove(questionId)
                        }
                        PageJsbDispatcher.logDebug(
                            "skip sse_chunk: completed solution replay qid=$questionId, " +
                                "solutionId=${messageKey.solutionId}, phase=${selectedQuestionState.phase}"
                        )
                    } else {
                        // A pending chunk for the same solution is superseded by this newer chunk.
                        // It is removed rather than sent separately, and its presence only changes
                        // the reason and forces change_solution.
                        val shouldFlushPending = matchesCurrentAnswer
                        val flushPendingFirst = pendingChunk != null && shouldFlushPending
                        if (matchesCurrentAnswer) {
                            jsbDispatcher.pendingChunks.remove(questionId)
                        }

                        // change_solution is forced when a pending chunk was superseded, or when
                        // the qid changed and the solution status is not 10_000. For example,
                        // switching to a streaming answer with status 2 forces it, while switching
                        // to one with status 10_000 does not.
                        val shouldForceChangeSolution =
                            matchesCurrentAnswer || (
                                selectionChanged &&
                                    !(solution?.solutionStatus == 10_000)
                                )

                        jsbDispatcher.sendSseChunk(
                            questionId = questionId,
                            chunk = chunk,
                            messageKey = messageKey,
                            forceChangeSolution = shouldForceChangeSolution,
                            changeSolutionReason = when {
                                flushPendingFirst -> "flush_after_change_solution"
                                selectedQuestionState.phase == PageQuestionUiPhase.STREAMING -> "streaming"
                                else -> "solution_context_ready"
                            },
                        )
                    }
                }
            }

            val modelStage = answerState.modelStageState
            // Only an AI model key carries a pb model key; any other current model gives null
            // here.
            val pbModelKey = when (val model = modelStage.curModel) {
                is UIState.Normal.ModelType.AiModelKey -> model.pbModelKey
                else -> null
            }
            // This case covers an H5-rendered error with no answer candidate. When no AI model key
            // is selected, the GauthAi key is used as the fallback.
            val shouldUseLatestAnswerForGauthAi =
                question.phase == PageQuestionUiPhase.ERROR &&
                    !question.useNativeErrorState &&
                    candidateForChangeSolution == null
            val changeModelPbModelKey = pbModelKey
                ?: if (shouldUseLatestAnswerForGauthAi) PbModelKey.GauthAiKey else null
            if (changeModelPbModelKey != null) {
                val isErrorStage = modelStage.currentStage() == ModelStageState.ModelStage.ErrorStage
                val shouldInvalidateLastStandardAnswerForLiveTutor =
                    changeModelPbModelKey == PbModelKey.GauthAiKey &&
                        shouldUseLatestAnswerForGauthAi
                // change model is sent for a model stage in ErrorStage or for the GauthAi fallback
                // case, with the fixed codes 1 and 0. This step has no separate dedupe, so it
                // repeats whenever the composite key changes while these conditions hold.
                if (isErrorStage || shouldInvalidateLastStandardAnswerForLiveTutor) {
                    if (shouldInvalidateLastStandardAnswerForLiveTutor) {
                        // Dropping the stored change_solution key means the next allowed
                        // change_solution for this qid counts as changed and is sent again.
                        jsbDispatcher.answerMessageKeys.remove(questionId)
                        PageJsbDispatcher.logDebug("invalidate last change_solution before gauth ai error qid=$questionId")
                    }
                    jsbDispatcher.sendChangeModel(
                        qid = questionId,
                        selectModelKey = changeModelPbModelKey.key,
                        errorCode = 1,
                        hintType = 0,
                        changeSolutionReason = modelStage.currentSolutionReason(),
                    )
                }
            }

            // The first positive id wins. For example, solution question id 0 and answer data id
            // 512 gives "512"; if both are non-positive, the local qid is used.
            val latestServerQuestionIdStr = solution?.questionID
                ?.takeIf { it > 0L }
                ?.toString()
                ?: answerData.questionId
                    .takeIf { it > 0L }
                    ?.toString()
                ?: questionId
            // A blank string id and a non-positive numeric id both give an empty solution id.
            val latestSolutionIdStr = solution?.solutionIDStr
                ?.takeIf { it.isNotBlank() }
                ?: solution?.solutionID?.takeIf { it > 0L }?.toString().orEmpty()
            val latestMessageListJson = PageJsbDispatcher.toJsonOrEmpty(answerData.chatMessages)
            val latestSolutionMessageListJson = PageJsbDispatcher.toJsonOrEmpty(answerData.solutionMessages)
            val latestChatKey = PageJsbDispatcher.ChatMessageKey(
                questionIdStr = latestServerQuestionIdStr,
                solutionIdStr = latestSolutionIdStr,
                messageListJson = latestMessageListJson,
                solutionMessageListJson = latestSolutionMessageListJson,
            )
            // updateLatestChatMsg is sent only when at least one list serialized to non-empty JSON
            // and the full chat key differs from the one last stored for this qid.
            if (
                (
                    latestChatKey.messageListJson.isNotEmpty() ||
                        latestChatKey.solutionMessageListJson.isNotEmpty()
                    ) &&
                jsbDispatcher.chatMessageKeys[questionId] != latestChatKey
            ) {
                jsbDispatcher.chatMessageKeys[questionId] = latestChatKey
                PageJsbDispatcher.logInfo(
                    "send updateLatestChatMsg qid=$questionId, solutionId=${latestChatKey.solutionIdStr}, " +
                        "msgLen=${latestChatKey.messageListJson.length}, " +
                        "solutionMsgLen=${latestChatKey.solutionMessageListJson.length}"
                )
                jsbDispatcher.sender.report(
                    EventMaps.updateLatestChatMsgEvent(
                        questionId = questionId,
                        solutionIdStr = latestChatKey.solutionIdStr,
                        messageListJson = latestChatKey.messageListJson,
                        solutionMsgListJson = latestChatKey.solutionMessageListJson,
                    )
                )
            }

            // A non-blank single payload becomes a one-element list; otherwise the list is empty.
            val transEvents = answerData.passthroughPayload
                .takeIf { it.isNotBlank() }
                ?.let(::listOf)
                ?: emptyList()

            // The passthrough list takes priority; the single payload is used only when the list
            // is empty.
            val passthroughList = answerData.passthroughList.takeIf { it.isNotEmpty() }
                ?: transEvents
            if (passthroughList.isNotEmpty()) {
                // Forward only the passthrough events that were not sent for this question yet
                val last = jsbDispatcher.lastSolutionIds[questionId]
                val pointsCache = jsbDispatcher.pointsCache[questionId] ?: 0
                // pointsCache holds how many events were sent for this qid, and lastSolutionIds
                // holds the last event string sent. A longer list sends only the new tail; for
                // example, cache 2 and list size 3 sends just the third event. A list that is not
                // longer but ends with a different event is resent in full. A list that is not
                // longer and has the same last event sends nothing.
                val points = when {
                    passthroughList.size > pointsCache -> pointsCache
                    passthroughList.last() != last -> 0
                    else -> passthroughList.size
                }
                val eventsToSend = passthroughList.drop(points)
                if (eventsToSend.isNotEmpty()) {
                    for (event in eventsToSend) {
                        // The last event string is recorded per event, so after the loop it holds
                        // the final event sent. The next pass compares its list tail against it.
                        jsbDispatcher.lastSolutionIds[questionId] = event
                        PageJsbDispatcher.logInfo(
                            "send sse_server_passthrough qid=$questionId, dataLen=${event.length}"
                        )
                        jsbDispatcher.sender.report(
                            EventMaps.sseServerPassthroughEvent(
                                data = event,
                                questionId = questionId,
                            )
                        )
                    }
                    // The count is updated only when something was sent, so an unchanged list
                    // leaves both the count and the last event as they were.
                    jsbDispatcher.pointsCache[questionId] = passthroughList.size
                }
            }
        }
    }

    companion object {
        /**
         * Builds the one-line summary used in the dispatch log. Question fields print as null when
         * there is no selected question or no question UI state.
         */
        fun describeState(state: PageSolveUiState): String {
            val selectedQuestion = state.getSelectedQuestion()
            val questionState = state.getSelectedQuestionUiState()
            return buildString {
                append("pagePhase=")
                append(state.phase)
                append(", selectedQid=")
                append(state.selectedQid)
                append(", questionPhase=")
                append(selectedQuestion?.phase)
                append(", hasQuestionUiState=")
                append(questionState != null)
                append(", hasPayload=")
                append(questionState?.let(::isBlankPage))
                append(", hasAnswer=")
                append(questionState?.answerData?.solutionSelection != null)
                append(", hasChunk=")
                append(questionState?.answerData?.chunk != null)
            }
        }
    }
}
