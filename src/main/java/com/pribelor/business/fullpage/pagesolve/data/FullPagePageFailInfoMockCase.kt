/*
 * Whole-page failure mock cases; only RETRY_ALLOWED marks the page retryable.
 */
package com.pribelor.business.fullpage.pagesolve.data

/** 整页失败信息的模拟场景。 */
enum class FullPagePageFailInfoMockCase(val canRetry: Boolean) {
    NONE(false),
    RETRY_FORBIDDEN(false),
    RETRY_ALLOWED(true)
}
