/*
 * Feedback status; the reducer records HELPFUL or UNHELPFUL once a submission succeeds.
 */
package com.pribelor.business.concurrent_solving.contract

enum class CymemexFeedbackState {
    NONE,
    SUBMITTING,
    HELPFUL,
    UNHELPFUL,
    FAILED
}
