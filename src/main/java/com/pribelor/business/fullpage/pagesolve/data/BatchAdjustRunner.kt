/*
 * Starts a batch adjust for the given request by delegating to startBatchAdjust.
 */
package com.pribelor.business.fullpage.pagesolve.data

internal suspend fun PageSolveRepository.runBatchAdjust(request: PageQuestionSolveRequest) =
    startBatchAdjust(request)
