/*
 * Turns page-solve state and streamed SSE chunks into messages for a web page, sent through
 * `sender.report`, and skips any message whose content matches the last one sent for the same
 * question id. `sendAnswerSnapshot` or `sendAnswer` builds an `AnswerDispatchKey` from every
 * input. Only when that key changes does the full answer event go out, followed by the answer
 * message, trans events, message list, question type, key point and the pending chunk, each
 * checked against its own per-qid key map. `sendSseChunk` keeps the newest chunk per qid as
 * pending and forwards it only once an answer message with a matching solution id has been sent; a
 * later answer message flushes it. The key maps keep insertion order so `pruneState` can drop the
 * oldest entries, and `sendSseChunk` clears all of them when the qid changes.
 */
package com.pribelor.business.fullpage.pagesolve.ui

import app.event3.AnswerBundle
import com.pribelor.business.fullpage.debug.PageSolveDebugLogger
import com.pribelor.business.fullpage.debug.PageSolveLogLevel
import com.pribelor.business.fullpage.pagesolve.monitor.FullPageTechTracker
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.uilayer.contract.CreateScene
import com.pribelor.business.fullpage.query.uilayer.contract.ModelStageState
import com.welsato.h.question.proto.PB_QUESTION.Solution
import com.welsato.h.solve_event.proto.SOLVE_EVENT.Chunk
import com.ss.android.common.utility.GsonUtils
import com.ss.android.service.idladdtionaldef.PbModelKey
import analytics.event.EventMaps

/**
 * `pageIdProvider` is called on every tech-tracker report, so it must return the current page
 * value when it is called, not when the dispatcher is built. The two points providers default to
 * lambdas that return 0.
 */
@Suppress("LongParameterList")
class PageJsbDispatcher(
    private val sender: PageWebMessageSender,
    private val pageIdProvider: () -> String,
    private val searchTypeProvider: () -> String,
    private val remainPointsProvider: () -> Any? = { 0 },
    private val costPointsProvider: () -> Any? = { 0 },
) {
    // Holds every input that can change the answer event for one qid. Long strings and lists are
    // kept only as hash codes, so the key stays small. When a new key equals the stored one,
    // `sendAnswerIfNeeded` skips the whole send chain for that qid, chunk snapshot included.
    private data class AnswerDispatchKey(
        val questionPhase: PageQuestionUiPhase,
        val useNativeErrorState: Boolean,
        val errorMessage: String?,
        val resetQuestionToken: Long,
        val resetQuestionBaseSolutionId: String?,
        val answerId: Long?,
        val solutionId: String?,
        val solutionStatus: Int?,
        val solutionType: Int?,
        val solutionLockStatus: Int?,
        val solutionTextHash: Int?,
        val createScene: CreateScene?,
        val isRecommendAnswer: Boolean?,
        val chunkSolutionId: String?,
        val chunkDone: Boolean?,
        val chunkContentHash: Int?,
        val questionType: QuestionTypeMessageKey?,
        val keyPoint: KeyPointMessageKey?,
        val transEventHash: Int,
        val transEventListHash: Int,
        val msgListHash: Int,
        val solutionMessageListHash: Int,
        val modelStageStateHash: Int,
        val isFromCreate: Boolean,
        val hasGauthAiProSolution: Boolean,
        val liveTutorEntranceType: Int?,
    )

    // Upper bound on entries per key map. `pruneState` trims each map to this size by removing its
    // oldest-inserted keys.
    private var maxCacheSize: Int = 80
    // Decides whether answer_message is sent again. Its `solutionId` is also the value that
    // `matchesAnswer` compares incoming chunks against, so a chunk can only go out after one of
    // these has been stored for its qid.
    private data class AnswerMessageKey(
        val solutionId: String,
        val answerId: Long,
        val solutionStatus: Int,
        val solutionType: Int,
        val lockStatus: Int?,
        val createScene: CreateScene,
        val isRecommendAnswer: Boolean?,
    )

    // Holds the full chunk content, not a hash. Any change in content, including a longer stream,
    // makes the chunk count as new. A missing solution id is stored as a blank string.
    private data class ChunkMessageKey(
        val solutionId: String,
        val content: String,
        val isDone: Boolean,
    ) {
        /**
         * A blank id on either side counts as a match. For example, "" against "42" gives true,
         * "41" against "42" gives false, and "42" against "42" gives true.
         */
        fun matchesSolutionId(targetSolutionId: String): Boolean {
            return solutionId.isBlank() ||
                targetSolutionId.isBlank() ||
                solutionId == targetSolutionId
        }
    }

    // The newest chunk received for a qid, kept together with its key. It stays in `pendingChunks`
    // after it is sent, so later snapshots and answer messages can send it again with force.
    private data class PendingChunkMessage(
        val messageKey: ChunkMessageKey,
        val chunk: Chunk,
    )

    // Compared by value against `questionTypeKeys[qid]`. All three ints must match for
    // question_type to be skipped.
    private data class QuestionTypeMessageKey(
        val subjectType: Int,
        val questionStyle: Int,
        val questionStructureType: Int,
    )

    // `keyPointJson` is the whole key point serialized by Gson, so a change in any serialized
    // field makes the message count as new.
    private data class KeyPointMessageKey(
        val questionId: String,
        val keyPointJson: String,
    )

    // Both lists are kept as JSON strings, and a null list and an empty list both become "". The
    // two cases therefore count as the same message list.
    private data class ChatMessageKey(
        val questionId: String,
        val solutionId: String,
        val messageListJson: String,
        val solutionMessageListJson: String,
    )

    // `scene` is worked out from the solution reason in `sendChangeModel`, so two reasons that map
    // to the same scene give equal keys.
    private data class ChangeModelMessageKey(
        val modelType: String,
        val status: Int,
        val errorCode: Int,
        val scene: String,
    )

    // Value type for `liveTutorEntryKeys`, compared by equality like the other message keys.
    private data class LiveTutorEntryMessageKey(
        val entranceType: Int,
        val userEquityInfo: String,
        val liveTutorStatusInfoJson: String,
    )

    private var lastVisibility: Boolean? = null
    // Qid of the last SSE chunk. A chunk for any other qid clears every key map, including
    // `answerDispatchKeys`, so the next answer for any qid is sent in full again.
    private var currentQid: String? = null
    // Last dispatch key per qid. It is written before sending, so a repeat call with the same
    // state sends nothing.
    private val answerDispatchKeys = LinkedHashMap<String, AnswerDispatchKey>()
    private val answerMessageKeys = LinkedHashMap<String, AnswerMessageKey>()
    // Keyed by "qid#solutionId" rather than by qid alone, so each solution of one question keeps
    // its own last chunk and its own first/done stages.
    private val chunkMessageKeys = LinkedHashMap<String, ChunkMessageKey>()
    // At most one entry per qid; each new chunk overwrites the previous one.
    private val pendingChunks = LinkedHashMap<String, PendingChunkMessage>()
    private val questionTypeKeys = LinkedHashMap<String, QuestionTypeMessageKey>()
    private val keyPointKeys = LinkedHashMap<String, KeyPointMessageKey>()
    private val chatMessageKeys = LinkedHashMap<String, ChatMessageKey>()
    // Solution id of the last chunk seen per qid. `sendSseChunk` uses it to notice when the stream
    // moves to another solution.
    private val lastSolutionIds = LinkedHashMap<String, String>()
    private val pointsCache = LinkedHashMap<String, Int>()
    private val changeModelKeys = LinkedHashMap<String, ChangeModelMessageKey>()
    private val lastFlags = LinkedHashMap<String, Boolean>()
    private val liveTutorEntryKeys = LinkedHashMap<String, LiveTutorEntryMessageKey>()
    // Starts as null, so the first `notifyWebviewPosition` call always sends.
    private var lastBottomHideHeight: Int? = null

    // Sends nothing when `uiState` is null or when `buildAnswerState` rejects it. The reason for a
    // rejection is only written to the debug log.
    fun sendAnswerSnapshot(uiState: PageSolveUiState?) {
        val selectedState = uiState?.let(Companion::buildAnswerState) ?: return
        sendAnswer(selectedState)
    }

    // Applies any advanced-model unlock carried in the answer payload before reading phase, error
    // and model stage. It then delegates to `sendAnswerIfNeeded`, so an unchanged state sends
    // nothing.
    fun sendAnswer(selectedState: SelectedQuestionState) {
        val effectiveUiState =
            selectedState.question.withAdvancedModelUnlockFromAnswerPayload(
                selectedState.answerData,
            )
        // True if either the unlocked model stage or the flag from `buildAnswerState` says so.
        // Either source alone is enough.
        val advancedUnlocked =
            effectiveUiState.uiModel.modelStageState.isGauthAiProSolutionAvailable ||
                selectedState.hasGauthAiProSolution

        sendAnswerIfNeeded(
            qid = selectedState.qid,
            questionPhase = effectiveUiState.state.questionPhase,
            useNativeErrorState = effectiveUiState.state.useNativeErrorState,
            errorMessage = effectiveUiState.state.errorMessage,
            resetQuestionToken = effectiveUiState.state.resetQuestionToken,
            resetQuestionBaseSolutionId = effectiveUiState.state.resetQuestionBaseSolutionId,
            isFromCreate = selectedState.isFromCreate,
            liveTutorEntranceType = selectedState.liveTutorEntranceType,
            hasGauthAiProSolution = advancedUnlocked,
            answerData = selectedState.answerData,
            modelStageState = effectiveUiState.uiModel.modelStageState,
        )
    }

    // Every argument goes into the dispatch key. `liveTutorEntranceType` is used only in the key,
    // so a change in it alone resends the answer without being passed to `sendAnswer`.
    fun sendAnswerIfNeeded(
        qid: String,
        questionPhase: PageQuestionUiPhase,
        useNativeErrorState: Boolean,
        errorMessage: String?,
        resetQuestionToken: Long,
        resetQuestionBaseSolutionId: String?,
        isFromCreate: Boolean,
        liveTutorEntranceType: Int?,
        hasGauthAiProSolution: Boolean,
        answerData: AnswerBundle,
        modelStageState: ModelStageState,
    ) {
        // The solution id is `solutionIDStr` when it is not blank, otherwise the numeric
        // `solutionID` as text. For example, "" with 42 gives "42". `sendAnswerMessageIfNeeded`
        // and `sendAnswerTaskMessages` derive the id the same way.
        val answerDispatchKey =
            AnswerDispatchKey(
                questionPhase = questionPhase,
                useNativeErrorState = useNativeErrorState,
                errorMessage = errorMessage,
                resetQuestionToken = resetQuestionToken,
                resetQuestionBaseSolutionId = resetQuestionBaseSolutionId,
                answerId = answerData.selection?.answerId,
                solutionId = answerData.selection?.solution?.let { solution ->
                    solution.solutionIDStr?.takeIf { it.isNotBlank() } ?: solution.solutionID.toString()
                },
                solutionStatus = answerData.selection?.solution?.status,
                solutionType = answerData.selection?.solution?.solutionType,
                solutionLockStatus = answerData.selection?.solution?.lockStatus,
                solutionTextHash = answerData.selection?.solution?.let(::answerTextHash),
                createScene = answerData.selection?.createScene,
                isRecommendAnswer = answerData.selection?.isRecommendAnswer,
                chunkSolutionId = answerData.chunk?.solutionID,
                chunkDone = answerData.chunk?.isDone,
                chunkContentHash = answerData.chunk?.content?.hashCode(),
                questionType =
                    answerData.questionType?.let {
                        QuestionTypeMessageKey(
                            subjectType = it.subjectType,
                            questionStyle = it.questionStyle,
                            questionStructureType = it.questionStructureType,
                        )
                    },
                keyPoint =
                    answerData.keyPoint?.let { keyPoint ->
                        KeyPointMessageKey(
                            questionId = keyPoint.qid.ifBlank { keyPoint.sourceId },
                            keyPointJson = GsonUtils.toJson(keyPoint),
                        )
                    },
                transEventHash = answerData.transEvent.hashCode(),
                transEventListHash = answerData.transEvents.hashCode(),
                msgListHash = answerData.chatMessages?.hashCode() ?: 0,
                solutionMessageListHash = answerData.solutionMessages?.hashCode() ?: 0,
                modelStageStateHash = modelStageState.hashCode(),
                isFromCreate = isFromCreate,
                hasGauthAiProSolution = hasGauthAiProSolution,
                liveTutorEntranceType = liveTutorEntranceType,
            )
        // The key is stored before sending, and `pruneState` runs right after the store. This is
        // the only call site of `pruneState`, so the maps are trimmed only when a new answer key
        // arrives.
        if (answerDispatchKeys[qid] != answerDispatchKey) {
            answerDispatchKeys[qid] = answerDispatchKey
            pruneState()
            sendAnswer(
                qid = qid,
                questionPhase = questionPhase,
                useNativeErrorState = useNativeErrorState,
                errorMessage = errorMessage,
                resetQuestionToken = resetQuestionToken,
                resetQuestionBaseSolutionId = resetQuestionBaseSolutionId,
                answerData = answerData,
                modelStageState = modelStageState,
                isFromCreate = isFromCreate,
                hasGauthAiProSolution = hasGauthAiProSolution,
            )
        }
    }

    // Does no check of its own: the answer event always goes out. The follow-up senders then dedup
    // themselves. If the answer message is new, it flushes the pending chunk with reason
    // answer_message, and `sendChunkSnapshot` at the end sends that chunk again with force and
    // reason snapshot.
    fun sendAnswer(
        qid: String,
        questionPhase: PageQuestionUiPhase,
        useNativeErrorState: Boolean,
        errorMessage: String?,
        resetQuestionToken: Long,
        resetQuestionBaseSolutionId: String?,
        answerData: AnswerBundle,
        modelStageState: ModelStageState,
        isFromCreate: Boolean,
        hasGauthAiProSolution: Boolean,
    ) {
        logInfo(
            "send answer qid=$qid, questionPhase=$questionPhase, useNativeErrorState=$useNativeErrorState, " +
                "resetToken=$resetQuestionToken, resetBaseSolutionId=${resetQuestionBaseSolutionId.orEmpty()}, " +
                describeAnswerData(answerData),
        )
        // Carries the full state, including model stage and error fields. The narrower messages
        // after it repeat only their own parts.
        sender.report(
            EventMaps.answerEvent(
                qid = qid,
                answerData = answerData,
                modelStageState = modelStageState,
                isFromCreate = isFromCreate,
                hasGauthAiProSolution = hasGauthAiProSolution,
                questionPhase = questionPhase,
                useNativeErrorState = useNativeErrorState,
                errorMessage = errorMessage,
                resetQuestionToken = resetQuestionToken,
                resetQuestionBaseSolutionId = resetQuestionBaseSolutionId,
            ),
        )
        sendAnswerMessageIfNeeded(
            qid = qid,
            answerData = answerData,
        )
        sendAnswerTaskMessages(
            qid = qid,
            answerData = answerData,
        )
        sendQuestionTypeIfNeeded(
            qid = qid,
            answerData = answerData,
        )
        sendKeyPointIfNeeded(
            qid = qid,
            answerData = answerData,
        )
        sendChunkSnapshot(qid)
    }

    // Ignores calls with a blank `modelType`. Otherwise it sends at most once per qid for the same
    // model type, status, error code and scene, both to the page and to `FullPageTechTracker`.
    fun sendChangeModel(
        qid: String,
        modelType: String,
        status: Int,
        errorCode: Int,
        reason: ModelStageState.SolutionReason,
    ) {
        if (modelType.isBlank()) return
        // Only `SelectFromCheckAnswer` maps to "check_answer". Every other reason maps to
        // "change_tab".
        val scene =
            if (reason is ModelStageState.SolutionReason.SelectFromCheckAnswer) {
                "check_answer"
            } else {
                "change_tab"
            }
        val key =
            ChangeModelMessageKey(
                modelType = modelType,
                status = status,
                errorCode = errorCode,
                scene = scene,
            )
        // 同一个 qid 的 change_model 参数一致时只发一次。
        if (changeModelKeys[qid] == key) return
        // Stored before reporting, so a repeat call with the same key returns early even if
        // reporting fails.
        changeModelKeys[qid] = key
        logInfo(
            "send change_model qid=$qid, modelType=$modelType, status=$status, errorCode=$errorCode, scene=${key.scene}",
        )
        sender.report(
            EventMaps.changeModelEvent(
                status = key.status,
                errorCode = key.errorCode,
                modelType = key.modelType,
                scene = key.scene,
                qid = qid,
            ),
        )
        // Reported with the same status, code and scene as the page message. The search type comes
        // from `pageIdProvider` at call time.
        FullPageTechTracker.reportNativeToH5ChangeModel(
            status = status,
            errorCode = errorCode,
            searchType = pageIdProvider(),
            qid = qid,
            modelType = modelType,
            scene = key.scene,
        )
    }

    // Sends only when the height differs from the last value sent. The JSON is built by string
    // interpolation of the Int: for example, 120 gives {"webviewBottomHideHeight":120}.
    fun notifyWebviewPosition(bottomHide: Int) {
        if (lastBottomHideHeight == bottomHide) return
        lastBottomHideHeight = bottomHide
        logDebug("send notify_webview_position bottomHide=$bottomHide")
        sender.report(
            mapOf(
                "type" to "notify_webview_position",
                "data" to JsonPayload("{\"webviewBottomHideHeight\":$bottomHide}")
            )
        )
    }

    // Entry point for streamed chunks. It records the chunk as pending and sends it only if an
    // answer message for the same solution is already known; otherwise the chunk waits for
    // `sendAnswerMessageIfNeeded` or a snapshot.
    fun sendSseChunk(chunk: Chunk, qid: String) {
        // Switching to a new qid drops all dedup state, so messages for the new question are never
        // skipped because of the old one.
        if (currentQid != qid) {
            currentQid = qid
            answerDispatchKeys.clear()
            answerMessageKeys.clear()
            chunkMessageKeys.clear()
            pendingChunks.clear()
            questionTypeKeys.clear()
            keyPointKeys.clear()
            chatMessageKeys.clear()
            lastSolutionIds.clear()
            pointsCache.clear()
            changeModelKeys.clear()
            lastFlags.clear()
            liveTutorEntryKeys.clear()
        }

        // A null solution id or null content becomes "", so a chunk without an id matches any
        // answer in `matchesAnswer`.
        val messageKey =
            ChunkMessageKey(
                solutionId = chunk.solutionID.orEmpty(),
                content = chunk.content.orEmpty(),
                isDone = chunk.isDone,
            )
        // On the first chunk for a qid the solution id is only recorded. If a later chunk carries
        // another id (for example "a" then "b"), the record moves to "b" and the old pending chunk
        // is dropped before the new one is stored.
        val previousSolutionId = lastSolutionIds[qid]
        if (previousSolutionId == null) {
            lastSolutionIds[qid] = messageKey.solutionId
        } else if (previousSolutionId.orEmpty() != messageKey.solutionId) {
            lastSolutionIds[qid] = messageKey.solutionId
            pendingChunks.remove(qid)
        }
        // Always keeps the newest chunk, even when it cannot be sent yet.
        pendingChunks[qid] = PendingChunkMessage(messageKey = messageKey, chunk = chunk)
        // Waits when no answer message has been sent for this qid or when the solution ids differ.
        if (!matchesAnswer(qid, messageKey)) return
        // Uses `force = false`, so a chunk whose key equals the last one sent for the same
        // "qid#solutionId" is skipped.
        sendPendingChunkIfReady(qid, force = false, reason = "sse_chunk")
    }

    // Returns false until an answer message is stored for the qid. After that, a blank chunk id
    // matches any answer. For example, answer "42" with chunk "" gives true, and with chunk "41"
    // gives false.
    private fun matchesAnswer(qid: String, chunkKey: ChunkMessageKey): Boolean {
        val notifiedAnswer = answerMessageKeys[qid] ?: return false
        return chunkKey.solutionId.isBlank() || notifiedAnswer.solutionId == chunkKey.solutionId
    }

    // Needs both a selection and a solution; without either, nothing is sent and no pending chunk
    // is flushed.
    private fun sendAnswerMessageIfNeeded(
        qid: String,
        answerData: AnswerBundle,
    ) {
        val selection = answerData.selection ?: return
        val solution = selection.solution ?: return
        val solutionId = solution.solutionIDStr?.takeIf { it.isNotBlank() } ?: solution.solutionID.toString()
        val answerMessageKey =
            AnswerMessageKey(
                solutionId = solutionId,
                answerId = selection.answerId,
                solutionStatus = solution.status,
                solutionType = solution.solutionType,
                lockStatus = solution.lockStatus,
                createScene = selection.createScene,
                isRecommendAnswer = selection.isRecommendAnswer,
            )
        // Skipped when the id, answer id, status, type, lock status, scene and recommend flag all
        // match the last message sent for this qid.
        if (answerMessageKeys[qid] == answerMessageKey) return
        answerMessageKeys[qid] = answerMessageKey

        logInfo(
            "send answer_message qid=$qid, answerId=${selection.answerId}, solutionId=${answerMessageKey.solutionId}, " +
                "solutionStatus=${solution.status}, lockStatus=${solution.lockStatus}, createScene=${selection.createScene}",
        )
        sender.report(
            EventMaps.answerMessageEvent(
                selection = selection,
                solution = solution,
                qid = qid,
                hideManuallyScoringSolution = false,
            ),
        )
        // A new or changed answer message flushes the pending chunk with force, so the page
        // receives the chunk again even if that exact chunk was sent before.
        sendPendingChunkIfReady(qid, force = true, reason = "answer_message")
    }

    // Returns true when a pending chunk matched the stored answer and was passed on. With `force =
    // false`, `sendChunkMessage` can still skip it as a duplicate.
    private fun sendPendingChunkIfReady(qid: String, force: Boolean, reason: String): Boolean {
        val pendingChunk = pendingChunks[qid] ?: return false
        val chunkKey = pendingChunk.messageKey
        if (!matchesAnswer(qid, chunkKey)) return false

        sendChunkMessage(
            qid = qid,
            chunk = pendingChunk.chunk,
            messageKey = chunkKey,
            force = force,
            reason = reason,
        )
        return true
    }

    // Sends one chunk and reports tech stages to the tracker only for the first chunk and for the
    // transition to done. Chunks in between go only to the page.
    private fun sendChunkMessage(
        qid: String,
        chunk: Chunk,
        messageKey: ChunkMessageKey,
        force: Boolean,
        reason: String,
    ) {
        // For example, qid "q1" with solution "42" gives "q1#42", and a blank solution id gives
        // "q1#no_solution_id".
        val cacheKey = "$qid#${messageKey.solutionId.ifBlank { "no_solution_id" }}"
        val previousKey = chunkMessageKeys[cacheKey]
        // With `force` the equality check is skipped, so snapshots and answer messages resend an
        // unchanged chunk.
        if (!force && previousKey == messageKey) return
        // 仅首包、首包即完成、完成包时上报技术埋点
        val stage =
            when {
                // First chunk already done gives "first_done", and first chunk not done gives
                // "first". A done chunk after an undone one gives "done". A forced resend of a
                // chunk already marked done gives null.
                previousKey == null && messageKey.isDone -> "first_done"
                previousKey == null -> "first"
                !previousKey.isDone && messageKey.isDone -> "done"
                else -> null
            }
        // Stored before reporting, so the next stage is worked out from this chunk.
        chunkMessageKeys[cacheKey] = messageKey

        logInfo(
            "send sse_chunk qid=$qid, solutionId=${messageKey.solutionId}, " +
                "isDone=${messageKey.isDone}, contentLen=${messageKey.content.length}, reason=$reason",
        )
        sender.report(EventMaps.sseChunkEvent(chunk = chunk, qid = qid))
        // Only a first, first_done or done stage reaches the tracker; every chunk still goes to
        // the page.
        if (stage != null) {
            FullPageTechTracker.reportNativeToH5SseChunk(
                pageIdProvider(),
                qid,
                messageKey.solutionId,
                messageKey.isDone,
                messageKey.content.length,
                stage,
                reason,
            )
        }
    }

    // trans_event and trans_events are sent on every call when they are not empty, with no dedup
    // of their own; they rely on the dispatch key check upstream. Only msg_list is deduped per
    // qid.
    private fun sendAnswerTaskMessages(
        qid: String,
        answerData: AnswerBundle,
    ) {
        answerData.transEvent.takeIf { it.isNotEmpty() }?.let { transEvent ->
            logInfo("send trans_event qid=$qid")
            sender.report(
                EventMaps.simpleMessage(
                    type = "trans_event",
                    data = JsonPayload(transEvent),
                    qid = qid,
                ),
            )
        }

        if (answerData.transEvents.isNotEmpty()) {
            logInfo("send trans_events qid=$qid, count=${answerData.transEvents.size}")
            sender.report(EventMaps.transEventsMessage(answerData.transEvents, qid))
        }

        // A null list or an empty list gives "", so the message still goes out with empty JSON
        // strings the first time.
        val messageListJson = answerData.chatMessages.toJsonOrEmpty()
        val solutionMessageListJson = answerData.solutionMessages.toJsonOrEmpty()
        val solutionId =
            answerData.selection?.solution?.run {
                solutionIDStr?.takeIf { it.isNotBlank() } ?: solutionID.toString()
            }.orEmpty()
        val chatMessageKey =
            ChatMessageKey(
                questionId = qid,
                solutionId = solutionId,
                messageListJson = messageListJson,
                solutionMessageListJson = solutionMessageListJson,
            )
        // Compares the qid, solution id and both JSON strings with the last msg_list for this qid;
        // duplicates are only logged at debug level.
        if (chatMessageKeys[qid] != chatMessageKey) {
            chatMessageKeys[qid] = chatMessageKey
            logInfo(
                "send msg_list qid=$qid, solutionId=$solutionId, " +
                    "msgSize=${answerData.chatMessages?.size ?: 0}, " +
                    "solutionMsgSize=${answerData.solutionMessages?.size ?: 0}",
            )
            sender.report(
                EventMaps.msgListEvent(
                    messageListJson = messageListJson,
                    solutionMessageListJson = solutionMessageListJson,
                    solutionId = solutionId,
                    questionId = qid,
                ),
            )
        } else {
            logDebug("skip msg_list qid=$qid, solutionId=$solutionId, reason=duplicate")
        }
    }

    // Does nothing without a question type. Otherwise it sends once per qid until one of the three
    // ints changes.
    private fun sendQuestionTypeIfNeeded(
        qid: String,
        answerData: AnswerBundle,
    ) {
        val questionType = answerData.questionType ?: return
        val questionTypeKey =
            QuestionTypeMessageKey(
                subjectType = questionType.subjectType,
                questionStyle = questionType.questionStyle,
                questionStructureType = questionType.questionStructureType,
            )
        if (questionTypeKeys[qid] == questionTypeKey) return
        questionTypeKeys[qid] = questionTypeKey
        logInfo(
            "send question_type qid=$qid, subjectType=${questionTypeKey.subjectType}, " +
                "questionStyle=${questionTypeKey.questionStyle}, questionStructureType=${questionTypeKey.questionStructureType}",
        )
        sender.report(EventMaps.questionTypeEvent(questionType = questionType, qid = qid))
    }

    // The question id falls back to `sourceId` when the key point's qid is blank. The whole key
    // point is serialized into the key, so any serialized change resends it.
    private fun sendKeyPointIfNeeded(
        qid: String,
        answerData: AnswerBundle,
    ) {
        val keyPoint = answerData.keyPoint ?: return
        val keyPointKey =
            KeyPointMessageKey(
                questionId = keyPoint.qid.ifBlank { keyPoint.sourceId },
                keyPointJson = GsonUtils.toJson(keyPoint),
            )
        if (keyPointKeys[qid] == keyPointKey) return
        keyPointKeys[qid] = keyPointKey
        logInfo("send key_point qid=$qid, questionId=${keyPointKey.questionId}")
        sender.report(EventMaps.keyPointEvent(keyPoint = keyPoint, qid = qid))
    }

    // Runs at the end of every full answer send, so the page always gets the current pending chunk
    // when it matches the answer.
    private fun sendChunkSnapshot(qid: String) {
        sendPendingChunkIfReady(qid, force = true, reason = "snapshot")
    }

    // Each map drops its oldest-inserted keys until it is back at `maxCacheSize`. For example, 83
    // entries lose their first 3. Overwriting an existing key in a LinkedHashMap keeps its
    // position, so age here means first insertion, not last update.
    private fun pruneState() {
        if (answerDispatchKeys.size > maxCacheSize) {
            answerDispatchKeys.keys.take(answerDispatchKeys.size - maxCacheSize)
                .forEach(answerDispatchKeys::remove)
        }
        if (answerMessageKeys.size > maxCacheSize) {
            answerMessageKeys.keys.take(answerMessageKeys.size - maxCacheSize)
                .forEach(answerMessageKeys::remove)
        }
        if (chunkMessageKeys.size > maxCacheSize) {
            chunkMessageKeys.keys.take(chunkMessageKeys.size - maxCacheSize)
                .forEach(chunkMessageKeys::remove)
        }
        if (pendingChunks.size > maxCacheSize) {
            pendingChunks.keys.take(pendingChunks.size - maxCacheSize)
                .forEach(pendingChunks::remove)
        }
        if (questionTypeKeys.size > maxCacheSize) {
            questionTypeKeys.keys.take(questionTypeKeys.size - maxCacheSize)
                .forEach(questionTypeKeys::remove)
        }
        if (keyPointKeys.size > maxCacheSize) {
            keyPointKeys.keys.take(keyPointKeys.size - maxCacheSize)
                .forEach(keyPointKeys::remove)
        }
        if (chatMessageKeys.size > maxCacheSize) {
            chatMessageKeys.keys.take(chatMessageKeys.size - maxCacheSize)
                .forEach(chatMessageKeys::remove)
        }
        if (lastSolutionIds.size > maxCacheSize) {
            lastSolutionIds.keys.take(lastSolutionIds.size - maxCacheSize).forEach(lastSolutionIds::remove)
        }
        if (pointsCache.size > maxCacheSize) {
            pointsCache.keys.take(pointsCache.size - maxCacheSize).forEach(pointsCache::remove)
        }
        if (changeModelKeys.size > maxCacheSize) {
            changeModelKeys.keys.take(changeModelKeys.size - maxCacheSize).forEach(changeModelKeys::remove)
        }
        if (lastFlags.size > maxCacheSize) {
            lastFlags.keys.take(lastFlags.size - maxCacheSize).forEach(lastFlags::remove)
        }
        if (liveTutorEntryKeys.size > maxCacheSize) {
            liveTutorEntryKeys.keys.take(liveTutorEntryKeys.size - maxCacheSize)
                .forEach(liveTutorEntryKeys::remove)
        }
    }

    // Result of `buildAnswerState` and input to `sendAnswer`. The qid is never blank when it comes
    // from `buildAnswerState`.
    data class SelectedQuestionState(
        val qid: String,
        val question: PageSolveQuestionUiState,
        val answerData: AnswerBundle,
        val modelStageState: ModelStageState,
        val isFromCreate: Boolean,
        val hasGauthAiProSolution: Boolean,
        val liveTutorEntranceType: Int?,
    )

    private companion object {
        const val TAG = "PageJsbDispatcher"

        /**
         * Both null and empty lists return "", so they compare equal in `ChatMessageKey`. Any
         * other list is serialized with Gson.
         */
        fun List<*>?.toJsonOrEmpty(): String {
            if (isNullOrEmpty()) return ""
            return GsonUtils.toJson(this)
        }

        /**
         * Runs a chain of checks: a non-blank selected qid, then a selected question, then its UI
         * state, then `isBlankPage()`. The first failed check logs the reason at debug level and
         * returns null; it returns null when `isBlankPage()` is false.
         */
        fun buildAnswerState(uiState: PageSolveUiState): SelectedQuestionState? {
            val selectedQid = uiState.selectedQid?.takeIf { it.isNotBlank() }
            if (selectedQid == null) {
                logDebug("skip answer jsb: blank selected qid")
                return null
            }

            val selectedQuestion = uiState.selectedQuestion
            if (selectedQuestion == null) {
                logDebug(
                    "skip answer jsb: missing selected question, selectedQid=$selectedQid",
                )
                return null
            }

            val questionUiState = uiState.selectedQuestionUiState
            if (questionUiState == null) {
                logDebug(
                    "skip answer jsb: missing question UIState qid=$selectedQid, " +
                        "questionPhase=${selectedQuestion.phase}",
                )
                return null
            }

            val answerData = questionUiState.answerData
            if (!questionUiState.isBlankPage()) {
                logDebug(
                    "skip answer jsb: no payload qid=$selectedQid, " +
                        "questionPhase=${selectedQuestion.phase}, ${describeAnswerData(answerData)}",
                )
                return null
            }

            // The flag is true if any of four sources says so: the UI state flag, a solution type
            // of 7, the solution's solve model key, or an advanced key among the model stages.
            val modelStageState = questionUiState.modelStageState
            val solution = answerData.selection?.solution
            // 当前解答为 Gauth AI Pro（类型 7 或模型 key 匹配），或可选模型中含有 Gauth AI Pro
            val hasGauthAiProSolution =
                questionUiState.hasGauthAiProSolution ||
                    solution?.solutionType == 7 ||
                    solution?.userSolutionSetting?.solveModelKey == "gauth_ai_pro" ||
                    modelStageState.allModelStage.containsAdvancedModelKey()
            return SelectedQuestionState(
                qid = selectedQid,
                question = selectedQuestion,
                answerData = answerData,
                modelStageState = modelStageState,
                isFromCreate = questionUiState.isFromCreate,
                hasGauthAiProSolution = hasGauthAiProSolution,
                liveTutorEntranceType = questionUiState.liveTutorEntranceType,
            )
        }

        /**
         * Looks only at map keys. A key counts only if it is an `AdvancedModelKey` whose key
         * equals `PbModelKey.GauthAiProKey`.
         */
        private fun Map<*, *>.containsAdvancedModelKey(): Boolean {
            return keys.any {
                it is UIState.Normal.ModelType.AdvancedModelKey &&
                    it.key == PbModelKey.GauthAiProKey
            }
        }

        /**
         * Builds a one-line summary for logs. Text is reported as lengths and lists as counts,
         * never as content, and missing parts appear as false, null, 0 or "".
         */
        fun describeAnswerData(answerData: AnswerBundle): String {
            val selection = answerData.selection
            val solution = selection?.solution
            val chunk = answerData.chunk
            return buildString {
                append("questionId=")
                append(answerData.questionId)
                append(", hasCurAnswer=")
                append(selection != null)
                append(", solutionId=")
                append(
                    solution?.run {
                        solutionIDStr?.takeIf { it.isNotBlank() } ?: solutionID.toString()
                    } ?: "",
                )
                append(", solutionType=")
                append(solution?.solutionType)
                append(", answerTextLen=")
                append(solution?.let(::answerTextLength))
                append(", hasChunk=")
                append(chunk != null)
                append(", chunkSolutionId=")
                append(chunk?.solutionID ?: "")
                append(", chunkDone=")
                append(chunk?.isDone)
                append(", chunkLen=")
                append(chunk?.content.orEmpty().length)
                append(", hasQuestionType=")
                append(answerData.questionType != null)
                append(", hasKeyPoint=")
                append(answerData.keyPoint != null)
                append(", transLen=")
                append(answerData.transEvent.length)
                append(", transEventCount=")
                append(answerData.transEvents.size)
                append(", msgSize=")
                append(answerData.chatMessages?.size ?: 0)
                append(", solutionMsgSize=")
                append(answerData.solutionMessages?.size ?: 0)
            }
        }

        /**
         * Hashes the answer text of the first `answerExts` entry. Missing exts, answer or text
         * hash the same as empty text, so they are not told apart from an empty answer.
         */
        private fun answerTextHash(solution: Solution): Int {
            return solution.answerExts
                ?.firstOrNull()
                ?.answer
                ?.answerText
                ?.hashCode()
                ?: "".hashCode()
        }

        /**
         * Length of the same first answer text, 0 when any part of the chain is missing.
         */
        private fun answerTextLength(solution: Solution): Int {
            return solution.answerExts
                ?.firstOrNull()
                ?.answer
                ?.answerText
                .orEmpty()
                .length
        }

        /**
         * Info level is used for messages that are actually sent; skips and rejections go through
         * `logDebug`.
         */
        fun logInfo(message: String) {
            PageSolveDebugLogger.info(TAG, message)
        }

        fun logDebug(message: String) {
            PageSolveDebugLogger.log(TAG, message, PageSolveLogLevel.DEBUG)
        }
    }
}
