/*
 * Chooses which solution and answer a query result page shows and writes it into the shared UI
 * state. Once a requester is ready, every non-null selection it publishes is logged, passed
 * through the caller's filter, and then stored as `answerData.curAnswer`. The first accepted
 * selection is stored only when the page was opened from create; otherwise it just arms the
 * handler. `initFirstAnswer` separately picks the starting selection from the question's saved
 * user choice and returns it to the caller instead of writing state.
 */
package com.pribelor.business.fullpage.query.viewmodel.handler

import androidx.lifecycle.asFlow
import app.event3.QueryResultState
import app.event3.SolutionSelection
import com.pribelor.business.fullpage.query.uilayer.contract.CreateScene
import com.pribelor.business.fullpage.query.viewmodel.QueryResultViewModel
import com.pribelor.business.fullpage.requester.QuestionSSERequester
import com.welsato.h.model_question.proto.MODEL_QUESTION.AnalysisLoadingStyle
import com.welsato.h.question.proto.PB_QUESTION.Question
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.AppLoggerHolder
import app.dispatch.ViewAction

/**
 * `shouldUseAnswer` defaults to accepting every selection; it filters only the streamed
 * selections, since `initFirstAnswer` takes its own predicate of the same name.
 */
internal class NewSolutionHandler(
    uiState: MutableStateFlow<QueryResultState>,
    viewModelScope: CoroutineScope,
    repo: QueryResultViewModel,
    emit: (ViewAction) -> Unit,
    private val shouldUseAnswer: (SolutionSelection) -> Boolean = { true },
) : BaseQueryHandler(uiState, viewModelScope, repo, emit) {
    // Starts as `isFromCreate`. When false, the first selection that passes the filter only flips
    // this flag and is not written to state; from the second one on, each accepted selection
    // replaces `curAnswer`.
    private var hasEmittedAnswer = repo.queryParams().isFromCreate
    // Set once `initFirstAnswer` has produced a selection or found existing state, so later calls
    // return null.
    private var hasInitialAnswer = false

    // Results are deliberately ignored here; this handler reacts only to the requester's selection
    // stream.
    override fun onResult(action: ViewAction) {  }

    override fun onRequesterReady(requester: QuestionSSERequester) {
        // Each call launches another collector in the view model scope, so calling it twice would
        // apply every selection twice.
        viewModelScope.launch {
            requester.newSolutionLiveData.asFlow().collect { selection ->
                AppLoggerHolder.d(TAG, "collect new solution: ${selection?.solution?.solutionID} ${selection?.createScene}")

                // Null emissions from the live data are skipped without logging style details.
                selection?.let {
                    val primaryAnswerExt = it.solution.answerExts?.firstOrNull()
                    val style = primaryAnswerExt?.llmAnalysis?.loadingStyle
                    // The raw style from the first answer extension is mapped to the enum, and
                    // both are logged, so an unknown raw value shows up as a null `mappedStyle`.
                    val mappedStyle = style?.let { raw -> AnalysisLoadingStyle.findByValue(raw) }
                    val message =
                        "source=newSolution.llmAnalysis, createScene=${it.createScene}, " +
                                "questionId=${it.solution.questionID}, solutionId=${it.solution.solutionID}, " +
                                "solutionType=${it.solution.solutionType}, " +
                                "modelKey=${it.solution.userSolutionSetting?.solveModelKey}, " +
                                "rawStyle=$style, mappedStyle=$mappedStyle"
                    AppLoggerHolder.d(TAG, "AnalysisLoadingStyle $message")
                    com.pribelor.business.fullpage.debug.PageSolveDebugLogger.info(
                        "AnalysisLoadingStyle",
                        message,
                    )
                    // The filter runs after logging, so rejected selections still appear in both
                    // logs.
                    if (!shouldUseAnswer(it)) {
                        AppLoggerHolder.d(
                            TAG,
                            "skip new solution by caller filter, solutionId=${it.solution.solutionIDStr}, " +
                                    "solutionType=${it.solution.solutionType}, " +
                                    "modelKey=${it.solution.userSolutionSetting?.solveModelKey}"
                        )
                        return@let
                    }
                    // Only `curAnswer` changes; the rest of `answerData` and the state is carried
                    // over through `copy`.
                    if (hasEmittedAnswer) {
                        uiState.update { state ->
                            state.copy(
                                answerData = state.answerData.copy(
                                    curAnswer = selection
                                )
                            )
                        }
                    } else {
                        hasEmittedAnswer = true
                    }
                }
            }
        }
    }

    fun initFirstAnswer(
        question: Question,
        shouldUseAnswer: (SolutionSelection) -> Boolean = { true },
    ): SolutionSelection? {
        // Returns null if a selection was already made or the repository already holds a current
        // state, marking the handler initialized in both cases.
        if (hasInitialAnswer || repo.currentState() != null) {
            hasInitialAnswer = true
            return null
        }
        val setting = question.userSetting
        val chosenAnswer = setting?.chosenAnswer

        // With no setting, no `chosenAnswer`, or `solutionID` "0", the first solution and its
        // first answer ID are used. Otherwise IDs are matched as strings: for chosen solution "12"
        // and answer "7", solution 12 is picked with answer 7 if present, else its first answer,
        // else 0L. An unknown solution falls back to the first solution.
        val curAnswer =
            if (setting == null || chosenAnswer == null || chosenAnswer.solutionID == "0") {
                // 用户未选择(无chosenAnswer或chosenSolutionID为0)，默认选择第一个solution
                question.solutions.orEmpty().firstOrNull()?.let { solution ->
                    SolutionSelection(
                        solution = solution,
                        answerId = solution.answerExts?.firstOrNull()?.answerID ?: 0L,
                        createScene = CreateScene.SOLVE,
                    )
                }
            } else {
                // 用户有选择过，选择用户选择的Solution及Answer，找不到Answer时取首个AnswerId
                question.solutions.orEmpty()
                    .firstOrNull { it.solutionID.toString() == chosenAnswer.solutionID }
                    ?.let { solution ->
                        SolutionSelection(
                            solution = solution,
                            answerId = solution.answerExts.orEmpty()
                                .firstOrNull { it.answerID.toString() == chosenAnswer.answerID }?.answerID
                                ?: solution.answerExts.orEmpty().firstOrNull()?.answerID ?: 0L,
                            createScene = CreateScene.SOLVE,
                        )
                    }
                    ?: run {
                        // 如果chosenSolutionID不在当前答案列表中: 默认选择第一个solution
                        question.solutions?.firstOrNull()
                            ?.let { solution ->
                                SolutionSelection(solution, solution.answerExts?.firstOrNull()?.answerID ?: 0L,
                                    createScene = CreateScene.SOLVE)
                            }
                    }
            }

        // The log lists every candidate solution with its answer IDs, using `solutionIDStr` unless
        // blank, else the numeric ID.
        AppLoggerHolder.i(
            TAG,
            "initFirstAnswer questionId=${question.questionId}, " +
                    "chosenSolution=${chosenAnswer?.solutionID}, " +
                    "chosenAnswer=${chosenAnswer?.answerID}, " +
                    "selectedSolution=${curAnswer?.solution?.let { it.solutionIDStr?.ifBlank { null } ?: it.solutionID.toString() }}, " +
                    "selectedAnswer=${curAnswer?.answerId}, " +
                    "candidates=${question.solutions.orEmpty().joinToString(prefix = "[", postfix = "]") { solution ->
                        val answerInfo = solution.answerExts?.joinToString(prefix = "[", postfix = "]") { answer ->
                            answer.answerID.toString()
                        } ?: ""
                        val solutionInfo = solution.solutionIDStr?.ifBlank { null } ?: solution.solutionID.toString()
                        "{id=$solutionInfo,type=${solution.solutionType},status=${solution.solutionStatus}," +
                                "model=${solution.userSolutionSetting?.solveModelKey}," +
                                "lock=${solution.solutionLock?.status}," +
                                "answers=$answerInfo}"
                    }}"
        )

        AppLoggerHolder.d(
            TAG,
            "call initCurAnswer， curAnswer: $curAnswer"
        )
        // Uses the parameter predicate, which shadows the constructor's one within this method.
        val allowedAnswer = curAnswer?.takeIf { shouldUseAnswer(it) }
        if (curAnswer != null && allowedAnswer == null) {
            AppLoggerHolder.d(
                TAG,
                "skip initCurAnswer by caller filter, solutionId=${curAnswer!!.solution.solutionIDStr}, " +
                        "solutionType=${curAnswer!!.solution.solutionType}, " +
                        "modelKey=${curAnswer!!.solution.userSolutionSetting?.solveModelKey}"
            )
            // A filtered-out selection returns null without setting `hasInitialAnswer`, so a later
            // call can try again.
            return null
        }
        // An empty solution list yields null and leaves the handler uninitialized.
        hasInitialAnswer = curAnswer != null
        return curAnswer
    }

    companion object {
        private const val TAG = "NewSolutionHandler"
    }
}
