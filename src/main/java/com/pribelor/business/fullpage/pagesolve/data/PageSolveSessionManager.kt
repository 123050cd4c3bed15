/*
 * Keeps at most one page solve session per requester id in a process-wide concurrent map. Starting
 * a session for an id resets and cancels the session stored for it, then creates a fresh scope and
 * repository, stores them and launches the solve in that scope.
 */
package com.pribelor.business.fullpage.pagesolve.data

import com.pribelor.business.fullpage.debug.PageSolveDebugLogger
import logging.Logger
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob

object PageSolveSessionManager {
    val sessions = ConcurrentHashMap<String, PageSolveSession>()

    fun startPageSolveSession(
        requesterId: String?,
        request: PageSolveRequest,
    ) {
        // Null or blank ids start nothing.
        val normalizedId = requesterId?.takeIf { it.isNotBlank() } ?: return
        // The replaced session is reset and its scope cancelled, so it does not keep running
        // alongside the new one.
        sessions.remove(normalizedId)?.also {
            it.repository.reset()
            it.scope.cancel()
        }

        // SupervisorJob keeps one failed child from cancelling the session's other coroutines.
        val scope = CoroutineScope((SupervisorJob() + Dispatchers.Default))
        val repository = PageSolveRepositoryFactory.create(scope)
        sessions[normalizedId] = PageSolveSession(
            requesterId = normalizedId,
            repository = repository,
            scope = scope,
        )
        // The session is already stored before this runs, so it can be looked up while the solve
        // is still in progress.
        scope.launch {
            repository.startPageSolve(request)
        }
        "start page_solve session before result page, requesterId=$normalizedId".let {
            PageSolveDebugLogger.info(
                tag = "PageSolveSessionManager",
                message = it
            )
            Logger.AppLoggerHolder.i("PageSolveSessionManager", it)
        }
    }

}
