/*
 * Creates and starts a query view model for one question, then wraps it with the question id.
 * updateSolveStatus stores the page id and selection that later createQueryViewModel calls read,
 * so it has to run first for them to apply. One QueryFlags instance is shared by every view model
 * this controller creates.
 */
package com.pribelor.business.fullpage.pagesolve.ui

import com.pribelor.business.fullpage.pagesolve.data.PageSolveStateHolder
import com.pribelor.business.fullpage.query.viewmodel.FullPageQuestionState
import com.pribelor.business.fullpage.query.viewmodel.QueryFlags
import com.pribelor.business.fullpage.query.viewmodel.QueryResultViewModel
import data.query.QueryPageData

class QueryPageQuestionController(
    private val sourceId: String?,
) : PageQuestionQueryFactory {
    private val queryFlags = QueryFlags()
    private var pageId = ""
    private var selected = false

    override fun createQueryViewModel(
        qid: String,
        repository: PageSolveStateHolder,
    ): QueryResultPageQuestionViewModel? {
        // With no current requester, nothing is created and null is returned.
        val requester = repository.current ?: return null
        // When the page is not selected, the question is treated as coming from creation and as a
        // search page. A blank pageId is passed as null.
        val fromCreate = !selected
        val questionViewModel = QueryResultViewModel(
            QueryPageData(
                requesterId = requester.requesterId,
                questionId = qid,
                pageId = pageId.takeIf { it.isNotBlank() },
                fromCreate = fromCreate,
            ),
            isSearchPage = fromCreate,
            sourceId = sourceId,
            question = FullPageQuestionState.FullPageQuestion(
                questionId = qid,
                requester = requester,
                queryFlags = queryFlags,
            ),
        ).also { it.start() }
        return QueryResultPageQuestionViewModel(qid = qid, delegate = questionViewModel)
    }

    override fun updateSolveStatus(pageId: String, selected: Boolean) {
        this.pageId = pageId
        this.selected = selected
        // Only a positive numeric page id resets the query flags.
        pageId.takeIf { it.toLongOrNull()?.let { value -> value > 0L } == true }?.let { pid ->
            if (queryFlags.sessionId != pid) {
                queryFlags.sessionId = pid
                // Clearing initialized marks the shared flags uninitialized for the new session.
                // Sending the same id again leaves them untouched.
                queryFlags.initialized.set(false)
            }
        }
    }
}
