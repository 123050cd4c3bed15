package com.pribelor.business.fullpage.pagesolve.data

import kotlinx.coroutines.CoroutineScope

class PageSolveSession(
    requesterId: String,
    repository: PageSolveRepository,
    scope: CoroutineScope,
) {
    /**
     * requesterId is only a constructor parameter and is not kept.
     */
    val repository: PageSolveRepository = repository
    val scope: CoroutineScope = scope
}
