/*
 * Keeps one question's solve state as an immutable PageQuestionState in a StateFlow by folding
 * each event from the requester's public event flow into it. Construction starts the collector in
 * the given scope, and every event is applied inside mutableState.update, so the next state is
 * computed only from the old one. Question events replace meta and question. Full-question events
 * rebuild the solution map, and batch-adjust starts a new round with one loading solution. Raw
 * solve and GauthAI events go through applyChunk, and errors mark either the question or a single
 * solution.
 */
package com.pribelor.business.fullpage.pagesolve.data

import com.welsato.h.solve_event.proto.SOLVE_EVENT
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * 单题 repository：收 [PagePassthroughSseRequester.publicEventFlow]，维护该题及其 solution 的状态。
 */
class PageQuestionRepository internal constructor(
    meta: PageQuestionMeta,
    val passthrough: PagePassthroughSseRequester,
    val scope: CoroutineScope,
) : PageSolveStateHolder {

    /** 初始题目 ID；只处理该 ID 的事件。 */
    val questionId: String = meta.qid

    /**
     * Starts with no question, round 1, no solutions and no error. Round 1 matters later: the
     * solution-error branch picks FIRST_SOLVE when the round is 1 and BATCH_ADJUST for any other
     * round.
     */
    val mutableState = MutableStateFlow(
        PageQuestionState(
            qid = questionId,
            questionMeta = meta,
            question = null,
            questionRound = 1L,
            activeSolutionKey = null,
            solutions = emptyMap(),
            transEvent = "",
            error = null,
        )
    )
    /**
     * Exposes the same requester instance that was passed to the constructor.
     */
    override val current: PagePassthroughSseRequester = passthrough
    override val state: StateFlow<PageQuestionState> = mutableState.asStateFlow()

    init {
        // Collects for the lifetime of scope. update may rerun its lambda on contention, so the
        // fold below must stay free of side effects. Started undispatched, it subscribes before the
        // constructor returns: the flow keeps no event for a collector that comes later.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            passthrough.publicEventFlow.collect(EventCollector())
        }
    }

    /**
     * Acts as the reducer. Each emit computes one new PageQuestionState from the old one, and
     * update stores it with compare-and-set, so concurrent writes never leave a half-applied
     * state.
     */
    private inner class EventCollector : FlowCollector<QuestionEvent>{
        override suspend fun emit(value: QuestionEvent) {
            mutableState.update{ old ->
                var next = old
                val ev = value
                // An event for another question returns the old state unchanged. StateFlow does
                // not re-emit an equal value, so such events cause no downstream update.
                if(ev.qid != questionId) return@update next
                when(ev){
                    is QuestionEvent.QuestionCreate -> {
                        // Clears any question-level error, then lets ensureActiveSolution settle
                        // the active solution on the new state.
                        next = old.copy(questionMeta = ev.meta,question = ev.question, error = null)
                        next = next.ensureActiveSolution()
                    }
                    is QuestionEvent.QuestionUnderstand -> {
                        next = old.copy(questionMeta = ev.meta,question = ev.question, error = null)
                        // The phase is derived from the old state, before the new question is
                        // applied. The active solution is settled only when the question was still
                        // IDLE, so later understand events do not move the current selection.
                        if(old.derivePhase() == QuestionPhase.IDLE){
                            next = next.ensureActiveSolution()
                        }
                    }
                    is QuestionEvent.FullQuestion -> {
                        // Uses ev.solutions when it is non-empty. Otherwise it uses the single
                        // ev.solution, then the first of question.solutions, and finally an empty
                        // list. Example: solutions is empty, solution is null and
                        // question.solutions is [a, b], so the list is [a].
                        val solutionList = ev.solutions.ifEmpty {
                            listOfNotNull(ev.solution ?: ev.question.solutions?.firstOrNull())
                        }
                        // Entries are keyed by SolutionKey. If two solutions yield equal keys, the
                        // later put replaces the earlier one.
                        val incoming = buildMap<SolutionKey,PageSolutionState> {
                            solutionList.forEach { solution ->
                                val source = if (isSolutionLocked(solution)) SolutionSource.LOCKED
                                else SolutionSource.RESTORE
                                // Every restored key carries the current round. A blank solution
                                // id becomes null in the key.
                                val sk = SolutionKey(
                                    round = old.questionRound,
                                    modelKey = solutionModelKey(solution),
                                    solutionId = solution.solutionIdOf().takeIf { it.isNotBlank() },
                                    source = source,
                                )
                                // A synthetic chunk is built only when the first answer extension
                                // has non-blank text. Its isDone flag is set when solutionStatus
                                // equals 10000.
                                val chunk = solution?.answerExts?.firstOrNull()?.answer?.answerText
                                    ?.takeIf { it.isNotBlank() }?.let { text ->
                                        SOLVE_EVENT.Chunk().apply {
                                            content = text
                                            solutionID = solution.solutionIdOf()
                                            isDone = solution.solutionStatus == 10000
                                        }
                                    }
                                // The answer text falls back from the chunk's content to the
                                // question's answerText and then to an empty string.
                                val content = chunk?.content?.takeIf { it.isNotBlank() }
                                    ?: ev.question.answerText ?: ""
                                // When solvingStatus is 1, the phase is DONE, or LOCKED if the
                                // solution is locked. When it is 2, the phase is STREAMING even
                                // for a locked solution. Otherwise, a locked solution is LOCKED,
                                // and an unlocked one is DONE when solutionStatus is 10000 or lock
                                // status is 1, else LOADING. Example: solvingStatus 0, unlocked,
                                // solutionStatus 10000 gives DONE.
                                val phase = when {
                                    ev.question.solvingStatus == 1 -> {
                                        if (!isSolutionLocked(solution)) SolutionPhase.DONE else SolutionPhase.LOCKED
                                    }
                                    ev.question.solvingStatus == 2 -> SolutionPhase.STREAMING
                                    else -> {
                                        if (!isSolutionLocked(solution)){
                                            when{ solution != null && (solution.solutionStatus ==10000 || solution.solutionLock?.status == 1) -> SolutionPhase.DONE else -> SolutionPhase.LOADING}
                                        } else {
                                            SolutionPhase.LOCKED
                                        }
                                    }
                                }
                                // A blank solution id falls back to the key's id, which is then
                                // also null.
                                put(sk,PageSolutionState(
                                        key = sk,
                                        phase = phase,
                                        solutionId = solution.solutionIdOf().ifBlank { sk.solutionId },
                                        solution = solution,
                                        chunks = listOfNotNull(chunk),
                                        latestChunk = chunk,
                                        answerText = content,
                                        locked = isSolutionLocked(solution),
                                    )
                                )
                            }
                        }
                        // 优先已完成且未锁定的 solution，其次锁定的，最后取最后一个
                        val active = incoming.entries
                            .firstOrNull { it.value.phase == SolutionPhase.DONE && !it.value.locked }?.key
                            ?: incoming.entries.firstOrNull { it.value.locked }?.key
                            ?: incoming.keys.lastOrNull()
                        // An empty incoming map keeps the previous solutions, and the active key
                        // then falls back to the old one below.
                        val nextSolutions = if (incoming.isEmpty()) old.solutions else incoming
                        next = old.copy(
                            questionMeta = ev.meta,
                            question = ev.question,
                            activeSolutionKey = active ?: old.activeSolutionKey,
                            solutions = nextSolutions,
                            error = null,
                        )
                        next = next.ensureActiveSolution()
                    }
                    is QuestionEvent.BatchAdjustStart -> {
                        // The key for the new round has no model key or solution id. The whole map
                        // is replaced below, so solutions from earlier rounds are dropped.
                        val retryKey = SolutionKey(
                            round = ev.localRound,
                            source = SolutionSource.BATCH_ADJUST,
                        )
                        // The round moves to ev.localRound. Any round other than 1 makes later
                        // solution errors without a matching key target BATCH_ADJUST.
                        next = old.copy(
                            questionMeta = ev.meta,
                            questionRound = ev.localRound,
                            activeSolutionKey = retryKey,
                            solutions = mapOf(retryKey to PageSolutionState(key = retryKey, phase = SolutionPhase.LOADING)),
                            error = null,
                        )
                    }
                    is QuestionEvent.GauthAI -> {
                        // Passes no key and no chunk, only event type 5, into applyChunk.
                        next = applyChunk(old,null,null,5)
                    }
                    is QuestionEvent.RawSolveEvent -> {
                        val eventType = ev.event.eventType
                        // Raw events whose type is not in doneStatusCodes leave the state
                        // untouched.
                        if(eventType !in doneStatusCodes) return@update next
                        val key = ev.event.findSolution()
                        val chunk = ev.event.findChunk()
                        next = applyChunk(old,key,chunk,eventType)
                    }
                    is QuestionEvent.TransEvent ->{
                        // Replaces only the transEvent text and leaves the solutions alone.
                        next = old.copy(transEvent = ev.data)
                    }
                    is QuestionEvent.Done -> {
                        // An existing question error or an errored active solution is kept as it
                        // is, so a trailing Done cannot overwrite an ERROR phase.
                        if (old.error != null || old.getActiveSolution()?.phase == SolutionPhase.ERROR) {
                            next = old
                        } else {
                            next = old.finishActiveSolution()
                        }
                    }
                    is QuestionEvent.Error -> {
                        when(ev.scope){
                            PageQuestionErrorScope.QUESTION -> {
                                // A question-scope error leaves the solutions and the active key
                                // unchanged.
                                next = old.copy(error = ev.error)
                            }
                            PageQuestionErrorScope.SOLUTION -> {
                                val incomingError = ev.error
                                // A blank solution id is treated as if none had been sent.
                                val solutionId = incomingError.solutionId?.takeIf { it.isNotBlank() }
                                var errorKey: SolutionKey?
                                var nextSolutions: Map<SolutionKey, PageSolutionState>? = null
                                if (solutionId == null) {
                                    // 无 solutionId 时按当前轮次的来源挑选出错的 solution
                                    val target = if (old.questionRound == 1L) SolutionSource.FIRST_SOLVE
                                    else SolutionSource.BATCH_ADJUST
                                    // Preference: streaming, then loading, then done without
                                    // error, then the last key. For example, candidates LOADING
                                    // and DONE pick the LOADING one.
                                    val candidates = old.solutions.filterKeys { it.source == target }
                                    errorKey = candidates.entries.firstOrNull { it.value.phase == SolutionPhase.STREAMING }?.key
                                        ?: candidates.entries.firstOrNull { it.value.phase == SolutionPhase.LOADING }?.key
                                        ?: candidates.entries.firstOrNull { it.value.phase == SolutionPhase.DONE && it.value.error == null }?.key
                                        ?: candidates.keys.lastOrNull()
                                    // If no solution of the target source exists, a LOADING
                                    // placeholder for the current round is added so the error has
                                    // an entry to attach to.
                                    if (errorKey == null) {
                                        errorKey = SolutionKey(
                                            round = old.questionRound,
                                            source = target,
                                        )
                                        nextSolutions = old.solutions +
                                                (errorKey to PageSolutionState(key = errorKey, phase = SolutionPhase.LOADING))
                                    }
                                } else {
                                    // Searches keys of every source for the first one with the
                                    // same id. If none matches, it creates a key for the current
                                    // round, with its source chosen by round as above.
                                    errorKey = old.solutions.keys.firstOrNull { it.solutionId == solutionId } ?: run {
                                        val source = if (old.questionRound == 1L) SolutionSource.FIRST_SOLVE
                                        else SolutionSource.BATCH_ADJUST
                                        val created = SolutionKey(
                                            round = old.questionRound,
                                            solutionId = solutionId,
                                            source = source,
                                        )
                                        nextSolutions = old.solutions + (created to PageSolutionState(key = created, solutionId = solutionId))
                                        created
                                    }
                                }
                                // nextSolutions stays null only when the error key already existed
                                // in the map. In either case the errored solution becomes the
                                // active one.
                                next = if (nextSolutions == null) {
                                    old.copy(activeSolutionKey = errorKey)
                                } else {
                                    old.copy(activeSolutionKey = errorKey, solutions = nextSolutions)
                                }
                                // The target solution turns ERROR and carries the incoming error,
                                // while the question-level error is cleared.
                                val cur = next.solutions[errorKey]
                                next = if (cur != null) {
                                    next.copy(
                                        solutions = next.solutions + (errorKey to cur.copy(
                                            phase = SolutionPhase.ERROR,
                                            error = incomingError
                                        )),
                                        error = null,
                                    )
                                } else {
                                    old.copy(error = incomingError)
                                }
                            }
                        }
                    }
                }
                // Whatever branch ran, this value becomes the new state. An event type with no
                // branch returns the old state.
                next
            }
        }
    }
}
