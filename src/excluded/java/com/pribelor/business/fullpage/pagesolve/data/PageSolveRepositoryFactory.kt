package com.pribelor.business.fullpage.pagesolve.data

import kotlinx.coroutines.CoroutineScope

/**
 * 数据层工厂，统一创建各个 Requester 实例
 */
object PageSolveRepositoryFactory {

    /**
     * 创建 Repository 实例，统一管理所有 Requester
     * @param scope 协程作用域，由外部统一传入和管理
     */
    fun create(scope: CoroutineScope): PageSolveRepository {
        val pageSolveRequestErrorMock = PageSolveMockCases.getPageSolveRequestErrorMock()
        // Any of these four page-solve mock cases switches the page-solve requester to its mock.
        val useMockSse =
            pageSolveRequestErrorMock != PageSolveRequestErrorMockCase.NONE ||
                PageSolveMockCases.getPageSolvePageQuestionErrorMock() != PageSolvePageQuestionErrorMockCase.NONE ||
                PageSolveMockCases.getFullPagePageFailInfoMock() != FullPagePageFailInfoMockCase.NONE ||
                PageSolveMockCases.getFullPageQuestionFailInfoMock() != FullPageQuestionFailInfoMockCase.NONE
        // These cases mock only batch adjust and leave page solve real.
        val useMockBatchAdjust =
            PageSolveMockCases.getPageQuestionSolvePageQuestionErrorMock() != PageQuestionSolvePageQuestionErrorMockCase.NONE ||
                PageSolveMockCases.getPageQuestionSolveTransportErrorMock() != PageQuestionSolveTransportErrorMockCase.NONE
        val pageSolveSSERequester = if (useMockSse) {
            MockPageSolveSSERequester(scope)
        } else {
            PageSolveSSERequester(scope)
        }
        // A mocked page solve also forces the batch-adjust mock, so real batch-adjust calls never
        // run beside a mocked page solve.
        val batchAdjustPageSSERequester = if (useMockSse || useMockBatchAdjust) {
            MockBatchAdjustPageSSERequester(scope)
        } else {
            BatchAdjustPageSSERequester(scope)
        }

        return PageSolveRepository(
            scope = scope,
            requester = pageSolveSSERequester,
            batchAdjustRequester = batchAdjustPageSSERequester
        )
    }
}
