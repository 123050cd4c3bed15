/*
 * Plays scripted page-solve event streams into a suspend callback from a coroutine, choosing a
 * script from the request flags and the mock case settings in PageSolveMockCases. launch picks the
 * script, cancels any earlier stream, counts the request in a StateFlow and keeps the new Job so
 * cancel can stop it. startPageSolve instead picks a script from explicit arguments and runs in
 * the caller's coroutine. Each script builds or reuses a PageMeta, stores it in pages through
 * cachePage, then sends page, question and solution events with fixed delays between them. Scripts
 * that end normally send a type-100 SolveEvent followed by TransportFinish; the request-level
 * error scripts stop after the error event.
 */
package com.pribelor.business.fullpage.pagesolve.data

import com.pribelor.business.fullpage.debug.PageSolveDebugLogger
import com.welsato.h.comm_base.proto.PB_Base.BaseResp
import com.welsato.h.model_question.proto.MODEL_QUESTION.QuestionFailInfo
import com.welsato.h.model_question.proto.MODEL_QUESTION.SolutionLock
import com.welsato.h.model_question.proto.MODEL_QUESTION.UserSolutionSetting
import com.welsato.h.question.proto.PB_QUESTION.Solution
import com.welsato.h.solve_event.proto.SOLVE_EVENT.EventError
import com.welsato.h.solve_event.proto.SOLVE_EVENT.EventGauthAI
import com.welsato.h.solve_event.proto.SOLVE_EVENT.EventPageCreate
import com.welsato.h.solve_event.proto.SOLVE_EVENT.EventQuestionCreate
import com.welsato.h.solve_event.proto.SOLVE_EVENT.EventQuestionSplit
import com.welsato.h.solve_event.proto.SOLVE_EVENT.EventQuestionUnderstand
import com.welsato.h.solve_event.proto.SOLVE_EVENT.SolveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.AppLogger

class MockPageSolveSSERequester(
    val scope: CoroutineScope,
) : PageSolveMockRequestLauncher {
    /**
     * Counts launched page_solve requests. launch raises pageSolveRequestCount and leaves
     * queryV2RequestCount as it is, so (2, 5) becomes (3, 5).
     */
    val _stateFlow = MutableStateFlow(PageSolveMockNetworkCounter(0, 0))
    val stateFlow: StateFlow<PageSolveMockNetworkCounter> = _stateFlow.asStateFlow()
    /**
     * Pages keyed by pageId and filled only through cachePage. An unlock-continue request with a
     * known pageId reuses the questions of the earlier solve instead of building a new page.
     */
    val pages = mutableMapOf<String, PageMeta>()
    /**
     * Job of the latest launch. launch cancels it before starting another, and cancel clears it,
     * so a new launch stops the previous stream.
     */
    var sseJob: Job? = null

    override fun launch(
        request: PageSolveRequest,
        block: Function2<*, *, *>,
    ): Job {
        // Precondition: block must be a suspend (PageSolveEvent) -> Unit, because the cast is not
        // checked here.
        @Suppress("UNCHECKED_CAST") val onEvent = block as suspend (PageSolveEvent) -> Unit
        // The previous stream is cancelled before the counter changes and the new job starts, so
        // the old stream's remaining events stop going to its callback.
        sseJob?.cancel()
        _stateFlow.value = PageSolveMockNetworkCounter(_stateFlow.value.pageSolveRequestCount + 1, _stateFlow.value.queryV2RequestCount)
        val history = request.isFromHistory
        // query action type 3 continues a page after unlocking
        val unlock = request.queryActionType == 3
        // Every script needs a pageId to cache under, so a null one is replaced with "mock_page_"
        // followed by the millisecond clock. A blank but non-null pageId is kept as it is.
        val mockRequest = request.copy(pageId = request.pageId ?: "mock_page_${System.currentTimeMillis()}")
        // These values are read once per launch. emitHistoryRestore and
        // emitRequestLevelErrorBeforeQuestionSplit read PageSolveMockCases again when they run.
        val options = PageSolveMockCases.mockSettings
        val requestErrorCase = PageSolveMockCases.getPageSolveRequestErrorMock()
        val pageQuestionErrorCase = PageSolveMockCases.getPageSolvePageQuestionErrorMock()
        val historyFailInfoCase = PageSolveMockCases.getFullPageQuestionFailInfoMock()
        MockPageSolveFactory.logMockRequest(
            "start mock page_solve requestId=${request.requestId}, pageId=${mockRequest.pageId}, count=${options.questionCount}, " +
                "history=$history, unlock=$unlock, locked=${options.mockLockedFirstSolve}, pastedSample=false, " +
                "requestErrorMockCase=$requestErrorCase, pageQuestionErrorMockCase=$pageQuestionErrorCase, " +
                "historyFailInfoMockCase=$historyFailInfoCase",
        )
        val job = scope.launch {
            // Branch order settles ties. A history request ignores the unlock flag and every error
            // case, and an unlock request ignores the error cases. A request-level error case
            // takes precedence over a page-question error case. For example, history true with
            // unlock true plays emitHistoryRestore.
            when {
                history -> emitHistoryRestore(mockRequest, options, onEvent)
                unlock -> emitUnlockContinue(mockRequest, options, onEvent)
                else -> when {
                    requestErrorCase == PageSolveRequestErrorMockCase.NONE -> {
                        if (pageQuestionErrorCase == PageSolvePageQuestionErrorMockCase.NONE) {
                            if (options.mockLockedFirstSolve) emitLockedFirstSolve(mockRequest, options, onEvent) else emitFirstSolve(mockRequest, options, onEvent)
                        } else {
                            emitPageQuestionErrorCases(mockRequest, options, pageQuestionErrorCase, onEvent)
                        }
                    }
                    // Any case other than NONE that is not before the split goes to the
                    // after-split script.
                    requestErrorCase.isBeforeSplit -> emitRequestLevelErrorBeforeQuestionSplit(mockRequest, requestErrorCase, onEvent)
                    else -> emitRequestLevelErrorAfterQuestionSplit(mockRequest, options, requestErrorCase, onEvent)
                }
            }
        }
        // Stored so that cancel and the next launch can stop it; the same Job is returned so the
        // caller can also cancel or join it.
        sseJob = job
        return job
    }

    /**
     * Stops only the stream started by the latest launch; startPageSolve runs are not tracked
     * here, and the request counter is left unchanged.
     */
    override fun cancel() {
        sseJob?.cancel()
        sseJob = null
    }

    /**
     * Builds its own page rather than going through MockPageSolveFactory. It then sends
     * pageCreate, questionSplit, one error script per spec in order, one completed question and
     * the closing events.
     */
    suspend fun emitPageQuestionErrorCases(
        request: PageSolveRequest,
        options: PageSolveMockOptions,
        pageQuestionErrorCase: PageSolvePageQuestionErrorMockCase,
        onEvent: suspend (PageSolveEvent) -> Unit,
    ) {
        // Example: questionCount 1 with two specs gives max(1, 2, 3) = 3 questions; with five
        // specs it gives 5.
        val mockOptions = options.copy(questionCount = maxOf(options.questionCount, pageQuestionErrorCase.specs.size, 3))
        val questions = MockQuestionBank.QUESTIONS
        val page = PageMeta(
            pageId = request.pageId?.takeIf { it.isNotBlank() } ?: "7806040000000001",
            pageImageUrl = request.pageImageUrl?.takeIf { it.isNotBlank() }
                ?: request.imageUri?.takeIf { it.isNotBlank() }?.let { it.takeIf { uri -> uri.startsWith("file://") || uri.startsWith("content://") } ?: "file://$it" }
                ?: "https://cdn.mock.example/page_solve/full_page_1080x1440_marked.jpg",
            pageImageWidth = mockOptions.pageImageWidth?.takeIf { it > 0 } ?: 1080,
            pageImageHeight = mockOptions.pageImageHeight?.takeIf { it > 0 } ?: 1440,
            questions = questions.take(mockOptions.questionCount.coerceIn(1, questions.size)).mapIndexed { index, question ->
                PageQuestionMeta(qid = question.qid, index = index + 1, area = question.area, stemText = question.stem)
            },
        )
        // Cached before any event is sent, so a later unlock request with this pageId finds the
        // same questions.
        cachePage(page)
        MockPageSolveFactory.logMockRequest(
            "emit page question error case=$pageQuestionErrorCase pageId=${page.pageId}, " +
                "specs=${pageQuestionErrorCase.specs}, qids=${page.questions.map { it.qid }}",
        )
        // The two delays add up to three seconds before any question event starts.
        delay(1_000)
        onEvent(
            PageSolveEvent.SolveEventMessage(
                SolveEvent().also { event ->
                    event.eventType = 210
                    // The page is sent twice. It first goes through toPage(false) in the
                    // pageCreate payload, then through toPage(true) in the questionSplit payload
                    // two seconds later.
                    event.pageCreate = EventPageCreate().also { it.page = page.toPage(false) }
                },
            ),
        )
        delay(2_000)
        onEvent(
            PageSolveEvent.SolveEventMessage(
                SolveEvent().also { event ->
                    event.eventType = 211
                    event.questionSplit = EventQuestionSplit().also { it.page = page.toPage(true) }
                },
            ),
        )

        // Spec i applies to question i. A spec with no matching question is skipped, which happens
        // only when the bank holds fewer questions than there are specs.
        val explicitlyCompletedQids = mutableSetOf<String>()
        pageQuestionErrorCase.specs.forEachIndexed { index, spec ->
            val question = page.questions.getOrNull(index) ?: return@forEachIndexed
            // Recorded so that the completed question below is chosen among questions without an
            // error spec.
            explicitlyCompletedQids += question.qid
            // withSolutionId selects the solution-scoped script, which creates the question and a
            // partial solution before the error; otherwise only the question-scoped error is sent.
            if (spec.withSolutionId) {
                emitSolutionScopedPageQuestionError(question, page, spec, onEvent)
            } else {
                emitQuestionScopedPageQuestionError(question, spec, onEvent)
            }
        }
        // Only the first question without a spec gets a completed answer, and any further ones get
        // no events at all. Example: with three questions and one spec, q1 errors, q2 completes
        // and q3 gets nothing.
        page.questions.firstOrNull { it.qid !in explicitlyCompletedQids }?.let { question ->
            emitCompletedQuestionForPageQuestionErrorMock(question, page, onEvent)
        }
        // Each question script is awaited, so the closing type-100 event and TransportFinish come
        // only after all of them have finished.
        onEvent(PageSolveEvent.SolveEventMessage(SolveEvent().also { it.eventType = 100 }))
        onEvent(PageSolveEvent.TransportFinish)
    }

    /**
     * Sends only the error, with an empty solution id, 300 ms after the previous event. No
     * questionCreate comes before it, so the question has no solution when the error arrives.
     * retryType is 1 when spec.canRetry is true and 0 otherwise.
     */
    suspend fun emitQuestionScopedPageQuestionError(
        question: PageQuestionMeta,
        spec: PageSolvePageQuestionErrorMockSpec,
        onEvent: suspend (PageSolveEvent) -> Unit,
    ) {
        delay(300)
        MockPageSolveFactory.logMockRequest("emit PageQuestionError with solutionID=0 qid=${question.qid}, retryType=${if (spec.canRetry) "allow" else "forbid"}")
        onEvent(
            PageSolveEvent.SolveEventMessage(
                MockPageSolveFactory.buildQuestionErrorEvent(
                    -93003,
                    if (spec.canRetry) 1 else 0,
                    question.qid,
                    "",
                    "mock PageQuestionError before solution created",
                ),
            ),
        )
    }

    /**
     * A null question returns without sending anything. The order is questionCreate, then 1.8 s
     * later a partial GauthAI solution and chunk with success false, then 1.2 s later the error
     * naming the same solutionId, so the error lands on an existing solution.
     */
    suspend fun emitSolutionScopedPageQuestionError(
        question: PageQuestionMeta?,
        page: PageMeta,
        spec: PageSolvePageQuestionErrorMockSpec,
        onEvent: suspend (PageSolveEvent) -> Unit,
    ) {
        question ?: return
        // The paired id from the question bank makes the partial solution, its chunk and the error
        // all refer to the same id.
        val solutionId = MockQuestionBank.getPairedId(question.qid)
        val mockQuestion = question.toQuestion(null, page)
        delay(300)
        onEvent(
            PageSolveEvent.SolveEventMessage(
                SolveEvent().also { event ->
                    event.eventType = 1
                    event.questionCreate = EventQuestionCreate().also {
                        // questionCreate carries the stable id derived from the qid, while the
                        // GauthAI event below carries the qid string itself.
                        it.questionID = question.qid.toStableId()
                        it.question = mockQuestion
                    }
                },
            ),
        )
        delay(1_800)
        onEvent(
            PageSolveEvent.SolveEventMessage(
                SolveEvent().also { event ->
                    event.eventType = 5
                    event.gauthAI = EventGauthAI().also {
                        it.questionID = question.qid
                        it.solution = createSolution(question.qid, solutionId, "Partial answer before solution-level PageQuestionError: ", false)
                        it.chunk = createChunk(solutionId, "Partial answer before solution-level PageQuestionError: ", false)
                    }
                },
            ),
        )
        delay(1_200)
        MockPageSolveFactory.logMockRequest("emit PageQuestionError with solution qid=${question.qid}, solutionId=$solutionId, retryType=${if (spec.canRetry) "allow" else "forbid"}")
        onEvent(
            PageSolveEvent.SolveEventMessage(
                MockPageSolveFactory.buildQuestionErrorEvent(
                    -93004,
                    if (spec.canRetry) 1 else 0,
                    question.qid,
                    solutionId,
                    "mock PageQuestionError after solution created",
                ),
            ),
        )
    }

    /**
     * Follows the same create-then-answer sequence as the solution-scoped error script. Here the
     * answer text comes from the bank, both solution and chunk are marked successful, and no error
     * follows. A null question sends nothing.
     */
    suspend fun emitCompletedQuestionForPageQuestionErrorMock(
        question: PageQuestionMeta?,
        page: PageMeta,
        onEvent: suspend (PageSolveEvent) -> Unit,
    ) {
        question ?: return
        val solutionId = MockQuestionBank.getPairedId(question.qid)
        val solutionText = MockQuestionBank.getSolution(question.qid)
        val mockQuestion = question.toQuestion(null, page)
        delay(300)
        onEvent(
            PageSolveEvent.SolveEventMessage(
                SolveEvent().also { event ->
                    event.eventType = 1
                    event.questionCreate = EventQuestionCreate().also {
                        it.questionID = question.qid.toStableId()
                        it.question = mockQuestion
                    }
                },
            ),
        )
        delay(1_800)
        onEvent(
            PageSolveEvent.SolveEventMessage(
                SolveEvent().also { event ->
                    event.eventType = 5
                    event.gauthAI = EventGauthAI().also {
                        it.questionID = question.qid
                        it.solution = createSolution(question.qid, solutionId, solutionText, true)
                        it.chunk = createChunk(solutionId, solutionText, true)
                    }
                },
            ),
        )
    }

    /**
     * Sends only pageCreate, then the request-level error two seconds later; no questionSplit,
     * closing event or TransportFinish follows. The page is built from
     * PageSolveMockCases.mockSettings read at this point, not from the options captured in launch.
     */
    suspend fun emitRequestLevelErrorBeforeQuestionSplit(
        request: PageSolveRequest,
        requestErrorCase: PageSolveRequestErrorMockCase,
        onEvent: suspend (PageSolveEvent) -> Unit,
    ) {
        MockPageSolveFactory.logMockRequest(
            "emit request-level EventError before QuestionSplit pageId=${request.pageId}, " +
                "requestId=${request.requestId}, canRetry=${requestErrorCase.canRetry}",
        )
        delay(1_000)
        onEvent(
            PageSolveEvent.SolveEventMessage(
                SolveEvent().also { event ->
                    event.eventType = 210
                    event.pageCreate = EventPageCreate().also {
                        // cachePage runs inside the event builder, so the page is cached just
                        // before its pageCreate event reaches onEvent.
                        it.page = MockPageSolveFactory.createMockPage(request, PageSolveMockCases.mockSettings).also(::cachePage).toPage(false)
                    }
                },
            ),
        )
        delay(2_000)
        onEvent(PageSolveEvent.SolveEventMessage(buildRequestErrorEvent(requestErrorCase)))
    }

    /**
     * Leaves the questions in three states before the error. The first gets no events, the second
     * is created and understood but gets no solution, and the third has a partial answer. Three
     * seconds later the request-level error arrives, with no closing event or TransportFinish.
     */
    suspend fun emitRequestLevelErrorAfterQuestionSplit(
        request: PageSolveRequest,
        options: PageSolveMockOptions,
        requestErrorCase: PageSolveRequestErrorMockCase,
        onEvent: suspend (PageSolveEvent) -> Unit,
    ) {
        // Asks for at least three questions so that indexes 1 and 2 exist; for example,
        // questionCount 1 becomes 3. If the page still has fewer questions, the helpers below
        // return early on the null question.
        val mockOptions = options.copy(questionCount = maxOf(options.questionCount, 3))
        val page = MockPageSolveFactory.createMockPage(request, mockOptions).also(::cachePage)
        MockPageSolveFactory.logMockRequest(
            "emit request-level EventError after QuestionSplit pageId=${page.pageId}, qids=${page.questions.map { it.qid }}, canRetry=${requestErrorCase.canRetry}",
        )
        delay(1_000)
        onEvent(
            PageSolveEvent.SolveEventMessage(
                SolveEvent().also { event ->
                    event.eventType = 210
                    event.pageCreate = EventPageCreate().also { it.page = page.toPage(false) }
                },
            ),
        )
        delay(2_000)
        onEvent(
            PageSolveEvent.SolveEventMessage(
                SolveEvent().also { event ->
                    event.eventType = 211
                    event.questionSplit = EventQuestionSplit().also { it.page = page.toPage(true) }
                },
            ),
        )
        // Index 1 is the second question, and index 0 gets no events in this script. Each helper
        // is awaited, so the streaming question starts only after the loading one has been sent.
        emitLoadingQuestionForRequestError(page.questions.getOrNull(1), page, onEvent)
        emitStreamingQuestionForRequestError(page.questions.getOrNull(2), page, onEvent)
        delay(3_000)
        onEvent(PageSolveEvent.SolveEventMessage(buildRequestErrorEvent(requestErrorCase)))
    }

    /**
     * A null question sends nothing. Otherwise it sends questionCreate and, 300 ms later,
     * questionUnderstand, both with the same stable id and question. No GauthAI event follows, so
     * this question never gets a solution.
     */
    suspend fun emitLoadingQuestionForRequestError(
        question: PageQuestionMeta?,
        page: PageMeta,
        onEvent: suspend (PageSolveEvent) -> Unit,
    ) {
        question ?: return
        val mockQuestion = question.toQuestion(null, page)
        delay(300)
        onEvent(
            PageSolveEvent.SolveEventMessage(
                SolveEvent().also { event ->
                    event.eventType = 1
                    event.questionCreate = EventQuestionCreate().also {
                        it.questionID = question.qid.toStableId()
                        it.question = mockQuestion
                    }
                },
            ),
        )
        delay(300)
        onEvent(
            PageSolveEvent.SolveEventMessage(
                SolveEvent().also { event ->
                    event.eventType = 2
                    event.questionUnderstand = EventQuestionUnderstand().also {
                        it.questionID = question.qid.toStableId()
                        it.question = mockQuestion
                    }
                },
            ),
        )
    }

    /**
     * A null question sends nothing. The solution id is the qid plus "_streaming_solution_1".
     * After questionCreate and a 1.8 s wait, it sends one unfinished solution and chunk and
     * nothing more.
     */
    suspend fun emitStreamingQuestionForRequestError(
        question: PageQuestionMeta?,
        page: PageMeta,
        onEvent: suspend (PageSolveEvent) -> Unit,
    ) {
        question ?: return
        val solutionId = "${question.qid}_streaming_solution_1"
        val mockQuestion = question.toQuestion(null, page)
        delay(300)
        onEvent(
            PageSolveEvent.SolveEventMessage(
                SolveEvent().also { event ->
                    event.eventType = 1
                    event.questionCreate = EventQuestionCreate().also {
                        it.questionID = question.qid.toStableId()
                        it.question = mockQuestion
                    }
                },
            ),
        )
        delay(1_800)
        onEvent(
            PageSolveEvent.SolveEventMessage(
                SolveEvent().also { event ->
                    event.eventType = 5
                    event.gauthAI = EventGauthAI().also {
                        it.questionID = question.qid
                        it.solution = createSolution(question.qid, solutionId, "Streaming answer before request-level error: ", false)
                        it.chunk = createChunk(solutionId, "Streaming answer before request-level error: ", false)
                    }
                },
            ),
        )
    }

    /**
     * Worked example: isBeforeSplit true and canRetry false give statusCode -93001, retryType 0
     * and the message "mock request-level EventError before QuestionSplit, canRetry=false".
     * isBeforeSplit false and canRetry true give -93002 and retryType 1.
     */
    fun buildRequestErrorEvent(requestErrorCase: PageSolveRequestErrorMockCase): SolveEvent {
        val position = if (requestErrorCase.isBeforeSplit) "before QuestionSplit" else "after QuestionSplit"
        val errorCode = if (requestErrorCase.isBeforeSplit) -93001 else -93002
        return SolveEvent().also { event ->
            event.eventType = 99
            event.error = EventError().also { error ->
                error.retryType = if (requestErrorCase.canRetry) 1 else 0
                error.baseResp = BaseResp().also {
                    it.statusCode = errorCode
                    it.statusMessage = "mock request-level EventError $position, canRetry=${requestErrorCase.canRetry}"
                }
            }
        }
    }

    /**
     * The page comes from MockPageSolveFactory with the caller's options and is cached first. Then
     * pageCreate is sent after 1 s, questionSplit after 2 s more, each question's events in order,
     * and finally the closing events.
     */
    suspend fun emitFirstSolve(
        request: PageSolveRequest,
        options: PageSolveMockOptions,
        onEvent: suspend (PageSolveEvent) -> Unit,
    ) {
        val page = MockPageSolveFactory.createMockPage(request, options).also(::cachePage)
        val pastedSampleEnable = false
        MockPageSolveFactory.logMockRequest("emit first solve pageId=${page.pageId}, qids=${page.questions.map { it.qid }}, pastedSample=$pastedSampleEnable")
        delay(1_000)
        onEvent(
            PageSolveEvent.SolveEventMessage(
                SolveEvent().also { event ->
                    event.eventType = 210
                    event.pageCreate = EventPageCreate().also { it.page = page.toPage(false) }
                },
            ),
        )
        delay(2_000)
        onEvent(
            PageSolveEvent.SolveEventMessage(
                SolveEvent().also { event ->
                    event.eventType = 211
                    event.questionSplit = EventQuestionSplit().also { it.page = page.toPage(true) }
                },
            ),
        )
        if (pastedSampleEnable) {
            emitPastedSampleQuestionEvents(page, onEvent)
        } else {
            emitQuestionEvents(page, onEvent)
        }
        onEvent(PageSolveEvent.SolveEventMessage(SolveEvent().also { it.eventType = 100 }))
        onEvent(PageSolveEvent.TransportFinish)
    }

    /**
     * Uses the same frame and timings as emitFirstSolve, but each question gets a locked solution
     * with no answer text.
     */
    suspend fun emitLockedFirstSolve(
        request: PageSolveRequest,
        options: PageSolveMockOptions,
        onEvent: suspend (PageSolveEvent) -> Unit,
    ) {
        val page = MockPageSolveFactory.createMockPage(request, options).also(::cachePage)
        delay(1_000)
        onEvent(
            PageSolveEvent.SolveEventMessage(
                SolveEvent().also { event ->
                    event.eventType = 210
                    event.pageCreate = EventPageCreate().also { it.page = page.toPage(false) }
                },
            ),
        )
        delay(2_000)
        onEvent(
            PageSolveEvent.SolveEventMessage(
                SolveEvent().also { event ->
                    event.eventType = 211
                    event.questionSplit = EventQuestionSplit().also { it.page = page.toPage(true) }
                },
            ),
        )
        emitLockedGauthAIEvents(page, onEvent)
        onEvent(PageSolveEvent.SolveEventMessage(SolveEvent().also { it.eventType = 100 }))
        onEvent(PageSolveEvent.TransportFinish)
    }

    /**
     * Sends no pageCreate or questionSplit. It reuses the page cached under the request's pageId,
     * or builds and caches a new one, and goes straight to full question events after one second.
     * A null pageId looks up the empty key, which cachePage never stores, so a new page is always
     * built in that case.
     */
    suspend fun emitUnlockContinue(
        request: PageSolveRequest,
        options: PageSolveMockOptions,
        onEvent: suspend (PageSolveEvent) -> Unit,
    ) {
        // Example: a first solve cached page p1 with three questions. An unlock request with
        // pageId p1 replays those three questions even if the options now ask for a different
        // count.
        val page = pages[request.pageId.orEmpty()] ?: MockPageSolveFactory.createMockPage(request, options).also(::cachePage)
        delay(1_000)
        emitQuestionEvents(page, onEvent)
        onEvent(PageSolveEvent.SolveEventMessage(SolveEvent().also { it.eventType = 100 }))
        onEvent(PageSolveEvent.TransportFinish)
    }

    /**
     * Reads the page fail-info case and the question fail-info case at run time. The page case
     * wins, then the question case, and only when both are NONE is the plain two-batch restore
     * sent.
     */
    suspend fun emitHistoryRestore(
        request: PageSolveRequest,
        options: PageSolveMockOptions,
        onEvent: suspend (PageSolveEvent) -> Unit,
    ) {
        val pageFailInfoCase = PageSolveMockCases.getFullPagePageFailInfoMock()
        val questionFailInfoCase = PageSolveMockCases.getFullPageQuestionFailInfoMock()
        // Only a question fail-info case raises the count, so that every spec gets a question;
        // questionCount 2 with four specs gives 4.
        val mockOptions = if (questionFailInfoCase == FullPageQuestionFailInfoMockCase.NONE) {
            options
        } else {
            options.copy(questionCount = maxOf(options.questionCount, questionFailInfoCase.specs.size))
        }
        val page = MockPageSolveFactory.createMockPage(request, mockOptions).also(::cachePage)
        // The page is already cached here, so every branch leaves it in pages.
        if (pageFailInfoCase != FullPagePageFailInfoMockCase.NONE) {
            emitHistoryPageFailInfoRestore(page, pageFailInfoCase, onEvent)
            return
        }
        if (questionFailInfoCase != FullPageQuestionFailInfoMockCase.NONE) {
            emitHistoryFailInfoRestore(page, questionFailInfoCase, onEvent)
            return
        }
        // Only the first question is complete in the first batch; the rest follow in a second batch.
        val firstBatch = page.questions.mapIndexed { index, question ->
            MockPageSolveFactory.buildHistoryQuestion(
                question,
                page,
                "History answer for question ${index + 1}: ${if (index == 0) "restored solution is complete." else "restoring"}",
                index == 0,
            )
        }
        // The first FullPage event lists every question with only question 1 complete. With three
        // questions, q2 and q3 carry the "restoring" text.
        delay(1_000)
        onEvent(PageSolveEvent.SolveEventMessage(MockPageSolveFactory.buildFullPageEvent(page, firstBatch, null)))
        // The second batch re-sends every question except the first, now marked complete. drop(1)
        // shifts indexes down by one, so the text uses index + 2 to keep question numbers; index 0
        // here is question 2.
        val secondBatch = page.questions.drop(1)
        // A one-question page gets no second batch and goes straight to the closing events.
        if (secondBatch.isNotEmpty()) {
            delay(1_800)
            onEvent(
                PageSolveEvent.SolveEventMessage(
                    MockPageSolveFactory.buildFullPageEvent(
                        page,
                        secondBatch.mapIndexed { index, question ->
                            MockPageSolveFactory.buildHistoryQuestion(
                                question,
                                page,
                                "History answer for question ${index + 2}: restored solution is complete.",
                                true,
                            )
                        },
                        null,
                    ),
                ),
            )
        }
        onEvent(PageSolveEvent.SolveEventMessage(SolveEvent().also { it.eventType = 100 }))
        onEvent(PageSolveEvent.TransportFinish)
    }

    /**
     * Sends one FullPage event with no questions and a page-level QuestionFailInfo with code
     * -93009, then the closing events. retryType is 1 only when the case allows retry.
     */
    suspend fun emitHistoryPageFailInfoRestore(
        page: PageMeta,
        pageFailInfoCase: FullPagePageFailInfoMockCase,
        onEvent: suspend (PageSolveEvent) -> Unit,
    ) {
        MockPageSolveFactory.logMockRequest("emit history FullPage page failInfo mock pageId=${page.pageId}, case=$pageFailInfoCase, canRetry=${pageFailInfoCase.canRetry}")
        delay(1_000)
        onEvent(
            PageSolveEvent.SolveEventMessage(
                MockPageSolveFactory.buildFullPageEvent(
                    page,
                    emptyList(),
                    QuestionFailInfo().also {
                        it.errorCode = -93009L
                        it.errorMsg = "mock history FullPage page failInfo, canRetry=${pageFailInfoCase.canRetry}"
                        it.retryType = if (pageFailInfoCase.canRetry) 1 else 0
                    },
                ),
            ),
        )
        onEvent(PageSolveEvent.SolveEventMessage(SolveEvent().also { it.eventType = 100 }))
        onEvent(PageSolveEvent.TransportFinish)
    }

    /**
     * Questions up to specs.size get a fail info with code -93008 and are built through toQuestion
     * instead of buildHistoryQuestion. Questions past the specs are restored complete. All of them
     * go out in one FullPage event after one second.
     */
    suspend fun emitHistoryFailInfoRestore(
        page: PageMeta,
        failInfoCase: FullPageQuestionFailInfoMockCase,
        onEvent: suspend (PageSolveEvent) -> Unit,
    ) {
        MockPageSolveFactory.logMockRequest("emit history FullPage question failInfo mock pageId=${page.pageId}, case=$failInfoCase, qids=${page.questions.map { it.qid }}")
        val restoredQuestions = page.questions.mapIndexed { index, question ->
            val spec = failInfoCase.specs.getOrNull(index)
            // No spec exists for this index, so the question is restored complete; this is the
            // case for index 3 when there are three specs.
            if (spec == null) {
                return@mapIndexed MockPageSolveFactory.buildHistoryQuestion(
                    question,
                    page,
                    "History answer for question ${index + 1}: restored solution is complete.",
                    true,
                )
            }
            // With includeAdvancedSolution set, toQuestion receives a successful solution of type
            // 9 whose UserSolutionSetting names the model key "gauth_ai_pro"; otherwise it
            // receives null.
            val advancedSolution = if (spec.includeAdvancedSolution) {
                createSolution(
                    qid = question.qid,
                    solutionId = "${question.qid}_history_advanced_solution",
                    answerText = "History advanced model answer for question ${index + 1}: premium solution is complete.",
                    success = true,
                ).also { solution ->
                    solution.solutionType = 9
                    solution.userSolutionSetting = UserSolutionSetting().also { it.solveModelKey = "gauth_ai_pro" }
                }
            } else {
                null
            }
            // The fail info is set on the question that toQuestion returns, after the optional
            // advanced solution is attached, so one question can carry both.
            question.toQuestion(advancedSolution, page).also { mockQuestion ->
                mockQuestion.failInfo = QuestionFailInfo().also {
                    it.errorCode = -93008L
                    it.errorMsg = "mock history FullPage question failInfo q${index + 1}, canRetry=${spec.canRetry}"
                    it.retryType = if (spec.canRetry) 1 else 0
                }
            }
        }
        delay(1_000)
        onEvent(
            PageSolveEvent.SolveEventMessage(
                MockPageSolveFactory.buildFullPageEvent(
                    page,
                    restoredQuestions,
                    null,
                ),
            ),
        )
        onEvent(PageSolveEvent.SolveEventMessage(SolveEvent().also { it.eventType = 100 }))
        onEvent(PageSolveEvent.TransportFinish)
    }

    /**
     * For each question, questionCreate and questionUnderstand set only the question, not
     * questionID. Next comes a GauthAI solution with empty text and success false, then a separate
     * GauthAI chunk with the bank's full text marked complete. The delays add up to 3.6 s per
     * question.
     */
    suspend fun emitPastedSampleQuestionEvents(
        page: PageMeta,
        onEvent: suspend (PageSolveEvent) -> Unit,
    ) {
        page.questions.forEach { question ->
            val pairedId = MockQuestionBank.getPairedId(question.qid)
            val solution = MockQuestionBank.getSolution(question.qid)
            val mockQuestion = question.toQuestion(null, page)
            val logMessage = "emit pasted question qid=${question.qid}, solutionId=$pairedId"
            PageSolveDebugLogger.info(TAG, logMessage)
            AppLogger.instance.d(TAG, logMessage)
            delay(300)
            onEvent(
                PageSolveEvent.SolveEventMessage(
                    SolveEvent().also { event ->
                        event.eventType = 1
                        event.questionCreate = EventQuestionCreate().also { it.question = mockQuestion }
                    },
                ),
            )
            delay(300)
            onEvent(
                PageSolveEvent.SolveEventMessage(
                    SolveEvent().also { event ->
                        event.eventType = 2
                        event.questionUnderstand = EventQuestionUnderstand().also { it.question = mockQuestion }
                    },
                ),
            )
            delay(1_800)
            onEvent(
                PageSolveEvent.SolveEventMessage(
                    SolveEvent().also { event ->
                        event.eventType = 5
                        event.gauthAI = EventGauthAI().also { it.solution = createSolution(question.qid, pairedId, "", false) }
                    },
                ),
            )
            delay(1_200)
            onEvent(
                PageSolveEvent.SolveEventMessage(
                    SolveEvent().also { event ->
                        event.eventType = 5
                        event.gauthAI = EventGauthAI().also { it.chunk = createChunk(pairedId, solution, true) }
                    },
                ),
            )
        }
    }

    /**
     * For each question, in strict order, it sends questionCreate, questionUnderstand, a partial
     * solution with its chunk, a passthrough TransEvent and then the final chunk. The delays add
     * up to 3.6 s per question, so three questions take about 10.8 s.
     */
    suspend fun emitQuestionEvents(
        page: PageMeta,
        onEvent: suspend (PageSolveEvent) -> Unit,
    ) {
        page.questions.forEachIndexed { index, question ->
            val solutionId = "${question.qid}_solution_1"
            val mockQuestion = question.toQuestion(null, page)
            val logMessage = "emit mock question qid=${question.qid}, solutionId=$solutionId, index=${index + 1}"
            PageSolveDebugLogger.info(TAG, logMessage)
            AppLogger.instance.d(TAG, logMessage)
            delay(300)
            onEvent(
                PageSolveEvent.SolveEventMessage(
                    SolveEvent().also { event ->
                        event.eventType = 1
                        event.questionCreate = EventQuestionCreate().also {
                            it.questionID = question.qid.toStableId()
                            it.question = mockQuestion
                        }
                    },
                ),
            )
            delay(300)
            onEvent(
                PageSolveEvent.SolveEventMessage(
                    SolveEvent().also { event ->
                        event.eventType = 2
                        event.questionUnderstand = EventQuestionUnderstand().also {
                            it.questionID = question.qid.toStableId()
                            it.question = mockQuestion
                        }
                    },
                ),
            )
            delay(1_800)
            val answer = "Answer for question ${index + 1}: "
            onEvent(
                PageSolveEvent.SolveEventMessage(
                    SolveEvent().also { event ->
                        event.eventType = 5
                        event.gauthAI = EventGauthAI().also {
                            it.questionID = question.qid
                            it.solution = createSolution(question.qid, solutionId, answer, false)
                            it.chunk = createChunk(solutionId, answer, false)
                        }
                    },
                ),
            )
            // This raw JSON goes out right after the partial answer, with no delay, and before the
            // final chunk. The qid and solutionId are inserted as they are, so they must contain
            // no quotes or backslashes for the string to stay valid JSON.
            onEvent(
                PageSolveEvent.TransEvent(
                    "{\"eventType\":\"enhanceSolutionInfo\",\"questionID\":\"${question.qid}\",\"solutionID\":\"$solutionId\",\"questionAnswerEnhance\":{\"summary\":\"mock passthrough ${index + 1}\"}}",
                ),
            )
            delay(1_200)
            // The final chunk carries the full text with the complete flag set and no solution
            // object.
            onEvent(
                PageSolveEvent.SolveEventMessage(
                    SolveEvent().also { event ->
                        event.eventType = 5
                        event.gauthAI = EventGauthAI().also {
                            it.questionID = question.qid
                            it.chunk = createChunk(
                                solutionId,
                                "Answer for question ${index + 1}: mock step-by-step solution is complete.",
                                true,
                            )
                        }
                    },
                ),
            )
        }
    }

    /**
     * For each question, it sends questionCreate and then, 1.8 s later, a GauthAI solution with no
     * chunk and no answer text, only a SolutionLock.
     */
    suspend fun emitLockedGauthAIEvents(
        page: PageMeta,
        onEvent: suspend (PageSolveEvent) -> Unit,
    ) {
        page.questions.forEach { question ->
            val solutionId = "${question.qid}_locked_solution_1"
            delay(300)
            onEvent(
                PageSolveEvent.SolveEventMessage(
                    SolveEvent().also { event ->
                        event.eventType = 1
                        event.questionCreate = EventQuestionCreate().also {
                            it.questionID = question.qid.toStableId()
                            it.question = question.toQuestion(null, page)
                        }
                    },
                ),
            )
            delay(1_800)
            onEvent(
                PageSolveEvent.SolveEventMessage(
                    SolveEvent().also { event ->
                        event.eventType = 5
                        event.gauthAI = EventGauthAI().also { ai ->
                            ai.questionID = question.qid
                            // Locked solution: no answer text, only the lock info.
                            ai.solution = Solution().also { solution ->
                                solution.solutionID = solutionId.toStableId()
                                solution.solutionIDStr = solutionId
                                solution.questionID = question.qid.toStableId()
                                solution.questionIDStr = question.qid
                                solution.solutionType = 6
                                solution.solutionResultType = 1
                                solution.questionText = "Mock stem for ${question.qid}"
                                // The lock id equals the solution's stable id, and both are
                                // derived from the qid plus "_locked_solution_1".
                                solution.solutionLock = SolutionLock().also { lock ->
                                    lock.lockID = solutionId.toStableId()
                                    lock.status = 1
                                }
                            }
                        }
                    },
                ),
            )
        }
    }

    /**
     * Blank page ids are not stored. A repeated id replaces the earlier page, so the newest page
     * for an id wins.
     */
    fun cachePage(page: PageMeta) {
        if (page.pageId.isNotBlank()) pages[page.pageId] = page
    }

    companion object {
        /**
         * Tag for the per-question logs, which are sent to both PageSolveDebugLogger and
         * AppLogger.
         */
        private const val TAG = "MockPageSolveSSERequester"
    }

    /**
     * Takes the cases as arguments instead of reading PageSolveMockCases, and runs in the caller's
     * coroutine, so it neither updates the counter nor sets sseJob. Its branch order differs from
     * launch: unlock is checked before history, and the after-split script runs only when
     * isAfterSplit is true.
     */
    suspend fun startPageSolve(
        request: PageSolveRequest,
        mockOptions: PageSolveMockOptions,
        requestErrorMockCase: PageSolveRequestErrorMockCase,
        pageQuestionErrorMockCase: PageSolvePageQuestionErrorMockCase,
        isHistoryRestore: Boolean,
        isPageAdUnlock: Boolean,
        onEvent: suspend (PageSolveEvent) -> Unit,
    ) {
        // Uses the same pageId fallback as launch, so the scripts can cache the page under a
        // non-null id.
        val normalizedRequest = request.copy(pageId = request.pageId ?: "mock_page_${System.currentTimeMillis()}")
        if (isPageAdUnlock) {
            emitUnlockContinue(normalizedRequest, mockOptions, onEvent)
            return
        }

        if (isHistoryRestore) {
            emitHistoryRestore(normalizedRequest, mockOptions, onEvent)
            return
        }

        if (requestErrorMockCase.isBeforeSplit) {
            emitRequestLevelErrorBeforeQuestionSplit(normalizedRequest, requestErrorMockCase, onEvent)
            return
        }

        if (requestErrorMockCase.isAfterSplit) {
            emitRequestLevelErrorAfterQuestionSplit(
                request = normalizedRequest,
                options = mockOptions,
                requestErrorCase = requestErrorMockCase,
                onEvent = onEvent
            )
            return
        }

        // Reached when the request error case is neither before nor after the split.
        if (pageQuestionErrorMockCase != PageSolvePageQuestionErrorMockCase.NONE) {
            emitPageQuestionErrorCases(normalizedRequest, mockOptions, pageQuestionErrorMockCase, onEvent)
            return
        }

        // Final fallback, making the same locked-or-normal choice as launch.
        if (mockOptions.mockLockedFirstSolve) {
            emitLockedFirstSolve(normalizedRequest, mockOptions, onEvent)
        } else {
            emitFirstSolve(normalizedRequest, mockOptions, onEvent)
        }
    }
}
