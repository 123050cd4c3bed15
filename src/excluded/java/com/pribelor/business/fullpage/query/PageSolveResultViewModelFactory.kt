/*
 * Builds the PageSolveViewModel for the result fragment and reuses a prestarted page-solve session
 * when one is registered under the requester id. The session is removed from
 * PageSolveSessionManager.sessions rather than just read. When a session is found, its repository
 * seeds the view model, along with a canceler that resets that repository and then cancels the
 * session scope. Without a session, both are null. In every case the view model also gets a
 * provider that creates a repository from a scope.
 */
package com.pribelor.business.fullpage.query

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pribelor.business.fullpage.debug.PageSolveDebugLogger
import com.pribelor.business.fullpage.pagesolve.data.PageSolveRepositoryFactory
import com.pribelor.business.fullpage.pagesolve.data.PageSolveSessionManager
import com.pribelor.business.fullpage.pagesolve.ui.PageSolveViewModel
import com.pribelor.business.fullpage.pagesolve.ui.QueryPageQuestionController
import extras.ExtrasUtils
import kotlinx.coroutines.cancel
import logging.FrameLog
import data.query.QueryPageData

/**
 * View model factory
 */
class PageSolveResultViewModelFactory(
    private val fragment: PageSolveResultFragment
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Take the prestarted session stored under the requester id; the id from the
        // page data is preferred, KEY_REQUESTER_ID is the fallback.
        val pageData = fragment.arguments?.getParcelable<QueryPageData>("KEY_PAGE_DATA")
        val requesterId = pageData?.requesterId
            ?: fragment.arguments?.getString("KEY_REQUESTER_ID")
        // Blank ids count as absent, so no session lookup is attempted for them.
        val pickedRequesterId = requesterId?.takeIf { it.isNotBlank() }
        val prestartedSession = pickedRequesterId?.let {
            PageSolveSessionManager.sessions.remove(it)
        }
        if (prestartedSession != null) {
            PageSolveDebugLogger.info("PageSolveSessionManager", "take page_solve session by result page, requesterId=$pickedRequesterId")
            FrameLog.i("PageSolveSessionManager", "take page_solve session by result page, requesterId=$pickedRequesterId")
        }
        // This is assigned even when null, so the fragment's field always reflects the result of
        // the latest create call.
        fragment.prestartedSession = prestartedSession
        val sessionRepository = prestartedSession?.repository
        val sessionCanceler: (() -> Unit)? = prestartedSession?.let { s ->
            {
                s.repository.reset()
                s.scope.cancel()
            }
        }
        val questionController = QueryPageQuestionController(
            initialPageId = ExtrasUtils.getPageId(fragment.activity?.intent?.extras)
        )
        return PageSolveViewModel(
            repository = sessionRepository,
            sessionCanceler = sessionCanceler,
            questionController = questionController,
            repositoryProvider = { scope ->
                PageSolveRepositoryFactory.create(scope)
            }
        ) as T
    }
}
