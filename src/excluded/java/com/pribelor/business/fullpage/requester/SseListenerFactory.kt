/*
 * Builds SSE listeners that route a solve stream's events into one QuestionSSERequester's shared
 * flows, live data and reporters. onPreStart creates fresh CorpusRequester and
 * AnalysisDataReporter objects, onPreStreamOutput feeds them preview events, and onStart clears
 * question and answer before streaming begins. onStreamOutput then dispatches on the numeric event
 * type, and most state changes are posted to the main thread. The preview handlers call the
 * reporters through nullable properties, so they do nothing for preview events posted before
 * onPreStart's main-thread block has run.
 */
package com.pribelor.business.fullpage.requester

import com.pribelor.business.fullpage.query.uilayer.contract.CreateScene
import com.pribelor.business.fullpage.requester.base.BaseSSERequester
import com.pribelor.business.fullpage.uitls.toSolutionAnswerData
import com.pribelor.common.business.solve.logSolvingEventDefault
import com.welsato.common.track.LogParams
import com.welsato.h.solve_event.proto.SOLVE_EVENT
import com.ss.android.common.utility.utils.MainThreadUtils
import com.ss.android.service.idladdtionaldef.PbModelKey
import com.ss.common.network.sse.SseEventListener
import com.ss.commonbusiness.context.track.logEventWithParams
import kotlinx.coroutines.flow.update
import logging.Logger
import photo.question.PhotoSearchServiceProxy
import reporting.AnalysisDataReporter
import reporting.CorpusRequester

/**
 * Each invoke returns a new listener object, but every listener writes into the same requester
 * passed to the constructor.
 */
class SseListenerFactory(private val requester: QuestionSSERequester) : () -> SseEventListener {
    override fun invoke(): SseEventListener {
        return object : SseEventListener {
            override fun onFinish() {
            }

            override fun onTransEvent(data: String) {
                Logger.d(requester.logTag, "getTransEvent, data: $data")
                // The latest trans event replaces any earlier value instead of being appended.
                requester.mutableTransEvent.update { data }
            }

            override fun onError(code: Int, message: String?) {
                MainThreadUtils.runOnMainThread {
                    // The error code and message are ignored; any error leads to the same
                    // extra-params request with errorAfterSolve set.
                    requester.requestExtraParams(errorAfterSolve = true)
                }
            }

            override fun onLog(log: String) {
            }

            override fun onPreStart() {
                // The thinking map is cleared on the calling thread, before the main-thread block
                // that rebuilds the reporters runs.
                requester.mutableThinkingMap.update { emptyMap() }
                MainThreadUtils.runOnMainThread {
                    // Any previous reporter is replaced, and its request(4, emptyMap()) call is
                    // made right after assignment on the main thread.
                    requester.mainSolveState = CorpusRequester(
                        requester.logTag,
                        requester.mutableSolutionList
                    )
                    requester.mainSolveState?.request(4, emptyMap())
                    // The analysis reporter is bound to the shortcut list, while the corpus
                    // requester above is bound to the solution list.
                    requester.analysisState = AnalysisDataReporter(
                        requester.logTag,
                        requester.mutableShortcutList
                    )
                    requester.analysisState?.report(0, emptyMap())
                }
            }

            override fun onPreStreamOutput(data: Any?) {
                // The cast runs on the callback thread: null data gives a null event, which falls
                // into the else branch, while a non-null payload of another type throws
                // ClassCastException.
                val event = data as SOLVE_EVENT.SolveEvent?
                MainThreadUtils.runOnMainThread {
                    // During preview, only types 7 and 16 are handled; every other type is
                    // dropped.
                    when (event?.eventType) {
                        // full question
                        7 -> {
                            event?.fullQuestion?.question?.let {
                                // Falls back to GauthAiKey when mutableAnswer or its pbModelKey is
                                // null, for example before any type-15 event has arrived.
                                val pbModelKey = requester.mutableAnswer.value?.pbModelKey
                                    ?: PbModelKey.GauthAiKey
                                // updateAnalysisPhases still runs even when mainSolveState is null
                                // and the report is skipped.
                                requester.mainSolveState?.reportQuestion(pbModelKey, it, 3)
                                requester.updateAnalysisPhases(it)
                            }
                        }
                        // analysis
                        16 -> {
                            event?.analysis?.let {
                                val pbModelKey = requester.mutableAnswer.value?.pbModelKey
                                    ?: PbModelKey.GauthAiKey
                                // Preview analysis goes to analysisState, whereas streamed type-14
                                // analysis goes through handleEventAnalysis.
                                requester.analysisState?.reportAnalysis(pbModelKey, it, 1)
                            }
                        }
                        else -> {}
                    }
                }
            }

            override fun onStart() {
                // Runs on the calling thread; because mutableAnswer is reset to null here, the
                // model key falls back to GauthAiKey until a type-15 event sets it again.
                requester.mutableLoadingLiveData.i(false)
                requester.mutableQuestion.update { null }
                requester.mutableAnswer.update { null }
            }

            override fun onStreamOutput(data: Any?) {
                // Null data returns early; logging and snapshots in the branches below run on the
                // callback thread, and only the posted blocks run on the main thread.
                val event = data as SOLVE_EVENT.SolveEvent? ?: return
                when (event.eventType) {
                    // question created
                    1 -> {
                        val question = event.questionCreate?.question
                        requester.logQuestionSnapshot(question, "QuestionCreate")
                        MainThreadUtils.runOnMainThread {
                            requester.logSseQuestion("[SSE streaming] [QuestionCreate]")
                        }
                        // Zero or negative IDs count as no ID, so no request event is reported for
                        // them.
                        val questionId = question?.questionId?.takeUnless { it <= 0 }
                        // pendingRequest is set before the report, so later QuestionCreate events
                        // do not report again while it stays true; without sseRequestOptions
                        // nothing is reported and the flag stays unchanged.
                        if (questionId != null && !requester.pendingRequest) {
                            val options = requester.sseRequestOptions
                            if (options != null) {
                                requester.pendingRequest = true
                                // Route, photo, rotation, coordinate, crop and start-time values
                                // all come from the stored request options.
                                PhotoSearchServiceProxy.reportQuestionRequestEvent(
                                    null,
                                    options.routeParams,
                                    questionId,
                                    options.photoPath,
                                    options.userRotateDegree,
                                    options.userChooseCoordinate,
                                    options.cropDuration,
                                    options.questionStartTime,
                                    0,
                                    ""
                                )
                            }
                        }
                    }
                    // question understood
                    2 -> {
                        val pbQuestion = event.questionUnderstand?.question
                        logSolvingEventDefault("SSE streaming: understand, questionID=${pbQuestion?.questionId}", requester.logTag)
                        requester.logQuestionSnapshot(pbQuestion, "QuestionUnderstand")
                        MainThreadUtils.runOnMainThread {
                            // Inside this block the question type state is updated first, then the
                            // understood question is stored, and only then the loading flag is
                            // changed.
                            requester.updateQuestionTypeState(pbQuestion)
                            requester.questionState.l(event.questionUnderstand?.question)
                            requester.mutableLoadingLiveData.l(true)
                            requester.logSseQuestion("[SSE streaming] [QuestionUnderstand]")
                        }
                    }
                    // solution selected
                    15 -> {
                        MainThreadUtils.runOnMainThread {
                            requester.mutableAnswer.update {
                                // This selection's pbModelKey is the value later read by the 14,
                                // 59 and preview 7/16 handlers.
                                SolutionSelectData(event.solutionSelect)
                            }
                            requester.mutableIsThinking.update { true }
                        }
                    }
                    // stem description
                    10 -> {
                        logSolvingEventDefault("SSE streaming: stemDesc", requester.logTag)
                        MainThreadUtils.runOnMainThread {
                            // Merges into the question already held by questionState: stemDesc is
                            // always overwritten, askConf only when the new one is non-null, and
                            // copilot info is merged from both. If questionState holds null, the
                            // field writes are skipped, but i(null) and the mutableQuestion update
                            // still run.
                            event.stemDesc?.question?.let { pb ->
                                requester.questionState.d()?.stemDesc = pb.stemDesc
                                if (pb.askConf != null) {
                                    requester.questionState.d()?.askConf = pb.askConf
                                }
                                requester.questionState.d()?.questionCopilotInfo =
                                    BaseSSERequester.mergeCopilotInfo(requester.questionState.d(), pb)
                                // Passes the mutated question, read again through d(), back into
                                // questionState.i.
                                requester.questionState.i(requester.questionState.d())

                                // mutableQuestion moves from the null set in onStart to Unit once
                                // a stem description arrives.
                                requester.mutableQuestion.update { Unit }
                                requester.logSseQuestion("[SSE streaming] [QuestionStemDesc]")
                            }
                        }

                    }
                    // key point
                    13 -> {
                        logSolvingEventDefault("SSE streaming: eventType=KeyPoint, ${event.eventType}", requester.logTag)
                        MainThreadUtils.runOnMainThread {
                            event.keyPoint?.question?.stemDesc?.keyPoint?.let {
                                // The ID comes from questionLiveData, not questionState, and a
                                // null question or ID turns into the string "null" through
                                // toString on a nullable value.
                                requester.mutableSolutionLiveData.l(
                                    KeyPointData(it, requester.questionLiveData.d()?.questionId.toString())
                                )
                            }
                        }
                    }
                    // analysis
                    14 -> {
                        // This return leaves onStreamOutput entirely, so nothing is logged or
                        // posted for an analysis event without a payload.
                        val list = event.analysis ?: return
                        logSolvingEventDefault("SSE streaming: analysis, listSize=${list.keywords}", requester.logTag)
                        MainThreadUtils.runOnMainThread {
                            val pbModelKey = requester.mutableAnswer.value?.pbModelKey
                                ?: PbModelKey.GauthAiKey
                            requester.handleEventAnalysis(pbModelKey, list)
                        }
                    }
                    // AI calculator
                    3 -> {
                        val solution = event.aiCalculator?.solution
                        logSolvingEventDefault("SSE streaming: ai, solutionID=${solution?.solutionID}", requester.logTag)
                        MainThreadUtils.runOnMainThread {
                            // For AI calculator and search events, the streaming solution is
                            // refreshed before it is posted, and both calls receive null when the
                            // payload is missing.
                            requester.refreshSolutionWhileStreaming(solution)
                            requester.postSolution(solution, CreateScene.SOLVE)
                        }
                    }
                    // search
                    4 -> {
                        val solution = event.search?.solution
                        logSolvingEventDefault("SSE streaming: search, solutionID=${solution?.solutionID}", requester.logTag)
                        MainThreadUtils.runOnMainThread {
                            requester.refreshSolutionWhileStreaming(solution)
                            requester.postSolution(solution, CreateScene.SOLVE)
                        }
                    }
                    // gpt / query / pro query
                    5, 60, 61 -> {
                        // Types 5, 60 and 61 share one path. Solution and chunk are each taken
                        // from the first non-null of gauthAI, queryResult and proQueryResult, so
                        // they can come from different payloads, for example a gauthAI chunk with
                        // a queryResult solution.
                        val solution = event.gauthAI?.solution
                            ?: event.queryResult?.solution
                            ?: event.proQueryResult?.solution
                        val chunk = event.gauthAI?.chunk
                            ?: event.queryResult?.chunk
                            ?: event.proQueryResult?.chunk
                        logSolvingEventDefault("SSE streaming: gpt/query, sID=${solution?.solutionID}, chunk=${chunk?.isDone}", requester.logTag)
                        MainThreadUtils.runOnMainThread {
                            requester.refreshSolutionWhileStreaming(solution)
                            requester.streamChunkOfCreate(chunk)
                            val eventType = SOLVE_EVENT.SolveEventType.findByValue(event.eventType)
                            // The run block runs only when the callback expression yields null,
                            // which includes solveEventCallback being null; when the callback
                            // handles the event, the first-chunk log is skipped.
                            requester.solveEventCallback?.invoke(eventType, solution, chunk) ?: run {
                                // hasStarted limits the first_chunk_receive log to one per
                                // requester while the flag stays true.
                                if (!requester.hasStarted) {
                                    requester.hasStarted = true
                                    val params = LogParams().apply {
                                        put("type", "first_chunk_receive")
                                        put("scene", eventType.name)
                                        put("solution_type",
                                            solution?.userSolutionSetting?.solveModelKey
                                                ?: solution?.solutionType
                                        )
                                        put("question_id", solution?.questionID)
                                        put("solution_id", solution?.solutionID)
                                        // Elapsed milliseconds since the request start; for
                                        // example, a start at 1000 and a current time of 1750 logs
                                        // 750.
                                        put("duration", System.currentTimeMillis() - requester.startTimeMillis)
                                    }
                                    logEventWithParams("dev_query_event", params, true)
                                }
                            }
                            // Posted whether or not the callback handled the chunk.
                            requester.postSolution(solution, CreateScene.SOLVE)
                        }
                    }
                    // full question
                    7 -> {
                        // A streamed full question posts its key point with the question's own ID
                        // and posts only its first solution. The thinking flag is set to true even
                        // when the question is null.
                        val question = event.fullQuestion?.question
                        MainThreadUtils.runOnMainThread {
                            question?.stemDesc?.keyPoint?.let {
                                requester.mutableSolutionLiveData.l(KeyPointData(it, question.questionId.toString()))
                            }
                            val solution = question?.solutions?.firstOrNull()
                            if (solution != null) {
                                requester.postSolution(solution, CreateScene.SOLVE)
                            }
                            requester.mutableIsThinking.update { true }
                            requester.logSseQuestion("[SSE streaming] [QuestionFullQuestion]")
                        }
                    }
                    // question preview
                    19 -> {
                        val question = event.questionPreview?.question
                        logSolvingEventDefault("SSE streaming: preview, questionID=${question?.questionId}", requester.logTag)
                        MainThreadUtils.runOnMainThread {
                            // A preview fills questionState only when it is empty, so it never
                            // overwrites a question that is already stored.
                            if (requester.questionState.d() == null) {
                                requester.questionState.l(question)
                            }
                        }
                    }
                    // query source
                    59 -> {
                        // Returns from onStreamOutput when the event has no query-source solution.
                        val solution = event.querySource?.solution ?: return
                        MainThreadUtils.runOnMainThread {
                            val pbModelKey = requester.mutableAnswer.value?.pbModelKey
                                ?: PbModelKey.GauthAiKey
                            solution.queryCorpusList?.let {
                                // The corpus list is forwarded for every model key, while the
                                // steps below run only for GauthAiKey, including the fallback
                                // case.
                                requester.mainSolveState?.requestQueryCorpus(pbModelKey, it, 5)
                            }
                            if (pbModelKey == PbModelKey.GauthAiKey) {
                                requester.mutableNewSolutionLiveData.l(
                                    solution.toSolutionAnswerData(CreateScene.QUERY_SOURCE)
                                )
                                requester.refreshSolutionWhileStreaming(solution)
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

}
