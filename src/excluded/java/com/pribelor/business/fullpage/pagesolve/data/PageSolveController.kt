package com.pribelor.business.fullpage.pagesolve.data

import kotlinx.coroutines.flow.StateFlow

/**
 * The controls and flows of a page solve that PageSolveRepository offers its callers.
 */
interface PageSolveController {
    fun retryQuestion(qid: String): Long

    suspend fun startPageSolve(request: PageSolveRequest)

    fun reset()

    fun getPageFlow(): StateFlow<PageRepoState>

    fun getSolveStateFlow(): StateFlow<Map<String, QuestionPhase>>

    fun getRoundProgressFlow(): StateFlow<PageSolveMockNetworkCounter>

    fun getQuestionReposFlow(): StateFlow<Map<String, PageQuestionRepository>>

    fun unlockPageAndContinue(pageId: String)

    fun submitBatchAdjust(round: Long?, items: List<PageBatchAdjustItem>): Long

    fun retryPage()
}
