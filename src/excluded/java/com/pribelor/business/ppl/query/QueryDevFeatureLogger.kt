/*
 * Reports analytics events for a query result page, each at most once per logger instance.
 * observeInnerState collects the inner UI state flow in the view-model scope and calls
 * logShowAnswerCard for qualifying page states. logShowAnswerCard and logScene gather a source
 * label, a solution description, the question id and the solution id from repo and pass them to
 * one of two private reportOnce overloads. The overload that takes eventTime sends to
 * logFirstSolutionSuccess, and the other sends to logQueryProSuccess with loadDuration. Both
 * overloads share the same flags, so a show_answer_card sent through one blocks it in the other.
 */
package com.pribelor.business.ppl.query

import app.query.result.FetchState
import app.query.result.QueryResultState
import com.pribelor.business.ppl.data.QuestionFromSource
import com.pribelor.business.ppl.query.viewmodel.QueryResultViewModel
import com.pribelor.business.ppl.query.viewmodel.QueryResultViewModelApi
import com.pribelor.business.ppl.uitls.getSolutionTypeName
import com.pribelor.common.business.solve.logFirstSolutionSuccess
import com.pribelor.common.business.solve.logQueryProSuccess
import com.pribelor.common.business.solve.toSearchType
import com.welsato.h.question.proto.PB_QUESTION.Solution
import com.ss.android.common.utility.extension.collectOn
import com.ss.android.common.utility.extension.isNotNullOrEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.o1_2

internal class QueryDevFeatureLogger(
    repo: QueryResultViewModel,
    private val viewModelScope: CoroutineScope,
    private val innerUIState: o1_2<QueryResultState>
) {

    /**
     * Holds the constructor's view model under the QueryResultViewModelApi type, so the rest of
     * the class uses only that type's members.
     */
    private val repo: QueryResultViewModelApi = repo

    /**
     * These flags are set once and never cleared, so a flag that is true blocks that event for the
     * rest of this instance's life.
     */
    private var webViewReadyLogged = false
    private var chunkDataLogged = false
    private var showAnswerCardLogged = false
    /**
     * Assigned from outside and passed unchanged to logQueryProSuccess; it stays 0 if never set.
     */
    var loadDuration: Long = 0

    /**
     * Any source other than HISTORY or SEO uses sourceTag when it is non-empty. Otherwise it uses
     * the search type's logValue from liveState, and falls back to "create" when liveState or
     * logValue is null.
     */
    fun getSourceLabel(): String {
        return when (repo.source) {
            QuestionFromSource.HISTORY -> "history"
            QuestionFromSource.SEO -> "seo"
            else -> {
                val questionSource = repo.eventHandler.sourceTag
                questionSource.ifEmpty { repo.liveState.value?.toSearchType()?.logValue } ?: "create"
            }
        }
    }

    fun observeInnerState() {
        collectOn(
            innerUIState,
            scope = viewModelScope,
        ) {
            // An Idle state with no solution is skipped. An Idle state with a solution, Loading
            // and CaptureImageSource fall through to logging. Every other state returns.
            when (it.pageState) {
                FetchState.Idle -> {
                    if (it.answerData.answer?.solution == null) {
                        return@collectOn
                    }
                }

                FetchState.Loading,
                is FetchState.CaptureImageSource,
                -> {
                }

                else -> {
                    return@collectOn
                }
            }

            logShowAnswerCard()
        }
    }

    fun logShowAnswerCard() {
        val response = repo.currentQuestion
        val modelKey = response?.solution?.userSolutionSetting?.solveModelKey
        // A non-empty solveModelKey chooses the overload without eventTime, so the event goes to
        // logQueryProSuccess. Otherwise it goes to logFirstSolutionSuccess.
        val slowSolve = modelKey.isNotNullOrEmpty()
        val questionSource = getSourceLabel()

        if (slowSolve) {
            reportOnce(
                eventName = "show_answer_card",
                questionSource = questionSource,
                solutionType = describeSolution(response?.solution),
                cacheStatus = repo.questionId.toString(),
                solutionId = response?.solution?.solutionID?.toString(),
            )
        } else {
            reportOnce(
                eventName = "show_answer_card",
                questionSource = questionSource,
                solutionType = describeSolution(response?.solution),
                cacheStatus = repo.questionId.toString(),
                solutionId = response?.solution?.solutionID?.toString(),
                eventTime = repo.eventHandler.eventTime,
            )
        }
    }

    /**
     * Always uses the eventTime overload, and takes solutionIDStr rather than converting
     * solutionID. Only webview_ready, get_chunk_data and show_answer_card are logged.
     */
    fun logScene(eventName: String) {
        val questionSource = getSourceLabel()
        val response = repo.currentQuestion
        reportOnce(
            eventName = eventName,
            questionSource = questionSource,
            solutionType = describeSolution(response?.solution),
            cacheStatus = repo.questionId.toString(),
            solutionId = response?.solution?.solutionIDStr,
            eventTime = repo.eventHandler.eventTime,
        )
    }

    // Each event is reported at most once per logger instance.
    private fun reportOnce(
        eventName: String,
        questionSource: String,
        solutionType: String?,
        cacheStatus: String,
        solutionId: String?,
        eventTime: Long,
    ) {
        // An event name not listed returns without logging anything.
        when (eventName) {
            "webview_ready" -> {
                if (webViewReadyLogged) return
                webViewReadyLogged = true
            }

            "get_chunk_data" -> {
                if (chunkDataLogged) return
                chunkDataLogged = true
            }

            "show_answer_card" -> {
                if (showAnswerCardLogged) return
                showAnswerCardLogged = true
            }

            else -> return
        }
        logFirstSolutionSuccess(
            eventName,
            questionSource,
            solutionType,
            cacheStatus,
            solutionId,
            eventTime,
            false,
        )
    }

    /**
     * Unlike the other overload, this one does not accept webview_ready, so that name is dropped
     * here.
     */
    private fun reportOnce(
        eventName: String,
        questionSource: String,
        solutionType: String?,
        cacheStatus: String,
        solutionId: String?,
    ) {
        when (eventName) {
            "get_chunk_data" -> {
                if (chunkDataLogged) return
                chunkDataLogged = true
            }

            "show_answer_card" -> {
                if (showAnswerCardLogged) return
                showAnswerCardLogged = true
            }

            else -> return
        }
        logQueryProSuccess(
            eventName,
            questionSource,
            solutionType,
            cacheStatus,
            solutionId,
            loadDuration,
            false,
        )
    }

    /**
     * For example, a solution with no answerExts gets a null lockStatus, which is not 0, so it is
     * described as "lock". A first lockStatus of 0 yields solveModelKey if set, otherwise the name
     * from getSolutionTypeName.
     */
    private fun describeSolution(solution: Solution?): String {
        return when {
            solution == null -> "empty"
            solution.answerExts?.firstOrNull()?.lockStatus == 0 -> {
                val solveModelKey = solution.userSolutionSetting?.solveModelKey
                if (solveModelKey.isNullOrEmpty()) getSolutionTypeName(solution, false) else solveModelKey
            }

            else -> "lock"
        }
    }

    class Marker
}
