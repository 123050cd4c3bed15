/*
 * Suspends while the page repository saves the solve request; it does nothing before or after that
 * call.
 */
package com.pribelor.business.fullpage.pagesolve.ui

import com.pribelor.business.fullpage.pagesolve.data.PageSolveRequest

/**
 * 执行“启动整页求解”协程体：把请求交给整页仓库。
 */
internal class StartPageSolveCoroutine(
    private val model: PageSolveViewModel,
    private val request: PageSolveRequest,
) {
    suspend fun run() {
        model.getPageRepository().saveState(request)
    }
}
