package com.pribelor.business.fullpage.pagesolve.data

import kotlinx.coroutines.Job

/**
 * Each launch hands back the Job for that request; cancel() names no Job.
 */
interface PageSolveRequestLauncher {
    fun launch(request: PageQuestionSolveRequest, block: suspend (PageSolveEvent) -> Unit): Job

    fun cancel()
}
