/*
 * Starts a page_solve session by passing the request to saveState.
 */
package com.pribelor.business.fullpage.pagesolve.data

internal suspend fun PageSolveRepository2.startPageSolveSession(request: PageSolveRequest) {
    saveState(request)
}
