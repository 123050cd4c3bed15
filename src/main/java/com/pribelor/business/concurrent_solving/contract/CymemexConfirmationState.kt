/*
 * Confirmation progress; the feedback reducer accepts a feedback click only while this is IDLE.
 */
package com.pribelor.business.concurrent_solving.contract

internal enum class CymemexConfirmationState {
    IDLE,
    AWAITING_RESULT
}
