/*
 * Forwards an unlock page solve event to handlePageEvent with the default event context.
 */
package com.pribelor.business.fullpage.pagesolve.data

internal suspend fun PageSolveRepository.handleUnlockPageSolveEvent(event: PageSolveEvent) =
    handlePageEvent(event, PageSolveEventContext.DEFAULT)
