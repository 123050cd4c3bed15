/*
 * Defines single-question failure mock cases, each mapping to a list of specs built from two
 * boolean flags; NONE yields an empty list.
 */
package com.pribelor.business.fullpage.pagesolve.data

/**
 * 单题失败信息的模拟场景。
 */
enum class FullPageQuestionFailInfoMockCase(val specs: List<FullPageQuestionFailInfoMockSpec>) {
    NONE(emptyList()),
    NON_RETRYABLE_EMPTY(listOf(FullPageQuestionFailInfoMockSpec(false, false))),
    RETRYABLE_ERROR_ONLY(listOf(FullPageQuestionFailInfoMockSpec(true, false))),
    RETRYABLE_WITH_ADVANCED_SOLUTION(listOf(FullPageQuestionFailInfoMockSpec(true, true))),
    /**
     * Holds the same three specs as the three single-spec cases, in that order.
     */
    RETRY_MATRIX(
        listOf(
            FullPageQuestionFailInfoMockSpec(false, false),
            FullPageQuestionFailInfoMockSpec(true, false),
            FullPageQuestionFailInfoMockSpec(true, true)
        )
    );
}
