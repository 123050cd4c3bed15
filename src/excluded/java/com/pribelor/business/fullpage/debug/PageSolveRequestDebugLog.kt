package com.pribelor.business.fullpage.debug

import com.pribelor.business.fullpage.pagesolve.data.NavigationModeReporter
import com.pribelor.business.fullpage.pagesolve.data.PageSolveState
import com.pribelor.business.fullpage.pagesolve.data.SolveEventExtractor
import com.welsato.h.question.proto.PB_QUESTION.Question
import com.welsato.h.question.proto.PB_QUESTION.Solution
import com.welsato.h.solve_event.proto.SOLVE_EVENT.Chunk
import com.welsato.h.solve_event.proto.SOLVE_EVENT.SolveEvent
import java.util.concurrent.CopyOnWriteArrayList

/** In-memory per-request timeline for Page Solve debugging. It never stores answer content. */
internal object PageSolveRequestDebugLog {
    /**
     * Incremented under the lock in start, so each started request gets the next callId (the first
     * gets 1); reset does not clear it, so callIds keep rising across resets.
     */
    var logCounter = 0L

    /**
     * One answer currently tracked for a question and solution: model answers carry phase "DONE"
     * or "STREAMING" and a null activeInRepository, while repository answers carry the item's
     * source name and whether it is the state's active key.
     */
    data class AnswerSource(
        val qid: String,
        val solutionId: String,
        val modelKey: String?,
        val round: Long?,
        val phase: String,
        val basis: String,
        val activeInRepository: Boolean?,
        val acceptedAt: Long,
    )

    /**
     * Treated as an immutable snapshot: every mutator stores a copy back into requests and
     * compares it with the old value by data-class equality to decide whether listeners are
     * notified.
     */
    data class Request(
        val requestId: String,
        val method: String,
        val purpose: String,
        val startTime: Long,
        val pageId: String,
        val mode: String,
        val apiGroup: String?,
        val firstN: Int?,
        val ranks: Map<String, Int>,
        val targets: Set<String>,
        val received: Set<String>,
        val accepted: Set<String>,
        val unresolvedAnswers: Int,
        val businessEnd: String?,
        val endTime: Long?,
        val endReason: String?,
        val logId: String,
        val observesAcceptance: Boolean,
        val callId: Long,
        val sessionKey: Any,
        val sourceTrackingActive: Boolean,
        val rounds: Map<String, Long>,
        val currentAnswers: List<AnswerSource>,
        val pageScope: Any?,
    ) {
        companion object {
            /**
             * Sorts ids by rank, putting unranked ids last via Int.MAX_VALUE and breaking ties by
             * id text; with ranks {a=2, b=1} and ids {c, a, b} the result is "[1:b, 2:a, c]".
             */
            fun displayText(request: Request, ids: Set<String>): String =
                ids.sortedWith(compareBy<String>({ request.ranks[it] ?: Int.MAX_VALUE }, { it }))
                    .joinToString(prefix = "[", postfix = "]") { id ->
                        request.ranks[id]?.let { rank -> "$rank:$id" } ?: id
                    }
        }
    }

    /**
     * The same monitor object as DebugLogger.lock, so every synchronized section here also
     * excludes any section DebugLogger guards with it.
     */
    val lock = DebugLogger.lock
    /**
     * Keyed by the caller's request key in insertion order; assigning to an existing key keeps its
     * original position, so eviction past 100 removes the earliest-inserted keys first.
     */
    val requests = linkedMapOf<Any, Request>()
    /**
     * Per request, maps a solution id (or chunk solution id) to the resolved question id and a
     * locked flag, letting later events that lack a question id or solution reuse what earlier
     * events revealed.
     */
    val answersByRequest = linkedMapOf<Any, MutableMap<String, Pair<String, Boolean>>>()

    /**
     * The same solution can be tracked under the "model_requester" or "repository" basis, but
     * putAnswer keeps at most one entry per session, qid and solutionId.
     */
    data class AnswerKey(val session: Any, val qid: String, val solutionId: String, val basis: String)

    data class OwnedAnswer(val owner: Any, val answer: AnswerSource)

    /**
     * Capped at 1024 entries by putAnswer, oldest first; start also removes entries whose session
     * equals an evicted request key.
     */
    val currentAnswers = linkedMapOf<AnswerKey, OwnedAnswer>()

    /**
     * A copy-on-write list, so listeners can be added or removed while notifyListeners iterates it
     * outside the lock.
     */
    val listeners = CopyOnWriteArrayList<() -> Unit>()

    fun start(
        key: Any,
        requestId: String,
        method: String,
        purpose: String,
        pageId: String?,
        targets: Set<String>,
        observesAcceptance: Boolean = true,
        sessionKey: Any? = null,
        pageScope: Any? = DebugLogger.currentPageScope(),
    ) {
        // Like every mutator here, it does nothing when logging is disabled and runs inside
        // runCatching, so any exception is swallowed instead of reaching the caller.
        if (!DebugLogger.isEnabled()) return
        runCatching {
            val changed = synchronized(lock) {
                if (!DebugLogger.acceptsPage(pageId, pageScope)) return@synchronized false

                // Picks the most recently inserted request with the same non-blank pageId, or
                // whose ranks already contain one of the new targets; note that targets are
                // matched against ranks keys, not against earlier targets.
                val existing = requests.values.lastOrNull {
                    (!pageId.isNullOrBlank() && pageId == it.pageId) ||
                        (targets.isNotEmpty() && targets.any { id -> id in it.ranks })
                }

                // A non-page_solve call with no pageId and no matching request is dropped whenever
                // a page scope is present.
                if (method != "page_solve" && pageId.isNullOrBlank() && existing == null && pageScope != null) {
                    return@synchronized false
                }

                val now = System.currentTimeMillis()
                logCounter += 1
                val callId = logCounter
                // An explicit sessionKey wins; otherwise a non-page_solve call joins the matching
                // request's session, and a page_solve call starts a session owned by its own key.
                val owner = sessionKey ?: existing?.sessionKey?.takeIf { method != "page_solve" } ?: key
                val request = Request(
                    requestId,
                    method,
                    purpose,
                    now,
                    pageId ?: "",
                    "unknown",
                    null,
                    null,
                    emptyMap(),
                    targets.toSet(),
                    emptySet(),
                    emptySet(),
                    0,
                    null,
                    null,
                    null,
                    "",
                    observesAcceptance,
                    callId,
                    owner,
                    true,
                    emptyMap(),
                    emptyList(),
                    pageScope,
                ).let {
                    // Carries page-level data over from the matching request; tracking is
                    // reactivated only when the session changes, so a request restarted in a
                    // retired session stays inactive.
                    existing?.let { old ->
                        it.copy(
                            sourceTrackingActive =
                                old.sourceTrackingActive || it.sessionKey != old.sessionKey,
                            pageId = pageId ?: old.pageId,
                            mode = old.mode,
                            apiGroup = old.apiGroup,
                            firstN = old.firstN,
                            ranks = old.ranks,
                            rounds = old.rounds,
                        )
                    } ?: it
                }
                requests[key] = request
                // Replaced with an empty map even when the key already existed, which also
                // guarantees that recordEvent's getValue finds an entry for any key present in
                // requests.
                answersByRequest[key] = linkedMapOf()
                // Evicts the oldest requests together with their answer maps until at most 100
                // remain.
                while (requests.size > 100) {
                    val old = requests.keys.first()
                    requests.remove(old)
                    answersByRequest.remove(old)
                    currentAnswers.entries.removeAll { it.key.session == old }
                }
                true
            }
            // Listeners run after the lock is released, so a listener that reads this log cannot
            // deadlock on it.
            if (changed) notifyListeners()
        }
    }

    fun updateRequest(
        key: Any,
        pageId: String,
        mode: String,
        ranks: Map<String, Int>,
        targets: Set<String>,
        firstN: Int? = null,
        apiGroup: String? = null,
        rounds: Map<String, Long> = emptyMap(),
    ) {
        if (!DebugLogger.isEnabled()) return
        runCatching {
            val changed = synchronized(lock) {
                val old = requests[key] ?: return@synchronized false
                if (!DebugLogger.acceptsQuestions(old.pageScope, pageId, ranks.keys)) return@synchronized false
                // Ranks and rounds are merged with the new values winning per key, targets are
                // replaced, and a null firstN or apiGroup keeps the old value; an unchanged result
                // skips notification.
                val updated = old.copy(
                    pageId = pageId,
                    mode = mode,
                    ranks = old.ranks + ranks,
                    targets = targets.toSet(),
                    firstN = firstN ?: old.firstN,
                    apiGroup = apiGroup ?: old.apiGroup,
                    rounds = old.rounds + rounds,
                )
                requests[key] = updated
                updated != old
            }
            if (changed) notifyListeners()
        }
    }

    fun setEndReason(key: Any, reason: String) {
        if (!DebugLogger.isEnabled()) return
        runCatching {
            val changed = synchronized(lock) {
                val request = requests[key] ?: return@synchronized false
                // "error" is sticky: once recorded, a later reason such as "done" cannot overwrite
                // it.
                val updated = request.copy(businessEnd = if (request.businessEnd == "error") "error" else reason)
                requests[key] = updated
                updated != request
            }
            if (changed) notifyListeners()
        }
    }

    fun recordEvent(key: Any, event: SolveEvent, fallbackQuestionId: String?) {
        if (!DebugLogger.isEnabled()) return
        runCatching {
            val changed = synchronized(lock) {
                val request = requests[key] ?: return@synchronized false
                // Events that arrive after endRequest are ignored, so received and the unresolved
                // count freeze at the end time.
                if (request.endTime != null) return@synchronized false

                val map = answersByRequest.getValue(key)
                val received = request.received.toMutableSet()
                var unresolved = request.unresolvedAnswers

                // Records one solution: the key is its solution id or else contentKey; the qid is
                // taken from the argument, then SolveEventExtractor.fallbackAnswerText, then the
                // previously mapped qid, then the fallback id.
                fun addTarget(
                    qid: String,
                    solution: Solution?,
                    answerText: String?,
                    fallback: String?,
                    contentKey: String = "",
                    addDirectFallback: Boolean = true,
                ) {
                    val sid = SolveEventExtractor.solutionId(solution)
                    val key = sid.ifBlank { contentKey }

                    val resolvedQid = qid.ifBlank { SolveEventExtractor.fallbackAnswerText(solution) }
                        .ifBlank { map[key]?.first ?: "" }
                        .ifBlank { fallback ?: "" }
                    // Lock status 1 marks the answer as locked; when the event carries no
                    // solution, the lock flag remembered for that key is reused.
                    val locked = solution?.solutionLock?.status == 1 ||
                        (
                            solution == null && map[key]?.second == true
                            )
                    // New keys are added only while the map holds fewer than 1024 entries, but
                    // existing keys are always refreshed.
                    if (key.isNotBlank() && resolvedQid.isNotBlank() && (key in map || map.size < 1024)) {
                        map[key] = resolvedQid to locked
                    }
                    val hasAnswer = answerText?.isNotBlank() == true || hasAnswerText(solution)
                    // Only unlocked answers with text are counted, and a blank qid increments the
                    // unresolved count on every such event rather than once per answer.
                    if (addDirectFallback && !locked && hasAnswer) {
                        if (resolvedQid.isBlank()) unresolved += 1 else received.add(resolvedQid)
                    }
                }

                // The question-level answerText is passed with each solution, so a question answer
                // counts for every solution; a question without solutions records nothing.
                fun addQuestion(question: Question?, addFallback: Boolean) {
                    val qid = SolveEventExtractor.questionId(question)
                    question?.solutions.orEmpty().forEach {
                        addTarget(qid, it, question?.answerText, fallbackQuestionId, addDirectFallback = addFallback)
                    }
                }

                // Event types in the list go through the shared chunk path below; the other listed
                // types are handled inline, and unknown types only reach the end-state check.
                val trackChunk = when (event.eventType) {
                    7 -> {
                        val fq = event.fullQuestion
                        addQuestion(fq?.question, addFallback = true)
                        // Type 7 also records the separate top-level solution beside those nested
                        // in the question.
                        addTarget(
                            SolveEventExtractor.questionId(fq?.question),
                            fq?.solution,
                            null,
                            fallbackQuestionId,
                        )
                        false
                    }

                    3 -> {
                        addTarget(
                            "",
                            event.aiCalculator?.solution,
                            null,
                            fallbackQuestionId,
                            addDirectFallback = true,
                        )
                        false
                    }

                    212 -> {
                        event.fullPage?.page?.questions.orEmpty()
                            .forEach { addQuestion(it, addFallback = true) }
                        false
                    }

                    1 -> {
                        // Types 1 and 2 only populate the id map (addFallback = false) and never
                        // mark a question as received.
                        addQuestion(event.questionCreate?.question, addFallback = false)
                        false
                    }

                    2 -> {
                        addQuestion(event.questionUnderstand?.question, addFallback = false)
                        false
                    }
                    4, 5, 6, 9, 12, 60, 61 -> true
                    else -> false
                }
                if (trackChunk) {
                    val chunk = SolveEventExtractor.chunkOf(event)
                    val solution = SolveEventExtractor.solutionOf(event)
                    // The chunk's solution id serves both as the content key and as the last
                    // lookup for the qid, so chunks without a full solution can still be
                    // attributed.
                    addTarget(
                        SolveEventExtractor.questionIdOf(event).ifBlank {
                            SolveEventExtractor.fallbackAnswerText(solution)
                        }.ifBlank { map[SolveEventExtractor.chunkSolutionId(chunk)]?.first ?: "" },
                        solution,
                        chunk?.content,
                        fallbackQuestionId,
                        SolveEventExtractor.chunkSolutionId(chunk),
                        addDirectFallback = true,
                    )
                }

                // Type 100 sets "done" and types 8 and 99 set "error"; other types keep the
                // previous businessEnd, and an existing "error" is never replaced.
                val end = when (event.eventType) {
                    100 -> "done"
                    8, 99 -> "error"
                    else -> null
                }
                val updated = request.copy(
                    received = received.toSet(),
                    unresolvedAnswers = unresolved,
                    businessEnd = if (request.businessEnd == "error" || end == null) request.businessEnd else end,
                )
                requests[key] = updated
                updated != request
            }
            if (changed) notifyListeners()
        }
    }

    fun modelCommitted(
        key: Any,
        qid: String,
        contributedIds: Set<String>,
        question: Question?,
        chunk: Chunk?,
    ) {
        if (!DebugLogger.isEnabled()) return
        runCatching {
            val changed = synchronized(lock) {
                val old = requests[key] ?: return@synchronized false
                // Requests of a retired session, or a start that inherited an inactive flag,
                // record no model answers.
                if (!old.sourceTrackingActive) return@synchronized false
                val strictQid = SolveEventExtractor.questionId(question)
                // The qid must exactly match the id strictly extracted from the question; a blank
                // or mismatched qid aborts without notifying listeners.
                if (qid.isBlank() || strictQid != qid) return@synchronized false

                val solutions = question?.solutions.orEmpty()
                // Drop model answers of this question whose solution is no longer present.
                currentAnswers.entries.removeAll {
                    it.key.session == old.sessionKey &&
                        it.key.qid == qid &&
                        it.key.basis == "model_requester" &&
                        solutions.none { sol -> SolveEventExtractor.solutionId(sol) == it.key.solutionId }
                }
                // A solution is committed if it contributed, is unlocked, and has answer text
                // either in its answerExts or in the current chunk for that solution id.
                val committed = solutions.filter {
                    val sid = SolveEventExtractor.solutionId(it)
                    sid in contributedIds && it.solutionLock?.status != 1 &&
                        (
                            hasAnswerText(it) ||
                                (SolveEventExtractor.chunkSolutionId(chunk) == sid && !chunk?.content.isNullOrBlank())
                            )
                }
                committed.forEach {
                    val sid = SolveEventExtractor.solutionId(it)
                    val answerKey = AnswerKey(old.sessionKey, qid, sid, "model_requester")
                    val doneChunk = SolveEventExtractor.chunkSolutionId(chunk) == sid && chunk?.isDone == true
                    // Status 10000, or a done chunk for this solution, marks the answer "DONE";
                    // otherwise it stays "STREAMING" until a later commit overwrites it.
                    val finished = it.solutionStatus == 10000 || doneChunk
                    val answer = AnswerSource(
                        qid,
                        sid,
                        it.userSolutionSetting?.solveModelKey,
                        old.rounds[qid],
                        if (finished) "DONE" else "STREAMING",
                        answerKey.basis,
                        null,
                        System.currentTimeMillis(),
                    )
                    putAnswer(answerKey, key, answer)
                }
                if (committed.isNotEmpty()) {
                    requests[key] = old.copy(accepted = old.accepted + qid)
                }
                // Returns true even when nothing was committed, so listeners are notified after
                // every accepted call.
                true
            }
            if (changed) notifyListeners()
        }
    }

    fun questionCommitted(key: Any, state: PageSolveState, event: NavigationModeReporter, sessionKey: Any?) {
        if (!DebugLogger.isEnabled()) return
        runCatching {
            val changed = synchronized(lock) {
                // Runs before the request lookup, so a batch adjustment clears the question's
                // answers, and notifies listeners, even for an unknown key.
                if (event is NavigationModeReporter.BatchAdjustStart) {
                    val session = sessionKey ?: requests[key]?.sessionKey
                    currentAnswers.entries.removeAll { it.key.session == session && it.key.qid == state.questionId }
                }
                val old = requests[key] ?: return@synchronized event is NavigationModeReporter.BatchAdjustStart
                if (!old.sourceTrackingActive) return@synchronized false
                val qid = state.questionId
                // Keeps only current-round, non-superseded, unlocked items with a solution id and
                // some answer text.
                val repositoryItems = state.items.values.filter {
                    it.key.round == state.round && !it.solutionId.isNullOrBlank() && !it.superseded &&
                        it.solution?.solutionLock?.status != 1 && (it.answerText.isNotBlank() || hasAnswerText(it.solution))
                }
                // Because && binds tighter than ||, a batch adjustment removes every answer of the
                // qid in this session regardless of basis, while other events remove only
                // repository answers whose item is gone.
                currentAnswers.entries.removeAll {
                    it.key.session == old.sessionKey &&
                        it.key.qid == qid &&
                        (event is NavigationModeReporter.BatchAdjustStart || it.key.basis == "repository" && repositoryItems.none { item -> item.solutionId == it.key.solutionId })
                }
                val targets = collectTargets(event, includeAnswerText = false)
                // The accepted set differs from targets only by requiring answer text on the
                // solution or question.
                val accepted = collectTargets(event, includeAnswerText = true)
                val now = System.currentTimeMillis()
                repositoryItems.forEach {
                    val solutionId = checkNotNull(it.solutionId)
                    val answerKey = AnswerKey(old.sessionKey, qid, solutionId, "repository")
                    val owned = currentAnswers[answerKey]
                    // A new repository answer is created only for an accepted solution whose item
                    // has no acceptedAt; otherwise an existing entry is updated in place, keeping
                    // its owner, acceptedAt and eviction position.
                    if (solutionId in accepted && it.acceptedAt == null) {
                        putAnswer(
                            answerKey,
                            key,
                            AnswerSource(
                                qid,
                                solutionId,
                                it.key.id,
                                it.key.round,
                                it.source.name,
                                answerKey.basis,
                                state.activeKey == it.key,
                                now,
                            ),
                        )
                    } else if (owned != null) {
                        currentAnswers[answerKey] =
                            owned.copy(
                                answer = owned.answer.copy(
                                    phase = it.source.name,
                                    activeInRepository = state.activeKey == it.key,
                                ),
                            )
                    }
                }
                // The qid counts as accepted only while the request is open and some unaccepted
                // item is among targets, which ignore answer text; the round is always recorded.
                val updated = old.copy(
                    accepted = if (
                        old.endTime == null && repositoryItems.any {
                            it.solutionId in targets && it.acceptedAt == null
                        }
                    ) old.accepted + qid else old.accepted,
                    rounds = old.rounds + (qid to state.round),
                )
                requests[key] = updated
                true
            }
            if (changed) notifyListeners()
        }
    }

    /**
     * Clears all current answers of the session and deactivates tracking on its requests, so later
     * commits for them are ignored; listeners are notified unconditionally.
     */
    fun retireSession(sessionKey: Any) {
        if (!DebugLogger.isEnabled()) return
        runCatching {
            synchronized(lock) {
                currentAnswers.entries.removeAll { it.key.session == sessionKey }
                requests.entries.forEach { entry ->
                    if (entry.value.sessionKey == sessionKey) {
                        entry.setValue(entry.value.copy(sourceTrackingActive = false))
                    }
                }
            }
            notifyListeners()
        }
    }

    fun endRequest(key: Any, reason: String) {
        if (!DebugLogger.isEnabled()) return
        runCatching {
            val changed = synchronized(lock) {
                val request = requests[key] ?: return@synchronized false
                // Only the first end call takes effect, fixing endTime and endReason for good.
                if (request.endTime != null) return@synchronized false
                val updated = request.copy(endTime = System.currentTimeMillis(), endReason = reason)
                requests[key] = updated
                updated != request
            }
            if (changed) notifyListeners()
        }
    }

    fun reset(notify: Boolean) {
        if (!DebugLogger.isEnabled()) return
        runCatching {
            synchronized(lock) {
                // logCounter is left untouched, so callIds continue after a reset.
                requests.clear()
                answersByRequest.clear()
                currentAnswers.clear()
            }
            if (notify) notifyListeners()
        }
    }

    fun notifyListeners() {
        // Each listener's failure is caught separately, so one throwing listener does not stop the
        // rest.
        listeners.forEach { runCatching { it() } }
    }

    /**
     * Called only from within synchronized(lock) blocks in this object.
     */
    fun putAnswer(key: AnswerKey, owner: Any, answer: AnswerSource) {
        // Removes the same solution under any basis, so at most one entry remains per session, qid
        // and solutionId; reinserting moves it to the end of the insertion order.
        currentAnswers.keys.removeAll {
            it.session == key.session && it.qid == key.qid && it.solutionId == key.solutionId
        }
        currentAnswers.remove(key)
        currentAnswers[key] = OwnedAnswer(owner, answer)
        // Evicts from the front, the oldest insertion, until 1024 entries remain.
        while (currentAnswers.size > 1024) {
            val oldest = currentAnswers.keys.first()
            currentAnswers.remove(oldest)
        }
    }

    fun collectTargets(event: NavigationModeReporter, includeAnswerText: Boolean): Set<String> =
        when (event) {
            is NavigationModeReporter.SolutionsReceived -> {
                val question = event.question
                question.solutions.orEmpty().mapNotNull {
                    // With includeAnswerText, a solution qualifies through its own answer text or
                    // through the question's answerText; blank solution ids are dropped either
                    // way.
                    if (!includeAnswerText || hasAnswerText(it) || !question.answerText.isNullOrBlank()) {
                        SolveEventExtractor.solutionId(it).takeIf(String::isNotBlank)
                    } else {
                        null
                    }
                }.toSet()
            }

            is NavigationModeReporter.SolveEventReceived ->
                collectTargets(event.event, includeAnswerText)
            else -> emptySet()
        }

    fun collectTargets(event: SolveEvent, includeAnswerText: Boolean): Set<String> =
        when (event.eventType) {
            7 -> {
                val question = event.fullQuestion?.question
                question?.solutions.orEmpty().mapNotNull {
                    if (!includeAnswerText || hasAnswerText(it) || !event.fullQuestion?.question?.answerText.isNullOrBlank()) {
                        SolveEventExtractor.solutionId(it).takeIf(String::isNotBlank)
                    } else {
                        null
                    }
                }.toSet()
            }

            in setOf(4, 60, 5, 6, 12, 9, 61, 3) -> {
                // Type 3 carries its solution in aiCalculator, while the other listed types rely
                // on SolveEventExtractor.solutionOf.
                val solution = if (event.eventType == 3) {
                    event.aiCalculator?.solution
                } else {
                    SolveEventExtractor.solutionOf(event)
                }
                val chunk = SolveEventExtractor.chunkOf(event)
                // Both the solution id and the chunk solution id can be added, and blank ones are
                // filtered out afterwards, so a chunk-only event still yields its chunk solution
                // id.
                buildSet {
                    if (!includeAnswerText || hasAnswerText(solution)) add(SolveEventExtractor.solutionId(solution))
                    if (!includeAnswerText || !chunk?.content.isNullOrBlank()) {
                        add(SolveEventExtractor.chunkSolutionId(chunk))
                    }
                }.filter { it.isNotBlank() }.toSet()
            }

            else -> emptySet()
        }

    /**
     * True when any answerExt has non-blank answer text; a null solution or an empty list gives
     * false.
     */
    fun hasAnswerText(solution: Solution?) =
        solution?.answerExts.orEmpty().any { !it.answer?.answerText.isNullOrBlank() }
}
