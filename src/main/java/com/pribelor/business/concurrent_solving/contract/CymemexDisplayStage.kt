/*
 * Four display stages, declared in order from inviting through solving and reviewing to result.
 */
package com.pribelor.business.concurrent_solving.contract

internal enum class CymemexDisplayStage {
    INVITING,
    SOLVING,
    REVIEWING,
    RESULT
}
