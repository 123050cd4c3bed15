/*
 * Lists simulated request failure modes. Each mode combines whether the failure happens before or
 * after the split with whether it can be retried.
 */
package com.pribelor.business.fullpage.pagesolve.data

enum class PageSolveRequestErrorMockCase {
    /**
     * NONE is false for canRetry, isAfterSplit and isBeforeSplit.
     */
    NONE,
    BEFORE_SPLIT_RETRYABLE,
    BEFORE_SPLIT_NON_RETRYABLE,
    AFTER_SPLIT_RETRYABLE,
    AFTER_SPLIT_NON_RETRYABLE;

    val canRetry: Boolean
        get() = this == BEFORE_SPLIT_RETRYABLE || this == AFTER_SPLIT_RETRYABLE

    val isAfterSplit: Boolean
        get() = this == AFTER_SPLIT_RETRYABLE || this == AFTER_SPLIT_NON_RETRYABLE

    val isBeforeSplit: Boolean
        get() = this == BEFORE_SPLIT_RETRYABLE || this == BEFORE_SPLIT_NON_RETRYABLE
}
