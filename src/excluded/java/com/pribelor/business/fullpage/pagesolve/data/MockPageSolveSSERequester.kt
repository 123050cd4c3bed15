package com.pribelor.business.fullpage.pagesolve.data

class MockPageSolveSSERequester(
    ) {

    /**
     * Emits one mock scenario per call. Checks run in priority order, so ad unlock overrides
     * history restore, which overrides every error case and the normal first-solve flow.
     */
    suspend fun startPageSolve(
        request: PageSolveRequest,
        mockOptions: PageSolveMockOptions,
        requestErrorMockCase: PageSolveRequestErrorMockCase,
        pageQuestionErrorMockCase: PageSolvePageQuestionErrorMockCase,
        isHistoryRestore: Boolean,
        isPageAdUnlock: Boolean,
        onEvent: suspend (PageSolveEvent) -> Unit,
    ) {
        // Every branch gets the normalized request, never the raw one.
        val normalizedRequest = normalizeRequest(request)
        if (isPageAdUnlock) {
            emitUnlockContinue(normalizedRequest, mockOptions, onEvent)
            return
        }

        if (isHistoryRestore) {
            emitHistoryRestore(normalizedRequest, mockOptions, onEvent)
            return
        }

        if (requestErrorMockCase.isBeforeSplit()) {
            emitRequestLevelErrorBeforeQuestionSplit(normalizedRequest, requestErrorMockCase, onEvent)
            return
        }

        if (requestErrorMockCase.isAfterSplit()) {
            emitRequestLevelErrorAfterQuestionSplit(
                request = normalizedRequest,
                mockOptions = mockOptions,
                requestErrorMockCase = requestErrorMockCase,
                onEvent = onEvent
            )
            return
        }

        // Question-level errors apply only when no request-level error case was chosen.
        if (pageQuestionErrorMockCase != PageSolvePageQuestionErrorMockCase.NONE) {
            emitPageQuestionErrorCases(normalizedRequest, mockOptions, pageQuestionErrorMockCase, onEvent)
            return
        }

        if (mockOptions.mockLockedFirstSolve) {
            emitLockedFirstSolve(normalizedRequest, mockOptions, onEvent)
        } else {
            emitFirstSolve(normalizedRequest, mockOptions, onEvent)
        }
    }
}
