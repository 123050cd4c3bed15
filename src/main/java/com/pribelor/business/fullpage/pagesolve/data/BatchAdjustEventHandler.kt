/*
 * Passes a batch adjust event and the caller's context to handlePageEvent unchanged.
 */
package com.pribelor.business.fullpage.pagesolve.data

internal suspend fun PageSolveRepository.handleBatchAdjustEvent(event: PageSolveEvent, context: PageSolveEventContext) =
    handlePageEvent(event, context)
