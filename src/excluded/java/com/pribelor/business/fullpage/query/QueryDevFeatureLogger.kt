/*
 * Sends one-time client analytics events for a query result. observeUiState collects state updates
 * in the given scope and reports show_answer_card once the page is pending, loaded, or empty with
 * a solution, and logScene lets callers report other named scenes. Each report reads the query id,
 * solution id, source and solve model from repo at the moment it is sent. Both report paths share
 * three flags, so get_chunk_data, webview_ready and show_answer_card each go out at most once per
 * instance, whichever path sends them first.
 */
package com.pribelor.business.fullpage.query

import app.event3.PageState
import app.event3.QueryResultState
import com.pribelor.business.fullpage.data.QuestionFromSource
import com.pribelor.business.fullpage.query.viewmodel.QueryResultViewModel
import com.pribelor.business.fullpage.query.viewmodel.QueryViewModelContract
import com.pribelor.business.fullpage.uitls.getSolutionTypeName
import com.pribelor.common.business.solve.SolveEventLogger
import com.pribelor.common.business.solve.toSearchType
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.common.utility.extension.collectOn
import com.ss.android.common.utility.extension.isNotNullOrEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.o1_2

class QueryDevFeatureLogger(
    repo: QueryResultViewModel,
    private val viewModelScope: CoroutineScope,
    private val innerUIState: o1_2<QueryResultState>
) {

    private val repo: QueryViewModelContract = repo
    /**
     * Set when the logger is built and passed as the start time to every timed report.
     */
    private var startTimeMs: Long = System.currentTimeMillis()

    // get_chunk_data
    private var chunkDataLogged = false

    // webview_ready
    private var webviewReadyLogged = false

    // show_answer_card
    private var showAnswerCardLogged = false


    @Suppress("CheckResult")
    fun observeUiState() {
        // This method must be called for show_answer_card to be reported automatically. Every
        // matching state tries to report again, and the once-flag drops the repeats.
        innerUIState.collectOn(
            scope = viewModelScope,
            action = { state ->
                when(state.pageState) {
                    // The empty state only counts once a solution is present.
                    PageState.Empty -> {
                        if(state.answerData.currentState?.solution != null) {
                            logShowAnswerCard()
                        }
                    }

                    PageState.Pending -> {
                        logShowAnswerCard()
                    }

                    is PageState.Loaded ->{
                        logShowAnswerCard()
                    }

                    else -> {

                    }
                }
            }
        )
    }

    private fun logShowAnswerCard() {
        // A non-empty solve model key selects the timed report. A null or empty key, or no current
        // solution, selects the untimed report, which carries the snapshot's error code.
        val hasModel =
            repo.currentState()?.solution?.userSolutionSetting?.solveModelKey.isNotNullOrEmpty()
        val fromSource = getSourceLog()
        val solvingModel = getSolveModelLog(repo.currentState()?.solution)
        val queryId = "${repo.queryId()}"
        val solutionId = repo.currentState()?.solution?.solutionID?.toString()
        if(hasModel) {
            reportTimedEventOnce(
                eventName = "show_answer_card",
                fromSource = fromSource,
                solvingModel = solvingModel,
                queryId = queryId,
                solutionId = solutionId
            )
        } else {
            reportEventOnce(
                eventName = "show_answer_card",
                fromSource = fromSource,
                solvingModel = solvingModel,
                queryId = queryId,
                solutionId = solutionId,
                errorCode = repo.answerSnapshot().errorCode.toLong()
            )
        }

    }


    /**
     * Only get_chunk_data, webview_ready and show_answer_card are ever sent, and reportEventOnce
     * drops any other scene name. Unlike the card path, this one always uses the untimed report
     * and takes the solution id from solutionIDStr.
     */
    fun logScene(scene: String) {
        val fromSource = getSourceLog()
        val solvingModel = getSolveModelLog(repo.currentState()?.solution)
        val queryId = "${repo.queryId()}"
        val solutionIDStr = repo.currentState()?.solution?.solutionIDStr
        reportEventOnce(
            eventName = scene,
            fromSource = fromSource,
            solvingModel = solvingModel,
            queryId = queryId,
            solutionId = solutionIDStr,
            errorCode = repo.answerSnapshot().errorCode.toLong()
        )
    }

    /**
     * HISTORY and SEO map to fixed labels. Any other source uses the snapshot's fromSource. When
     * that is empty, it uses the search type log value of viewLifecycleScope's current value, and
     * it falls back to create when that is null.
     */
    private fun getSourceLog(): String {
        return when(repo.questionSource()) {
            QuestionFromSource.HISTORY -> "history"
            QuestionFromSource.SEO -> "seo"
            else -> {
                repo.answerSnapshot().fromSource.ifEmpty {
                    repo.viewLifecycleScope().value?.toSearchType()?.logValue
                } ?: "create"
            }
        }
    }

    // Reports each known event at most once; other event names are ignored.
    private fun reportEventOnce(
        eventName : String,
        fromSource: String,
        solvingModel: String?,
        queryId: String,
        solutionId: String?,
        errorCode: Long
    ) {
        // The shared flag is checked and set before logging. A second call with the same name
        // returns without logging, even when the first report came from the timed path.
        when(eventName) {
            "get_chunk_data" -> {
                if(chunkDataLogged) {
                    return
                }
                chunkDataLogged = true
            }
            "webview_ready" -> {
                if(webviewReadyLogged) {
                    return
                }
                webviewReadyLogged = true
            }
            "show_answer_card" -> {
                if(showAnswerCardLogged) {
                    return
                }
                showAnswerCardLogged = true
            }
            else -> {
                return
            }
        }
        SolveEventLogger.logFirstSolutionSuccess(
            eventName = eventName,
            fromSource = fromSource,
            solvingModel = solvingModel,
            queryID = queryId,
            solutionID = solutionId,
            errorCode = errorCode,
            isClientTrigger = true
        )

    }

    /**
     * Follows the same at-most-once rules as reportEventOnce and shares its flags, but sends no
     * error code. It does not accept webview_ready, so that name is dropped here.
     */
    private fun reportTimedEventOnce(
        eventName : String,
        fromSource: String,
        solvingModel: String?,
        queryId: String,
        solutionId: String?
    ) {
        when(eventName) {
            "get_chunk_data" -> {
                if(chunkDataLogged) {
                    return
                }
                chunkDataLogged = true
            }
            "show_answer_card" -> {
                if(showAnswerCardLogged) {
                    return
                }
                showAnswerCardLogged = true
            }
            else -> {
                return
            }
        }
        // startTimeMs is the moment this logger was constructed, not the moment of the event.
        SolveEventLogger.logQueryProSuccess(
            eventName = eventName,
            fromSource = fromSource,
            solvingModel = solvingModel,
            queryID = queryId,
            solutionID = solutionId,
            startTime = startTimeMs,
            isClientTrigger = true
        )

    }

    companion object {
        /**
         * Returns empty for a null solution. It returns lock unless the first answer extension has
         * lockStatus 0, so missing or empty answerExts also give lock. Otherwise it returns the
         * model key, or the solution type name when the key is null or empty. For example,
         * lockStatus 1 gives lock, and lockStatus 0 with an empty key gives
         * getSolutionTypeName(autoSearch = false).
         */
        fun getSolveModelLog(answer: PB_QUESTION.Solution?): String? {
            return if (answer == null) {
                "empty"
            } else {
                if (answer.answerExts?.firstOrNull()?.lockStatus == 0) {
                    val solveModelKey = answer.userSolutionSetting?.solveModelKey
                    if (solveModelKey.isNullOrEmpty()) {
                        answer.getSolutionTypeName(autoSearch = false)
                    } else {
                        solveModelKey
                    }
                } else {
                    "lock"
                }
            }
        }
    }
}
