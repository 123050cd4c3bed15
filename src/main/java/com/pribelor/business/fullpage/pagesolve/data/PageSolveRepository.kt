/*
 * Runs one page-solve session and routes its stream events to per-question repositories.
 * startPageSolve and startUnlockPageSolve launch the page stream as round 1. submitBatchAdjust and
 * retryQuestion launch batch rounds numbered from 2 on batchAdjustRequester. Every event goes
 * through handlePageEvent, which resolves a registered qid (directly or via solution routes) and
 * hands QuestionEvents to eventDispatcher. Question repositories exist only after QuestionSplit or
 * FullPage registers them, so earlier question events for unknown qids are dropped. The maps are
 * guarded by `lock` and the dispatcher tables by `eventDispatcher.stateLock`, and the results are
 * exposed as StateFlows for page state, page meta, question phases, question repos and round
 * progress.
 */
package com.pribelor.business.fullpage.pagesolve.data

import com.pribelor.business.fullpage.debug.PageSolveDebugLogger
import com.pribelor.business.fullpage.debug.PageSolveLogLevel
import com.pribelor.business.ppl.uitls.getSolutionTypeName
import com.welsato.common.track.LogParams
import com.welsato.h.pb_page.proto.PB_PAGE.Page
import com.welsato.h.question.proto.PB_QUESTION.Question
import com.welsato.h.question.proto.PB_QUESTION.Solution
import com.welsato.h.solve_event.proto.SOLVE_EVENT.Chunk
import com.welsato.h.solve_event.proto.SOLVE_EVENT.SolveEvent
import com.ss.android.business.takephoto.docscan.monitor.FullPageScanDevTracker
import com.ss.commonbusiness.context.track.EventTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import org.json.JSONArray
import org.json.JSONObject

/**
 * Acts as both the read side (flows) and the command side (start, retry, batch adjust, unlock) of
 * a page solve; the page stream uses `requester` and batch rounds use `batchAdjustRequester`.
 */
class PageSolveRepository(
    private val scope: CoroutineScope,
    private val requester: PageSolveMockRequestLauncher,
    private val batchAdjustRequester: PageSolveRequestLauncher,
) : PageSolveStateSource, PageSolveController {
    /**
     * Page-level phase, question totals and error; rewritten by the page handlers and recomputed
     * by updatePageState.
     */
    private val pageState = MutableStateFlow(PageRepoState())
    private val pageStateFlow = pageState.asStateFlow()
    /**
     * Null until PageCreate, QuestionSplit or FullPage arrives; submitBatchAdjust and
     * retryQuestion refuse to run while it is null or lacks the question.
     */
    private val pageMeta = MutableStateFlow<PageMeta?>(null)
    private val pageMetaFlow = pageMeta.asStateFlow()
    /**
     * Published phase per qid, rebuilt only by publishQuestionPhases from each repository's
     * derived phase; it does not include the overrides in questionPhases.
     */
    private val questionPhasesState = MutableStateFlow<Map<String, QuestionPhase>>(emptyMap())
    private val questionPhasesFlow = questionPhasesState.asStateFlow()
    /**
     * Immutable copy of questionRepos, republished each time ensureQuestionRepo registers a new
     * question.
     */
    private val questionReposState = MutableStateFlow<Map<String, PageQuestionRepository>>(emptyMap())
    private val questionReposFlow = questionReposState.asStateFlow()
    /**
     * Only fed when the requester is the mock; otherwise it stays at its initial zero counts.
     */
    internal val roundProgressState = MutableStateFlow(PageSolveMockNetworkCounter(0, 0))
    private val roundProgressFlow = roundProgressState.asStateFlow()

    /**
     * The request of the current page stream; retryPage rebuilds from it and the first-answer
     * tracking reads its requestId.
     */
    private var pageRequest: PageSolveRequest? = null
    private var pageJob: Job? = null
    internal var startTime: Long? = null
    /**
     * Cleared by trackFirstSolutionDone after the first report, which makes every later call
     * return early until the next start or unlock.
     */
    private var firstSolutionStartTime: Long? = null
    private var isFromHistory = false
    /**
     * Set once round 1 has ended through Done, an error event of type 99 or a transport error, so
     * that TransportFinish reports -3003 only when no such ending arrived.
     */
    private var pageDoneReceived = false
    /**
     * Gate for submitBatchAdjust; it becomes true only after a valid QuestionSplit or a FullPage
     * with questions.
     */
    private var hasQuestionSplit = false
    /**
     * Read by handlePageDone to decide whether to report a first-answer failure.
     */
    private var firstAnswerSuccessTracked = false

    private val questionRepoFactory = PageSolveScope(scope)
    /**
     * Virtual requesters per qid; startUnlockPageSolve uses them to start a virtual stream for
     * questions it switched to loading.
     */
    private val questionRequesters = LinkedHashMap<String, QuestionVirtualSSERequester>()
    /**
     * Registry of known questions; findKnownQid treats a qid as valid only if it is a key here,
     * and insertion order fixes the order of every snapshot.
     */
    private val questionRepos = LinkedHashMap<String, PageQuestionRepository>()
    private val lock = Any()
    /**
     * Maps solution id to qid for trans events, while solutionRoutes also keeps the round so
     * events carrying only a solution id reach the right round.
     */
    private val solutionIdToQuestionId = LinkedHashMap<String, String>()
    private val solutionRoutes = LinkedHashMap<String, SolutionAnswerRoute>()
    /**
     * Collector job per qid, kept so startPageSolve can cancel all of them.
     */
    private val questionCollectJobs = LinkedHashMap<String, Job>()
    /**
     * Events the dispatcher rejects are reported through logDroppedEvent.
     */
    internal val eventDispatcher = PageSolveEventDispatcher { reason, event ->
        logDroppedEvent(reason, event)
    }
    /**
     * Round 1 is the page stream, so locally allocated batch rounds start at 2; startPageSolve
     * resets it.
     */
    private var nextRound = 2L
    /**
     * Qids with a batch round in flight; added in startBatchAdjust and removed when
     * releaseQuestion sees that round end.
     */
    private val pendingBatchQids = LinkedHashSet<String>()
    /**
     * Phase held for a qid while its batch round runs; updatePageState prefers it over the
     * repository's derived phase.
     */
    private val questionPhases = LinkedHashMap<String, QuestionPhase>()
    /**
     * Holds qids whose round-1 solution arrived locked without a done chunk; handlePageDone sends
     * Done to each of them.
     */
    private val lockedGauthAiSolutions: MutableSet<String> = LinkedHashSet()

    /**
     * Only a MockPageSolveSSERequester exposes stateFlow: the first collector logs each state, the
     * second feeds round progress.
     */
    init {
        if (requester is MockPageSolveSSERequester) {
            scope.launch {
                requester.stateFlow.collect { state ->
                    PageSolveDebugLogger.log(
                        "PageSolveRepository",
                        "mock requester state=$state",
                        PageSolveLogLevel.DEBUG
                    )
                }
            }
            // The mock's request counts are the round progress the page shows.
            scope.launch { requester.stateFlow.collect(StateCollector<PageSolveMockNetworkCounter>(this@PageSolveRepository)) }
        }
    }

    /** The launchers take the suspend event callback as a plain Function2. */
    private fun onEvent(block: suspend (PageSolveEvent) -> Unit): Function2<*, *, *> = block as Function2<*, *, *>

    /**
     * Builds a short one-line description per QuestionEvent subtype; used by the dispatcher's drop
     * callback and directly when a qid cannot be resolved.
     */
    internal fun logDroppedEvent(reason: PageSolveEventDispatcher.DropReason, event: QuestionEvent) {
        val eventDesc = when (event) {
            is QuestionEvent.QuestionCreate -> "QuestionCreate(qid=${event.qid})"
            is QuestionEvent.QuestionUnderstand -> "QuestionUnderstand(qid=${event.qid})"
            is QuestionEvent.FullQuestion -> "FullQuestion(qid=${event.qid}, solutionId=${event.solution.solutionIdOf()})"
            is QuestionEvent.BatchAdjustStart -> "BatchAdjustStart(qid=${event.qid})"
            is QuestionEvent.GauthAI -> {
                // The chunk's solution id wins; the solution's own id is used only when the chunk
                // gives a blank one.
                val solutionId = event.chunk.chunkSolutionId().ifBlank { event.solution.solutionIdOf() }
                "GauthAI(qid=${event.qid}, solutionId=$solutionId, chunkDone=${event.chunk?.isDone})"
            }
            is QuestionEvent.RawSolveEvent -> "RawSolveEvent(qid=${event.qid}, type=${event.event.eventType})"
            is QuestionEvent.TransEvent -> "TransEvent(qid=${event.qid}, length=${event.data.length})"
            is QuestionEvent.Done -> "Done(qid=${event.qid})"
            is QuestionEvent.Error -> "Error(qid=${event.error.qid ?: event.qid}, solutionId=${event.error.solutionId}, code=${event.error.code}, scope=${event.scope}, eventType=${event.eventType})"
        }
        Logger.e("PageSolveRepository", "drop page_solve event, reason=$reason, event=$eventDesc")
    }

    /** 递归按 key 集合提取 questionID/solutionID，兼容服务端不同字段风格与嵌套。 */
    private fun JSONObject.findFirstId(candidateKeys: Set<String>): String? {
        // 先尝试从给定候选 key 提取，如 questionID、question_id、qid 等名称
        candidateKeys.forEach { key ->
            if (has(key) && !isNull(key)) {
                // Any value is turned into trimmed text; empty, "0" and "null" count as absent, so
                // the search goes on. Example: {"qid":0,"data":{"questionId":"42"}} rejects "0",
                // finds no other key at the top level, then returns "42" from the nested object.
                val raw = opt(key)?.toString()?.trim()
                if (!raw.isNullOrEmpty() && raw != "0" && !raw.equals("null", ignoreCase = true)) return raw
            }
        }
        // 当前层级未命中则递归向下扫描对象/数组
        val allKeys = keys()
        // Depth-first scan: the first nested object or array, in the order keys() yields them,
        // that contains a usable value decides the result.
        while (allKeys.hasNext()) {
            when (val value = opt(allKeys.next())) {
                is JSONObject -> value.findFirstId(candidateKeys)?.let { return it }
                is JSONArray -> value.findFirstIdInArray(candidateKeys)?.let { return it }
            }
        }
        // Null when no level of the tree holds a usable value under any candidate key.
        return null
    }

    /** 在数组中递归查找 id，复用 JSONObject 解析逻辑。 */
    private fun JSONArray.findFirstIdInArray(candidateKeys: Set<String>): String? {
        // Array elements are scanned by index; plain values are skipped and only objects and
        // nested arrays are searched.
        for (i in 0 until length()) {
            when (val value = opt(i)) {
                is JSONObject -> value.findFirstId(candidateKeys)?.let { return it }
                is JSONArray -> value.findFirstIdInArray(candidateKeys)?.let { return it }
            }
        }
        return null
    }

    /**
     * An explicit questionId takes priority over the id inside the question, and the result counts
     * only if a repository is registered. Example: questionId "" with a question whose id is "q7"
     * gives "q7" when q7 is registered and null otherwise.
     */
    private fun resolveQuestionId(
        question: Question?,
        questionId: String?
    ): String? {
        val base = if (questionId.isNullOrBlank()) {
            question.questionIdOf()
        } else {
            questionId
        }
        return findKnownQid(base)
    }

    /** Returns the qid only when a question repo is already registered for it. */
    private fun findKnownQid(qid: String?): String? {
        // Null or blank input never matches, so callers can pass raw ids from events without
        // checking them first.
        val candidate = qid?.takeIf { it.isNotBlank() } ?: return null
        return synchronized(lock) {
            if (questionRepos.containsKey(candidate)) candidate else null
        }
    }

    /**
     * A retry is a batch round that reuses the question's current area, so it needs both meta and
     * a polygon; it returns the new round, or -1 when blocked here or in submitBatchAdjust.
     */
    override fun retryQuestion(qid: String): Long {
        val meta = pageMeta.value?.questions?.firstOrNull { it.qid == qid }
        if (meta != null && meta.hasQuestionPolygon) {
            return submitBatchAdjust(null, listOf(PageBatchAdjustItem(qid, meta.area)))
        }
        Logger.e(
            "PageSolveRepository",
            "retryQuestion blocked, qid=$qid, hasMeta=${meta != null}, hasPolygon=${meta?.hasQuestionPolygon}"
        )
        // -1 is the same "not started" value submitBatchAdjust returns.
        return -1
    }

    /**
     * Starts a fresh session: it cancels everything from the previous one, clears all routing and
     * phase tables, then launches the page stream as round 1.
     */
    override suspend fun startPageSolve(request: PageSolveRequest) {
        pageRequest = request
        isFromHistory = request.isFromHistory
        PageSolveDebugLogger.log(
            "PageSolveRepository",
            "start page_solve requestId=${request.requestId}, pageId=${request.pageId}, hasImage=${!request.imageUri.isNullOrBlank()}, actionType=${request.queryActionType}, isFromHistory=${request.isFromHistory}, requester=${requester.javaClass.simpleName}"
        )
        // 对原来的请求进行 cancel，取消掉所有job
        pageJob?.cancel()
        // Batch rounds of the previous page are stopped too, so their events cannot fail or
        // release questions of the new page.
        batchAdjustRequester.cancel()
        // The tables are cleared under the lock while the collector jobs are only gathered; they
        // are cancelled after the lock is released.
        val collectJobs = synchronized(lock) {
            val jobs = questionCollectJobs.values.toList()
            questionCollectJobs.clear()
            questionRequesters.clear()
            questionRepos.clear()
            solutionIdToQuestionId.clear()
            solutionRoutes.clear()
            lockedGauthAiSolutions.clear()
            pendingBatchQids.clear()
            questionPhases.clear()
            jobs
        }
        // Without this, old repositories would keep republishing phases and page state into the
        // new session.
        collectJobs.forEach { it.cancel() }
        nextRound = 2L
        // Dispatcher requesters, rounds and queued events are cleared under its own lock, so
        // queued events of the old page are never delivered.
        synchronized(eventDispatcher.stateLock) {
            eventDispatcher.requesters.clear()
            eventDispatcher.solveRounds.clear()
            eventDispatcher.pendingEvents.clear()
        }
        hasQuestionSplit = false
        pageDoneReceived = false
        firstAnswerSuccessTracked = false
        // Flows go back to empty and the page waits in REQUESTING until the first event moves it
        // on.
        pageMeta.value = null
        questionPhasesState.value = emptyMap()
        questionReposState.value = emptyMap()
        pageState.value = PageRepoState(phase = PageRepoPhase.REQUESTING)
        // Both the session start and the first-solution timer use the same timestamp, so the
        // first-solution duration counts from the request.
        val now = System.currentTimeMillis()
        startTime = now
        firstSolutionStartTime = now

        // Page-stream events always use the DEFAULT context, which handlers treat as round 1.
        pageJob = requester.launch(request, onEvent { event ->
            handlePageEvent(event, PageSolveEventContext.DEFAULT)
        })
    }

    /** 重置状态 */
    override fun reset() {
        // Stops the page stream and batch rounds and sets the phase to IDLE; page meta,
        // repositories and their collectors stay in place.
        requester.cancel()
        batchAdjustRequester.cancel()
        pageJob?.cancel()
        pageJob = null
        pageState.update { it.copy(phase = PageRepoPhase.IDLE) }
    }

    override fun getPageFlow(): StateFlow<PageRepoState> {
        return pageStateFlow
    }

    override fun getStateFlow(): StateFlow<PageMeta?> {
        return pageMetaFlow
    }

    /**
     * Phases here come from the repositories alone; batch overrides in questionPhases only affect
     * pageState through updatePageState.
     */
    override fun getSolveStateFlow(): StateFlow<Map<String, QuestionPhase>> {
        return questionPhasesFlow
    }

    override fun getRoundProgressFlow(): StateFlow<PageSolveMockNetworkCounter> {
        return roundProgressFlow
    }

    override fun getQuestionReposFlow(): StateFlow<Map<String, PageQuestionRepository>> {
        return questionReposFlow
    }

    /**
     * Returns right away; the unlock request and the optimistic loading states are set up on
     * `scope`.
     */
    override fun unlockPageAndContinue(pageId: String) {
        scope.launch { startUnlockPageSolve(pageId) }
    }

    /** 提交新的 batch 框，返回本地 round；校验不通过时返回 -1 */
    override fun submitBatchAdjust(
        round: Long?,
        items: List<PageBatchAdjustItem>
    ): Long {
        // Rules: items not empty, page meta present and questions split; otherwise -1 is returned
        // and nothing is launched.
        val pageData = pageMeta.value
        if (items.isEmpty() || pageData == null || !hasQuestionSplit) {
            Logger.e(
                "PageSolveRepository",
                "submitBatchAdjust blocked, size=${items.size}, meta=$pageData, hasQuestionSplit=$hasQuestionSplit"
            )
            return -1
        }
        val qids = items.map { it.qid }
        // Every qid must be non-blank, registered and unique. Example: ["a","a"] or a qid missing
        // from questionRepos returns -1.
        if (qids.any { it.isBlank() || synchronized(lock) { !questionRepos.containsKey(it) } } ||
            qids.distinct().size != qids.size
        ) {
            Logger.e("PageSolveRepository", "submitBatchAdjust blocked by invalid qids=$qids")
            return -1
        }
        val pageId = pageData.pageId
        if (pageId.isBlank()) {
            Logger.e("PageSolveRepository", "submitBatchAdjust blocked by empty pageId")
            return -1
        }
        // A caller-supplied round is reused as is and does not advance the counter; otherwise the
        // first batch of a session gets 2, the next 3, and so on.
        val roundId = round ?: nextRound++
        val request = PageQuestionSolveRequest(pageId, items, roundId)

        // The round id is returned before the request runs; startBatchAdjust does the setup on
        // `scope`.
        scope.launch { startBatchAdjust(request) }
        return roundId
    }

    /**
     * Sets up a batch round before its request starts: it freezes phases, moves dispatcher rounds,
     * updates areas and announces the round per question.
     */
    internal suspend fun startBatchAdjust(request: PageQuestionSolveRequest) {
        val qids = request.items.map { it.qid }
        synchronized(lock) {
            qids.forEach { qid ->
                val previousPhase = questionRepos[qid]?.state?.value?.derivePhase() ?: QuestionPhase.LOADING
                questionPhases.putIfAbsent(qid, previousPhase)
            }
            pendingBatchQids.addAll(qids)
        }
        // The dispatcher's current round for each qid becomes this round and queued events for
        // that qid are discarded, under the dispatcher's lock.
        synchronized(eventDispatcher.stateLock) {
            qids.forEach { qid ->
                eventDispatcher.solveRounds[qid] = request.localRound
                eventDispatcher.pendingEvents.removeAll { it.qid == qid }
            }
        }
        // New areas replace the old ones in page meta and set hasQuestionPolygon, so retryQuestion
        // is allowed for those questions afterwards.
        pageMeta.value?.let { currentMeta ->
            val areaByQid = request.items.associate { it.qid to it.newArea }
            pageMeta.value = currentMeta.copy(
                questions = currentMeta.questions.map { question ->
                    val newArea = areaByQid[question.qid] ?: return@map question
                    question.copy(
                        area = newArea,
                        hasQuestionPolygon = true
                    )
                }
            )
        }
        // BatchAdjustStart goes out in the new round before the request launches, so each
        // repository enters the round before any answer event.
        for (qid in qids) {
            val meta = findQuestionMeta(qid)
            eventDispatcher.dispatchInRound(
                qid,
                QuestionEvent.BatchAdjustStart(qid, meta, request.localRound),
                request.localRound
            )
        }
        Logger.i(
            "PageSolveRepository",
            "submitBatchAdjust start page_question_solve, pageId=${request.pageId}, qids=$qids, round=${request.localRound}"
        )
        // The context carries this round and its qids; handlers use it to tell batch events from
        // page events and to know which questions to fail or release.
        val context = PageSolveEventContext(request.localRound, qids.toSet())
        // The launch result is not kept; batchAdjustRequester.cancel is the only way this code
        // stops it.
        batchAdjustRequester.launch(request, onEvent { event -> handlePageEvent(event, context) })
    }

    /**
     * Registers a question at most once: it checks under the lock, builds the objects outside it,
     * and checks again before storing, so a concurrent caller that wins makes this call drop its
     * copies.
     */
    private fun ensureQuestionRepo(meta: PageQuestionMeta) {
        synchronized(lock) {
            if (questionRepos[meta.qid] != null) return
        }
        // The passthrough requester's retry callback goes back to retryQuestion for this qid.
        val passthrough = PagePassthroughSseRequester({ retryQuestion(meta.qid) }, meta.qid)
        val virtualRequester = QuestionVirtualSSERequester(passthrough, meta.qid)
        val questionRepo = PageQuestionRepository(meta, passthrough, questionRepoFactory.scope)
        synchronized(lock) {
            if (questionRepos[meta.qid] != null) return
            questionRequesters[meta.qid] = virtualRequester
            questionRepos[meta.qid] = questionRepo
            // The flow gets a copy taken under the lock, so observers never see the mutable map.
            questionReposState.value = questionRepos.toMap()
        }
        // putIfAbsent leaves a batch round already set for this qid in place; new questions start
        // in round 1.
        synchronized(eventDispatcher.stateLock) {
            eventDispatcher.requesters[meta.qid] = virtualRequester
            eventDispatcher.solveRounds.putIfAbsent(meta.qid, 1L)
        }
        // The job is started lazily so it is stored in questionCollectJobs before it runs and can
        // be cancelled by startPageSolve. Each repository state change republishes all question
        // phases and the page state.
        val collectJob = scope.launch(start = CoroutineStart.LAZY) {
            collectQuestionStates(questionRepo)
        }
        synchronized(lock) {
            questionCollectJobs[meta.qid] = collectJob
        }
        // Started only after the job is recorded under the lock, matching the lazy start described
        // above.
        collectJob.start()
    }

    /** Marks the round terminal; batch rounds also release the question. */
    private fun markRoundTerminal(round: Long, qid: String) {
        eventDispatcher.markRoundTerminal(round, qid)
        // Round 1 is only marked terminal; batch rounds also clear their pending flag and phase
        // override through releaseQuestion.
        if (round != 1L) releaseQuestion(round, qid)
    }

    /**
     * Clears the batch bookkeeping only when the ending round is still the qid's current round.
     * Example: if round 2 ends after round 3 was submitted for the same qid, the override stays
     * until round 3 ends.
     */
    private fun releaseQuestion(round: Long, qid: String) {
        eventDispatcher.markRoundTerminal(round, qid)
        if (eventDispatcher.getSolveRound(qid) == round) {
            synchronized(lock) {
                pendingBatchQids.remove(qid)
                questionPhases.remove(qid)
            }
        }
    }

    /** A question counts as answered when solved, or when any solution is complete (10000) or locked. */
    private fun isQuestionSolved(question: Question): Boolean {
        if (question.solvingStatus == 1) return true
        return question.solutions.orEmpty().any {
            it.solutionStatus == 10000 || it.solutionLock?.status == 1
        }
    }

    /**
     * Each question's effective phase is its batch override if present, otherwise its repository's
     * phase; the page phase is then chosen by the first matching branch below.
     */
    internal fun updatePageState(isPageDone: Boolean) {
        val state = pageState.value
        val repoPhases = synchronized(lock) {
            questionRepos.map { (qid, repo) -> repo to questionPhases[qid] }
        }
        val globalPhases = repoPhases.map { (repo, phase) -> phase ?: repo.state.value.derivePhase() }
        // Total comes from page meta when there is one; otherwise the previous total is kept.
        val totalQuestions = pageMeta.value?.questions?.size ?: state.totalQuestions
        // ERROR counts as finished. Example: 3 questions with phases DONE, ERROR, DONE gives
        // finished 3.
        val finishedQuestions = globalPhases.count { it == QuestionPhase.DONE || it == QuestionPhase.ERROR }

        pageState.value = state.copy(
            phase = when {
                // After page Done, a full count wins even over streaming questions. Example:
                // isPageDone true with 2 of 3 finished and none streaming or loading falls through
                // and keeps the previous phase.
                isPageDone && finishedQuestions >= totalQuestions && totalQuestions > 0 -> PageRepoPhase.DONE
                globalPhases.any { it == QuestionPhase.STREAMING } -> PageRepoPhase.STREAMING
                // Loading and model switching keep the page STREAMING just like active streaming.
                globalPhases.any { it == QuestionPhase.LOADING || it == QuestionPhase.MODEL_SWITCHING } -> PageRepoPhase.STREAMING
                // Without page Done, DONE is reached only when nothing is streaming or loading and
                // every question is finished.
                totalQuestions > 0 && finishedQuestions >= totalQuestions -> PageRepoPhase.DONE
                state.phase == PageRepoPhase.IDLE -> PageRepoPhase.IDLE
                else -> state.phase
            },
            totalQuestions = totalQuestions,
            finishedQuestions = finishedQuestions
        )
    }

    internal fun publishQuestionPhases() {
        questionPhasesState.value = snapshotQuestionRepos().associate { (qid, repo) ->
            qid to repo.state.value.derivePhase()
        }
    }

    /**
     * Copies the pairs under the lock so callers can read repository state without holding it.
     */
    private fun snapshotQuestionRepos(): List<Pair<String, PageQuestionRepository>> {
        return synchronized(lock) {
            questionRepos.map { (qid, repo) -> qid to repo }
        }
    }

    /**
     * Batch-round errors fail only that round's questions; a round-1 error is reported for
     * first-answer tracking and puts the whole page in ERROR.
     */
    private suspend fun handleError(
        error: PageSolveError,
        context: PageSolveEventContext = PageSolveEventContext.DEFAULT
    ) {
        if (!context.isFirstRound()) {
            failBatchAdjustQuestions(error, context)
            return
        }
        trackFirstAnswerFail(error.code.toString(), error.message)
        pageState.update { it.copy(phase = PageRepoPhase.ERROR, error = error) }
    }

    /**
     * Sets the flag read by handlePageDone and reports a success event when the tracker has a
     * session for the current requestId; with no session, nothing is reported.
     */
    internal fun trackFirstAnswerSuccess(questionId: String) {
        firstAnswerSuccessTracked = true
        val requestId = pageRequest?.requestId
        val pageId = pageMeta.value?.pageId
        val now = System.currentTimeMillis()
        // The tracker lock is held only to expire stale sessions and build the event; the report
        // is sent after the lock is released.
        val trackEvent = synchronized(FullPageScanDevTracker.lock) {
            val session = requestId?.let { FullPageScanDevTracker.sessions[it] }
            if (session != null) {
                FullPageScanDevTracker.expireStaleSessions(now)
                val totalDuration = FullPageScanDevTracker.elapsedMillis(session.captureStartTimeMs, now)
                // Null when the session has no rejectSuccessTimeMs, so the event then carries no
                // reject-to-terminal duration.
                val firstResultDuration = session.rejectSuccessTimeMs?.let {
                    FullPageScanDevTracker.elapsedMillis(it.toLong(), now)
                }
                FullPageScanDevTracker.createFirstAnswerFlowEvent(
                    session = session,
                    state = "first_answer_success",
                    status = 1,
                    rejectToTerminalDuration = firstResultDuration,
                    totalDuration = totalDuration,
                    ehiRequestId = requestId,
                    questionId = questionId
                )
            } else {
                null
            }
        }
        trackEvent?.let { FullPageScanDevTracker.reportFirstAnswerFlowEvent(it) }
    }

    /**
     * Same flow as trackFirstAnswerSuccess but with state "first_answer_fail", status 0 and the
     * error code and message instead of a question id.
     */
    private fun trackFirstAnswerFail(errorCode: String, errorMessage: String) {
        val requestId = pageRequest?.requestId
        val pageId = pageMeta.value?.pageId
        val now = System.currentTimeMillis()
        val trackEvent = synchronized(FullPageScanDevTracker.lock) {
            val session = requestId?.let { FullPageScanDevTracker.sessions[it] }
            if (session != null) {
                FullPageScanDevTracker.expireStaleSessions(now)
                val totalDuration = FullPageScanDevTracker.elapsedMillis(session.captureStartTimeMs, now)
                val firstResultDuration = session.rejectSuccessTimeMs?.let {
                    FullPageScanDevTracker.elapsedMillis(it.toLong(), now)
                }
                FullPageScanDevTracker.createFirstAnswerFlowEvent(
                    session = session,
                    state = "first_answer_fail",
                    status = 0,
                    rejectToTerminalDuration = firstResultDuration,
                    totalDuration = totalDuration,
                    ehiRequestId = requestId,
                    errorCode = errorCode,
                    errorMessage = errorMessage
                )
            } else {
                null
            }
        }
        trackEvent?.let { FullPageScanDevTracker.reportFirstAnswerFlowEvent(it) }
    }

    /** Reports the first finished solution of the page request, only once and only for round 1. */
    internal fun trackFirstSolutionDone(qid: String, solution: Solution?, chunk: Chunk?) {
        // Questions already moved to a batch round are ignored.
        if (eventDispatcher.getSolveRound(qid) != 1L) return
        // With no solution in the event, the repository's current solution is used.
        val currentSolution = solution
            ?: synchronized(lock) { questionRepos[qid] }?.let { it.state.value.getSolution() }
        // Restored history counts as finished when the solution status is 10000; live streams
        // count only a done chunk.
        val isDone = if (isFromHistory) {
            currentSolution != null && currentSolution.solutionStatus == 10000
        } else {
            chunk != null && chunk.isDone
        }
        if (!isDone) return
        // Clearing the start time makes this method report once per start or unlock.
        val start = firstSolutionStartTime ?: return
        firstSolutionStartTime = null
        val params = LogParams()
        params.put("type", "full_page_first_solution_done")
        params.put("from_source", if (isFromHistory) "history" else "create")
        params.put("solution_type", currentSolution.getSolutionTypeName(false))
        params.put("question_id", qid)
        // Chunk solution id first, then the solution's id, the same order used when routing
        // GauthAI events.
        params.put("solution_id", chunk.chunkSolutionId().ifBlank { currentSolution.solutionIdOf() })
        // Measured from startPageSolve or startUnlockPageSolve to this call.
        params.put("duration", System.currentTimeMillis() - start)
        EventTracker.track("dev_query_event", params, true)
    }

    /**
     * Replays a question snapshot into its repository; only a terminal and solved snapshot also
     * finishes the round with tracking, Done and the terminal mark.
     */
    private suspend fun restoreFullPageQuestion(
        qid: String,
        meta: PageQuestionMeta,
        question: Question,
        eventRound: Long,
        isTerminal: Boolean
    ) {
        dispatchQuestionEvent(qid, QuestionEvent.FullQuestion(qid, meta, question), eventRound)
        if (!isTerminal) return
        if (!isQuestionSolved(question)) return
        val repo = synchronized(lock) { questionRepos[qid] }
        // A completed solution already in the repository wins over the first completed one in the
        // snapshot; if neither exists, null is passed to tracking.
        val solution = repo?.state?.value?.getSolution()?.takeIf { it.solutionStatus == 10000 }
            ?: question.solutions.orEmpty().firstOrNull { it.solutionStatus == 10000 }
        trackFirstSolutionDone(qid, solution, null)
        trackFirstAnswerSuccess(qid)
        // Done is dispatched before the round is marked terminal, so it is not rejected as coming
        // from a closed round.
        dispatchQuestionEvent(qid, QuestionEvent.Done(qid), eventRound)
        markRoundTerminal(eventRound, qid)
    }

    /**
     * Restores a question while honouring its failInfo, with three outcomes: no error, an
     * answer-only error or a question error.
     */
    private suspend fun restoreFullPageQuestionWithFailInfo(
        qid: String,
        meta: PageQuestionMeta,
        question: Question,
        eventRound: Long,
        failMessage: String
    ) {
        // The error's retry flag is cleared when the question has no polygon, since a retry needs
        // an area.
        val error = question.failInfo.toFailInfoError(fallbackMessage = failMessage, qid = qid)
            ?.let { disableRetryIfNoPolygon(it, qid, meta.hasQuestionPolygon) }
        // Without fail info the question is restored as terminal, and the round is ended inside
        // restoreFullPageQuestion.
        if (error == null) {
            registerSolutionRoutes(question, eventRound)
            restoreFullPageQuestion(qid, meta, question, eventRound, true)
            return
        }
        // A retryable error keeps the question visible and fails only its answer; a non-retryable
        // one fails the whole question without restoring it.
        if (error.canRetry) {
            // 题目本身可用，仅答案失败：先恢复题目，再标记答案错误
            registerSolutionRoutes(question, eventRound)
            restoreFullPageQuestion(qid, meta, question, eventRound, false)
            failSolution(qid, error, eventRound, -1)
        } else {
            failQuestion(qid, error, eventRound, -1)
        }
        // Both error paths end the round here, because restoreFullPageQuestion was called as
        // non-terminal or not at all.
        markRoundTerminal(eventRound, qid)
    }

    /**
     * Re-requests the current page with action type 3 and a timestamped request id; unlike
     * startPageSolve it keeps repositories, routes and page meta and only swaps locked answers for
     * loading states.
     */
    private suspend fun startUnlockPageSolve(pageId: String) {
        val request = PageSolveRequest(
            pageId = pageId,
            queryActionType = 3,
            requestId = "page_ad_unlock_${System.currentTimeMillis()}",
        )
        pageRequest = request
        isFromHistory = false
        pageDoneReceived = false
        firstAnswerSuccessTracked = false
        val loadingQids = ArrayList<String>()
        // Only questions whose active solution is locked change; every other repository is left as
        // it is.
        for ((qid, repo) in snapshotQuestionRepos()) {
            val questionRepo = repo as? PageQuestionRepository ?: continue
            var changed = false
            // The update lambda may run more than once under contention, so `changed` is set on
            // every run and the last run decides.
            questionRepo.mutableState.update { old ->
                val current = old.getActiveSolution()
                val next = if (current == null || !current.locked) {
                    old
                } else {
                    // 对已锁定的答案先展示加载态，等待解锁后的新答案
                    val key = SolutionKey(source = SolutionSource.FIRST_SOLVE)
                    // A FIRST_SOLVE loading entry becomes the active solution, overwriting any
                    // earlier entry under the same key.
                    val loading = PageSolutionState(key, SolutionPhase.LOADING)
                    old.copy(activeSolutionKey = key, solutions = old.solutions + (key to loading))
                }
                changed = next != old
                next
            }
            if (!changed) continue
            loadingQids.add(qid)
            // The virtual stream starts only for questions that switched to loading.
            val virtualRequester = synchronized(lock) { questionRequesters[qid] }
            if (virtualRequester != null) {
                virtualRequester.startVirtualSse()
                Logger.d(
                    "QuestionVirtualSSERequester",
                    "inject commercial unlock start qid=$qid"
                )
            }
        }
        if (loadingQids.isEmpty()) {
            PageSolveDebugLogger.log(
                "PageSolveRepository",
                "page unlock optimistic loading skipped: no active locked question",
                PageSolveLogLevel.INFO
            )
        } else {
            publishQuestionPhases()
            PageSolveDebugLogger.log(
                "PageSolveRepository",
                "page unlock optimistic loading qids=${loadingQids.joinToString()}",
                PageSolveLogLevel.INFO
            )
        }
        // The old page stream is cancelled before the new one starts; page state returns to
        // REQUESTING with the error cleared.
        pageJob?.cancel()
        pageState.update { state ->
            state.copy(
                phase = PageRepoPhase.REQUESTING,
                totalQuestions = pageMeta.value?.questions?.size ?: state.totalQuestions,
                error = null
            )
        }
        Logger.i(
            "PageSolveRepository",
            "unlockPageAndContinue start page_solve unlock, pageId=$pageId, optimisticLoadingQids=${loadingQids.joinToString()}"
        )
        val now = System.currentTimeMillis()
        startTime = now
        firstSolutionStartTime = now
        // Unlock events also use the DEFAULT context and so are handled as round 1.
        pageJob = requester.launch(request, onEvent { event ->
            handlePageEvent(event, PageSolveEventContext.DEFAULT)
        })
    }

    /**
     * Blank ids are ignored; a later registration of the same solution id overwrites both its qid
     * and its round.
     */
    private fun registerSolutionRoute(round: Long, solutionId: String, qid: String?) {
        if (qid.isNullOrBlank() || solutionId.isBlank()) return
        synchronized(lock) {
            solutionIdToQuestionId[solutionId] = qid
            solutionRoutes[solutionId] = SolutionAnswerRoute(qid, round)
        }
        Logger.d(
            "PageSolveRepository",
            "register solution route qid=$qid, solutionId=$solutionId, round=$round"
        )
    }

    /**
     * Registers every solution of the question under the question's own id and the given round.
     */
    private fun registerSolutionRoutes(question: Question, round: Long) {
        val qid = question.questionIdOf()
        if (qid.isBlank()) return
        question.solutions.orEmpty().forEach { solution ->
            registerSolutionRoute(round, solution.solutionIdOf(), qid)
        }
    }

    /**
     * Used when a retry cannot be built; the page goes to ERROR with code -3001 and retry
     * disabled, so this does not loop.
     */
    private fun rejectPageRetry(message: String) {
        Logger.e("PageSolveRepository", "reject invalid page retry: $message")
        PageSolveDebugLogger.log(
            "PageSolveRepository",
            "reject invalid page retry: $message",
            PageSolveLogLevel.ERROR
        )
        pageState.update {
            it.copy(
                phase = PageRepoPhase.ERROR,
                error = PageSolveError(code = -3001, message = message, canRetry = false)
            )
        }
    }

    /**
     * For a batch round, Done only releases its questions; for round 1 it finishes locked answers,
     * settles first-answer tracking and recomputes page state as done.
     */
    private suspend fun handlePageDone(context: PageSolveEventContext) {
        if (!context.isFirstRound()) {
            Logger.i(
                "PageSolveRepository",
                "handle page_question_solve Done, round=${context.answerRound}, qids=${context.qids}"
            )
            // Each qid is released with the context's round, so a qid that moved on to a newer
            // round keeps its override.
            context.qids.forEach { releaseQuestion(context.answerRound, it) }
            return
        }
        pageDoneReceived = true
        // Locked answers that never sent a done chunk get their Done now; the first such qid
        // counts as a first-answer success.
        val lockedDone = finishGauthAiLockedSolutions()
        lockedDone.firstOrNull()?.let { trackFirstAnswerSuccess(it) }
        // If no path reported success during the stream, the page Done itself is reported as a
        // first-answer failure.
        if (!firstAnswerSuccessTracked) {
            trackFirstAnswerFail("page_done_without_question_success", "page_solve Done before question first solve success")
        }
        publishQuestionPhases()
        // Passing true lets updatePageState reach DONE even while some questions are still
        // streaming or loading.
        updatePageState(true)
        Logger.i(
            "PageSolveRepository",
            "handle page_solve Done, total=${pageState.value.totalQuestions}, finished=${pageState.value.finishedQuestions}, lockedDone=$lockedDone"
        )
    }

    /** 鉴定type，分发给对应的业务处理 */
    internal suspend fun handlePageEvent(event: PageSolveEvent, context: PageSolveEventContext) {
        // Built only for the debug log. Route ids use the first non-blank candidate. Example:
        // outer id "", snapshot id "", solution question id "q3" gives routeQuestionId "q3".
        val eventDesc = when (event) {
            is PageSolveEvent.SolveEventMessage -> {
                val solveEvent = event.event
                val outerQuestionId = solveEvent.questionIdOfEvent()
                var questionSnapshotId = solveEvent.questionCreate?.question.questionIdOf()
                if (questionSnapshotId.isBlank()) {
                    questionSnapshotId = solveEvent.questionUnderstand?.question.questionIdOf()
                }
                val solution = solveEvent.findSolution() ?: solveEvent.queryResult?.solution
                val chunk = solveEvent.findChunk() ?: solveEvent.queryResult?.chunk
                val solutionQuestionId = solution.solutionQuestionId()
                val solutionId = solution.solutionIdOf()
                val chunkSolutionId = chunk.chunkSolutionId()
                val errorQuestionId = solveEvent.pageQuestionError?.let { it.questionID.idToString() } ?: ""
                val errorSolutionId = solveEvent.pageQuestionError?.let { it.solutionID.idToString() } ?: ""
                val routeQuestionId = outerQuestionId
                    .ifBlank { questionSnapshotId }
                    .ifBlank { solutionQuestionId }
                    .ifBlank { errorQuestionId }
                val routeSolutionId = chunkSolutionId
                    .ifBlank { solutionId }
                    .ifBlank { errorSolutionId }
                "SolveEvent(type=${solveEvent.eventType}, routeQuestionId=$routeQuestionId, outerQuestionId=$outerQuestionId, questionSnapshotId=$questionSnapshotId, solutionQuestionId=$solutionQuestionId, errorQuestionId=$errorQuestionId, routeSolutionId=$routeSolutionId, chunkSolutionId=$chunkSolutionId, solutionId=$solutionId, errorSolutionId=$errorSolutionId, chunkDone=${chunk?.isDone})"
            }
            is PageSolveEvent.TransEvent -> "TransEvent(length=${event.data.length})"
            is PageSolveEvent.PageDone -> "PageDone"
            is PageSolveEvent.PageErrorEvent -> "PageError(code=${event.error.code}, qid=${event.error.qid})"
            is PageSolveEvent.TransportError -> "TransportError(code=${event.error.code}, qid=${event.error.qid})"
            is PageSolveEvent.TransportFinish -> "TransportFinish"
        }
        PageSolveDebugLogger.log(
            "PageSolveRepository",
            "receive raw event $eventDesc, round=${context.answerRound}, qids= ${context.qids}",
            PageSolveLogLevel.DEBUG
        )
        // Routing by eventType: question events, answer events, raw per-question events, error and
        // done events, and page structure events. Anything else is logged and ignored.
        when (event) {
            is PageSolveEvent.SolveEventMessage -> {
                val solveEvent = event.event
                when (solveEvent.eventType) {
                    1 -> {
                        val questionCreate = solveEvent.questionCreate
                        handleQuestionCreate(questionCreate?.question, context, questionCreate?.questionID?.idToString())
                    }
                    2 -> {
                        val questionUnderstand = solveEvent.questionUnderstand
                        handleQuestionUnderstand(questionUnderstand?.question, context, questionUnderstand?.questionID?.idToString())
                    }
                    // All of these answer event types go through handleGauthAI, which routes by
                    // qid or by the solution id.
                    5, 6, 9, 12, 61 -> handleGauthAI(solveEvent, context.answerRound)
                    // Raw events of these types reach a question only when their own qid is
                    // registered; there is no fallback to the solution id.
                    13, 14, 15 -> {
                        val qid = findKnownQid(solveEvent.questionIdOfEvent())
                        if (qid.isNullOrBlank()) {
                            logDroppedEvent(
                                PageSolveEventDispatcher.DropReason.UNKNOWN_QID,
                                QuestionEvent.RawSolveEvent(solveEvent, "")
                            )
                        } else {
                            dispatchQuestionEvent(qid, QuestionEvent.RawSolveEvent(solveEvent, qid), context.answerRound)
                        }
                    }
                    // In round 1 this error ends the page stream; in a batch round it fails only
                    // that round's questions.
                    99 -> if (context.isFirstRound()) {
                        pageDoneReceived = true
                        handleError(solveEvent.error.toSolveError())
                    } else {
                        failBatchAdjustQuestions(solveEvent.error.toSolveError(), context)
                    }
                    100 -> handlePageDone(context)
                    101 -> handlePageQuestionError(solveEvent, context.answerRound)
                    // PageCreate and QuestionSplit define the page, so batch streams may not
                    // replace it.
                    210 -> if (context.isFirstRound()) {
                        handlePageCreate(solveEvent.pageCreate?.page)
                    } else {
                        Logger.i("PageSolveRepository", "ignore PageCreate in page_question_solve")
                    }
                    211 -> if (context.isFirstRound()) {
                        handleQuestionSplit(solveEvent.questionSplit?.page)
                    } else {
                        Logger.i("PageSolveRepository", "ignore QuestionSplit in page_question_solve")
                    }
                    // FullPage is accepted in every round; handleFullPage splits round 1 from
                    // batch rounds.
                    212 -> handleFullPage(solveEvent.fullPage?.page, context)
                    else -> Logger.i(
                        "PageSolveRepository",
                        "ignore unsupported page_solve eventType=${solveEvent.eventType}"
                    )
                }
            }
            is PageSolveEvent.TransEvent -> {
                // Trans events are ignored in batch rounds.
                if (!context.isFirstRound()) {
                    Logger.i(
                        "PageSolveRepository",
                        "ignore page_question_solve trans event, round=${context.answerRound}"
                    )
                    return
                }
                // Unparsable data gives no ids and the event is dropped below.
                val transJson = runCatching { JSONObject(event.data) }.getOrNull()
                val ids = if (transJson == null) {
                    TransEventIds(null, null)
                } else {
                    TransEventIds(transJson.findFirstId(QUESTION_ID_KEYS), transJson.findFirstId(SOLUTION_ID_KEYS))
                }
                // 只有缺少 questionId 时才按 solutionId 回查题目
                val qid = findKnownQid(ids.questionId)
                    ?: ids.solutionId
                        ?.takeIf { ids.questionId.isNullOrBlank() }
                        ?.let { solutionId -> synchronized(lock) { solutionIdToQuestionId[solutionId] } }
                // The solution-id lookup is used only when the event has no question id; a
                // question id that is present but unknown causes a drop.
                if (qid.isNullOrBlank()) {
                    Logger.e(
                        "PageSolveRepository",
                        "drop page_solve trans event, questionId=${ids.questionId}, solutionId=${ids.solutionId}"
                    )
                } else {
                    // Sent without a round, unlike the other question events.
                    eventDispatcher.dispatchEvent(qid, QuestionEvent.TransEvent(qid, event.data))
                }
            }
            is PageSolveEvent.TransportFinish -> {
                // A stream that closes without any ending event becomes a retryable page error,
                // but only in round 1.
                if (context.isFirstRound() && !pageDoneReceived) {
                    pageDoneReceived = true
                    handleError(PageSolveError(code = -3003, message = "page_solve finished without Done", canRetry = true))
                }
            }
            is PageSolveEvent.TransportError -> {
                // Transport errors are always marked retryable here; in batch rounds
                // applyRetryPolicy may still clear the flag for questions without a polygon.
                val error = event.error.copy(canRetry = true)
                if (context.isFirstRound()) {
                    pageDoneReceived = true
                    handleError(error)
                } else {
                    failBatchAdjustQuestions(error, context)
                }
            }
            is PageSolveEvent.PageDone -> handlePageDone(context)
            is PageSolveEvent.PageErrorEvent -> handleError(event.error, context)
        }
    }

    /**
     * Round-1 events use plain dispatch; other rounds go through dispatchInRound with their round
     * number.
     */
    private suspend fun dispatchQuestionEvent(qid: String, event: QuestionEvent, round: Long) {
        if (round == 1L) {
            eventDispatcher.dispatchEvent(qid, event)
        } else {
            eventDispatcher.dispatchInRound(qid, event, round)
        }
    }

    /**
     * Sends a question-scope error in the given round and republishes phases; the page state is
     * recomputed only for round 1.
     */
    private suspend fun failQuestion(qid: String, error: PageSolveError, localRound: Long, eventType: Int) {
        dispatchQuestionEvent(
            qid,
            QuestionEvent.Error(error.copy(qid = qid), PageQuestionErrorScope.QUESTION, eventType),
            localRound
        )
        publishQuestionPhases()
        if (localRound == 1L) updatePageState(false)
    }

    /**
     * Same as failQuestion but with solution scope, which marks the answer failed and keeps the
     * question.
     */
    private suspend fun failSolution(qid: String, error: PageSolveError, localRound: Long, eventType: Int) {
        dispatchQuestionEvent(
            qid,
            QuestionEvent.Error(error.copy(qid = qid), PageQuestionErrorScope.SOLUTION, eventType),
            localRound
        )
        publishQuestionPhases()
        if (localRound == 1L) updatePageState(false)
    }

    /**
     * Fails and then releases every qid of the batch round; the retry flag is decided per qid by
     * its polygon.
     */
    private suspend fun failBatchAdjustQuestions(error: PageSolveError, context: PageSolveEventContext) {
        for (qid in context.qids) {
            failQuestion(qid, applyRetryPolicy(error, qid), context.answerRound, -1)
            releaseQuestion(context.answerRound, qid)
        }
    }

    /**
     * A question with no meta counts as having no polygon, so its error cannot be retried.
     */
    private fun applyRetryPolicy(error: PageSolveError, qid: String): PageSolveError {
        val hasPolygon = pageMeta.value?.questions?.firstOrNull { it.qid == qid }?.hasQuestionPolygon == true
        return disableRetryIfNoPolygon(error, qid, hasPolygon)
    }

    /** 重试依赖题目框，没有题目框时关闭重试 */
    private fun disableRetryIfNoPolygon(error: PageSolveError, qid: String, hasPolygon: Boolean): PageSolveError {
        if (error.canRetry && !hasPolygon) {
            Logger.e("PageSolveRepository", "disable retry for qid=$qid because questionPolygon is missing")
            return error.copy(canRetry = false)
        }
        return error
    }

    /**
     * Only snapshots of registered questions that belong to this batch round are restored; other
     * questions in the page are skipped.
     */
    private suspend fun restoreBatchAdjustFullPage(questions: List<Question>, context: PageSolveEventContext) {
        for (question in questions) {
            val qid = resolveQuestionId(question, null)
            if (qid.isNullOrBlank() || qid !in context.qids) continue
            restoreFullPageQuestionWithFailInfo(
                qid,
                findQuestionMeta(qid),
                question,
                context.answerRound,
                "FullPage batch question failInfo error"
            )
        }
    }

    /**
     * The set is copied and cleared in one locked step, so each qid gets Done at most once; Done
     * is dispatched after the lock is released.
     */
    private suspend fun finishGauthAiLockedSolutions(): Set<String> {
        val finished = synchronized(lock) {
            lockedGauthAiSolutions.toSet().also { lockedGauthAiSolutions.clear() }
        }
        for (qid in finished) {
            eventDispatcher.dispatchEvent(qid, QuestionEvent.Done(qid))
        }
        return finished
    }

    /**
     * Validates the split page and then registers every question; each failure is reported as a
     * round-1 page error with code -3001.
     */
    private suspend fun handleQuestionSplit(page: Page?) {
        if (page == null) {
            handleError(PageSolveError(code = -3001, message = "QuestionSplit page is null"))
            return
        }
        val questions = page.questions.orEmpty()
        if (questions.isEmpty()) {
            handleError(PageSolveError(code = -3001, message = "QuestionSplit question list is empty"))
            return
        }
        val qids = questions.map { it.questionIdOf() }
        // Blank or duplicate ids reject the whole split. Example: ids ["a","","b"] or ["a","a"]
        // produce "QuestionSplit question id invalid".
        if (qids.any { it.isBlank() } || qids.distinct().size != qids.size) {
            handleError(PageSolveError(code = -3001, message = "QuestionSplit question id invalid"))
            return
        }
        val model = page.toPageModel()
        Logger.i(
            "PageSolveRepository",
            "valid QuestionSplit pageId=${model.pageId}, questionCount=${model.questions.size}"
        )
        hasQuestionSplit = true
        Logger.i(
            "PageSolveRepository",
            "handle QuestionSplit pageId=${model.pageId}, qids=${model.questions.map { it.qid }}"
        )
        // Page meta is replaced, not merged; any previous questions not in this split lose their
        // meta but keep their repositories.
        pageMeta.value = model
        model.questions.forEach { question ->
            ensureQuestionRepo(question)
        }
        // Counters restart at 0 finished out of the new question count.
        pageState.value = pageState.value.copy(
            phase = PageRepoPhase.STREAMING,
            totalQuestions = model.questions.size,
            finishedQuestions = 0,
            error = null,
        )
        publishQuestionPhases()
    }

    /**
     * Handles a full page snapshot: page-level fail info or invalid ids become errors, batch
     * rounds restore only their own questions, and round 1 merges into the existing meta.
     */
    private suspend fun handleFullPage(page: Page?, context: PageSolveEventContext) {
        if (page == null) {
            handleError(PageSolveError(code = -3001, message = "FullPage page is null"), context)
            return
        }
        // Fail info on the page fails the whole round: the page in round 1, or every question of
        // the batch.
        val pageError = page.failInfo.toFailInfoError(fallbackMessage = "FullPage page failInfo error")
        if (pageError != null) {
            handleError(pageError, context)
            return
        }
        val questions = page.questions.orEmpty()
        // An empty list is ignored once page meta exists; it counts as an error only when there is
        // no page yet.
        if (questions.isEmpty()) {
            if (pageMeta.value == null) {
                handleError(
                    PageSolveError(code = -3001, message = "FullPage question list is empty before page meta"),
                    context
                )
            }
            return
        }
        val qids = questions.map { it.questionIdOf() }
        if (qids.any { it.isBlank() } || qids.distinct().size != qids.size) {
            handleError(PageSolveError(code = -3001, message = "FullPage question id invalid"), context)
            return
        }
        // Batch rounds never change page meta here; they only replay the questions of their own
        // round.
        if (!context.isFirstRound()) {
            restoreBatchAdjustFullPage(questions, context)
            return
        }
        val previousMeta = pageMeta.value
        val mergedQuestions = LinkedHashMap<String, PageQuestionMeta>()
        // Previous questions seed the merge, so questions missing from this snapshot stay on the
        // page.
        previousMeta?.questions.orEmpty().forEach { mergedQuestions[it.qid] = it }
        for (question in questions) {
            val qid = question.questionIdOf()
            val existing = mergedQuestions[qid]
            // Known questions keep their index and new ones are appended. Example: q1 at 1 and q2
            // at 2 already present, a new q3 gets index 3.
            val meta = question.toQuestionModel(existing?.index ?: (mergedQuestions.size + 1))
            Logger.d(
                "PageSolveRepository",
                "merge FullPage question qid=$qid, solutionCount=${question.solutions.orEmpty().size}"
            )
            mergedQuestions[qid] = meta
            ensureQuestionRepo(meta)
            // Every question of the snapshot is replayed as round 1 right after its repository is
            // registered.
            restoreFullPageQuestionWithFailInfo(qid, meta, question, 1L, "FullPage question failInfo error")
        }
        val model = page.toPageModel()
        // The previous selection is kept if that question still exists; otherwise the first merged
        // question is selected.
        val selectedQid = previousMeta?.selectedQid?.takeIf { mergedQuestions.containsKey(it) }
            ?: mergedQuestions.values.firstOrNull()?.qid
        hasQuestionSplit = true
        // 新数据为空时沿用已有的页面信息
        pageMeta.value = PageMeta(
            pageId = model.pageId.ifBlank { previousMeta?.pageId ?: "" },
            pageImageUrl = model.pageImageUrl.ifBlank { previousMeta?.pageImageUrl ?: "" },
            pageImage = model.pageImage ?: previousMeta?.pageImage,
            pageImageWidth = model.pageImageWidth.takeIf { it > 0 } ?: previousMeta?.pageImageWidth ?: 0,
            pageImageHeight = model.pageImageHeight.takeIf { it > 0 } ?: previousMeta?.pageImageHeight ?: 0,
            questions = mergedQuestions.values.sortedBy { it.index },
            selectedQid = selectedQid,
        )
        // Only the first solved question of this snapshot is tracked as a success.
        questions.firstOrNull { isQuestionSolved(it) }?.let { trackFirstAnswerSuccess(it.questionIdOf()) }
        pageState.update { state ->
            state.copy(
                phase = PageRepoPhase.STREAMING,
                totalQuestions = pageMeta.value?.questions?.size ?: state.totalQuestions
            )
        }
        publishQuestionPhases()
        // Phases are published before updatePageState(false) so the page can reach DONE when every
        // question in the snapshot is finished.
        updatePageState(false)
    }

    /**
     * Sets up page meta without questions and with zero totals; questions are added later by
     * QuestionSplit or FullPage.
     */
    private suspend fun handlePageCreate(page: Page?) {
        if (page == null) {
            handleError(PageSolveError(code = -3001, message = "PageCreate page is null"))
            return
        }
        val model = page.toPageModel().copy(questions = emptyList(), selectedQid = null)
        Logger.i(
            "PageSolveRepository",
            "handle PageCreate pageId=${model.pageId}, image=${model.pageImageUrl.isNotBlank()}"
        )
        pageMeta.value = model
        pageState.value = pageState.value.copy(
            phase = PageRepoPhase.STREAMING,
            totalQuestions = 0,
            finishedQuestions = 0,
            error = null,
        )
    }

    /**
     * Resolves the target of an answer event. A present but unregistered event qid drops it. A
     * registered one is used directly. A blank one falls back first to the solution's own question
     * id, then to a stored route by chunk solution id, whose round then replaces the current one.
     */
    private suspend fun handleGauthAI(event: SolveEvent, round: Long) {
        val solution = event.findSolution()
        val chunk = event.findChunk()
        val eventQid = event.questionIdOfEvent()
        val knownQid = findKnownQid(eventQid)
        var qid: String?
        if (eventQid.isNotBlank() && knownQid.isNullOrBlank()) {
            qid = null
        } else {
            val solutionId = solution.solutionIdOf()
            val solutionQid = solution.solutionQuestionId()
            // With a blank event qid, the solution's own question id is tried; the route is
            // registered only if that id is known.
            qid = knownQid?.takeIf { it.isNotBlank() } ?: findKnownQid(solutionQid)
            registerSolutionRoute(round, solutionId, qid)
        }
        val chunkSolutionId = chunk.chunkSolutionId().ifBlank { solution.solutionIdOf() }
        // The chunk's solution id is registered only when the event's own qid is known; a qid
        // found through the solution id is not used here.
        if (knownQid != null) {
            registerSolutionRoute(round, chunkSolutionId, knownQid)
        }
        // 事件没有 qid 时，按已登记的 solutionId 路由回原题目和轮次
        val routeBySolution = eventQid.isBlank() && knownQid.isNullOrBlank()
        // Routes are looked up only when the event carries no qid and the chunk solution id is
        // present.
        val route = if (routeBySolution && chunkSolutionId.isNotBlank()) {
            synchronized(lock) { solutionRoutes[chunkSolutionId] }
        } else {
            null
        }
        if (knownQid == null) {
            route?.qid?.let { qid = it }
        } else {
            qid = knownQid
        }
        // A stored route supplies its own round. Example: a chunk for a solution registered in
        // round 2, arriving on the page stream (round 1), is dispatched in round 2.
        val answerRound = if (routeBySolution && route != null) route.answerRound else round
        val targetQid = qid
        // Events whose target cannot be resolved are logged and dropped.
        if (targetQid.isNullOrBlank()) {
            Logger.e(
                "PageSolveRepository",
                "drop GauthAI, solutionId=$chunkSolutionId, hasSolution=${solution != null}, hasChunk=${chunk != null}, chunkDone=${chunk?.isDone}"
            )
            logDroppedEvent(PageSolveEventDispatcher.DropReason.UNKNOWN_QID, QuestionEvent.RawSolveEvent(event, ""))
            return
        }
        Logger.d(
            "PageSolveRepository",
            "route GauthAI qid=$targetQid, solutionId=$chunkSolutionId, hasSolution=${solution != null}, hasChunk=${chunk != null}, chunkDone=${chunk?.isDone}, round=$answerRound"
        )
        dispatchQuestionEvent(targetQid, QuestionEvent.RawSolveEvent(event, targetQid), answerRound)
        // Only round-1 answers that are locked and not yet done are remembered for handlePageDone.
        if (answerRound == 1L) {
            val locked = solution?.solutionLock?.status == 1
            if (locked && !(chunk != null && chunk.isDone)) {
                synchronized(lock) {
                    lockedGauthAiSolutions.add(targetQid)
                }
            }
        }
        // A done chunk ends the round for this question, so it no longer needs completing on page
        // Done.
        if (chunk != null && chunk.isDone) {
            dispatchQuestionEvent(targetQid, QuestionEvent.Done(targetQid), answerRound)
            markRoundTerminal(answerRound, targetQid)
            synchronized(lock) {
                lockedGauthAiSolutions.remove(targetQid)
            }
        }
        // Only round-1 answers move the page to STREAMING; batch answers leave the page phase
        // alone.
        if (answerRound == 1L) {
            pageState.update { it.copy(phase = PageRepoPhase.STREAMING) }
        }
    }

    /**
     * Applies a per-question error using the same routing as handleGauthAI: a registered qid is
     * used directly, and a blank qid falls back to the route of the error's solution id along with
     * that route's round.
     */
    private suspend fun handlePageQuestionError(event: SolveEvent, round: Long) {
        val pageQuestionError = event.pageQuestionError
        val errorQid = pageQuestionError?.let { it.questionID.idToString() } ?: ""
        val errorSolutionId = pageQuestionError?.let { it.solutionID.idToString() } ?: ""
        var qid = findKnownQid(errorQid)
        val routeBySolution = errorQid.isBlank() && qid.isNullOrBlank()
        val route = if (routeBySolution && errorSolutionId.isNotBlank()) {
            synchronized(lock) { solutionRoutes[errorSolutionId] }
        } else {
            null
        }
        if (qid == null) {
            qid = route?.qid
        }
        if (qid.isNullOrBlank()) {
            // Errors that cannot be attributed are logged and ignored, and no page state changes.
            val error = pageQuestionError.toPageQuestionError()
            Logger.i(
                "PageSolveRepository",
                "drop unattributed page question error, code=${error.code}, message=${error.message}"
            )
            return
        }
        val answerRound = if (routeBySolution && route != null) route.answerRound else round
        val error = applyRetryPolicy(
            pageQuestionError.toPageQuestionError(qid = qid)
                .copy(solutionId = errorSolutionId.ifBlank { null }),
            qid
        )
        // Retryable errors fail only the answer; others fail the question. Either way the round is
        // then marked terminal.
        if (error.canRetry) {
            failSolution(qid, error, answerRound, event.eventType)
        } else {
            failQuestion(qid, error, answerRound, event.eventType)
        }
        markRoundTerminal(answerRound, qid)
    }

    /**
     * Forwards a question snapshot only to a registered question; a missing qid is logged as
     * dropped, while a resolved qid with a null question is ignored without a log.
     */
    private suspend fun handleQuestionCreate(question: Question?, context: PageSolveEventContext, questionId: String?) {
        val qid = resolveQuestionId(question, questionId)
        if (qid.isNullOrBlank()) {
            Logger.e("PageSolveRepository", "drop QuestionCreate, missing qid")
            logDroppedEvent(
                PageSolveEventDispatcher.DropReason.UNKNOWN_QID,
                QuestionEvent.Error(PageSolveError(code = -3001, message = "QuestionCreate missing qid"))
            )
            return
        }
        if (question == null) return
        Logger.d("PageSolveRepository", "route QuestionCreate qid=$qid, round=${context.answerRound}")
        dispatchQuestionEvent(qid, QuestionEvent.QuestionCreate(qid, findQuestionMeta(qid), question), context.answerRound)
        if (context.isFirstRound()) {
            pageState.update { it.copy(phase = PageRepoPhase.STREAMING) }
        }
    }

    /**
     * Same routing as handleQuestionCreate, but the placeholder meta is looked up before the
     * null-question check.
     */
    private suspend fun handleQuestionUnderstand(question: Question?, context: PageSolveEventContext, questionId: String?) {
        val qid = resolveQuestionId(question, questionId)
        if (qid.isNullOrBlank()) {
            Logger.e("PageSolveRepository", "drop QuestionUnderstand, missing qid")
            logDroppedEvent(
                PageSolveEventDispatcher.DropReason.UNKNOWN_QID,
                QuestionEvent.Error(PageSolveError(code = -3001, message = "QuestionUnderstand missing qid"))
            )
            return
        }
        Logger.d("PageSolveRepository", "route QuestionUnderstand qid=$qid, round=${context.answerRound}")
        val meta = findQuestionMeta(qid)
        if (question == null) return
        dispatchQuestionEvent(qid, QuestionEvent.QuestionUnderstand(qid, meta, question), context.answerRound)
        if (context.isFirstRound()) {
            pageState.update { it.copy(phase = PageRepoPhase.STREAMING) }
        }
    }

    /**
     * Rebuilds a request from the last one and restarts: unlock requests rerun the unlock flow,
     * history pages retry by page id, and fresh solves retry with their image fields.
     */
    override fun retryPage() {
        scope.launch {
            val current = pageRequest
            // For an unlock retry the request's pageId wins and the meta's pageId is the fallback;
            // with neither, the retry is rejected.
            if (current != null && current.queryActionType == 3) {
                // 广告解锁请求：重试仍走解锁流程
                val pageId = current.pageId.orEmpty().ifBlank { null }
                    ?: pageMeta.value?.pageId?.takeIf { it.isNotBlank() }
                if (pageId.isNullOrBlank()) {
                    rejectPageRetry("page ad unlock retry requires pageId")
                    return@launch
                }
                startUnlockPageSolve(pageId)
                return@launch
            }
            val request = pageRequest
            // History retries take the page id from meta first, then from the last request.
            val retryRequest = if (isFromHistory) {
                val pageId = pageMeta.value?.pageId?.takeIf { it.isNotBlank() } ?: request?.pageId ?: ""
                PageSolveRequest(
                    pageId = pageId,
                    requestId = "page_solve_retry_${System.currentTimeMillis()}",
                    isFromHistory = request != null && request.isFromHistory,
                )
            } else if (request == null) {
                // With no earlier request the retry has no page or image and is rejected by the
                // check below.
                PageSolveRequest(requestId = "page_solve_retry_${System.currentTimeMillis()}")
            } else {
                // Page id and action type are cleared, so the retry can only go through the image
                // fields of the old request.
                request.copy(pageId = null, queryActionType = null)
            }
            // At least one of pageId, imageUri or pageImageUrl must be present, otherwise the
            // retry becomes a page error instead of a request.
            if (retryRequest.pageId.isNullOrBlank() &&
                retryRequest.imageUri.isNullOrBlank() &&
                retryRequest.pageImageUrl.isNullOrBlank()
            ) {
                rejectPageRetry("page retry requires pageId or image")
                return@launch
            }
            startPageSolve(retryRequest)
        }
    }

    /**
     * Returns the question's meta, or a placeholder whose index follows the current repository
     * count and whose area is a fixed box.
     */
    fun findQuestionMeta(qid: String): PageQuestionMeta {
        pageMeta.value?.questions?.firstOrNull { it.qid == qid }?.let { return it }
        val count = synchronized(lock) { questionRepos.size }
        return PageQuestionMeta(
            qid,
            count + 1,
            QuestionArea(0.08f, 0.08f, 0.92f, 0.26f),
            "Question $qid"
        )
    }

    /**
     * Candidate keys for findFirstId; within one object level the first usable key in the set
     * wins.
     */
    companion object {
        val QUESTION_ID_KEYS: Set<String> = setOf("questionID", "questionId", "question_id", "qid")
        val SOLUTION_ID_KEYS: Set<String> = setOf("solutionID", "solutionId", "solution_id")
    }
}

/**
 * Ids pulled from a trans event payload; either one may be null when it is missing or unusable.
 */
private data class TransEventIds(val questionId: String?, val solutionId: String?)
