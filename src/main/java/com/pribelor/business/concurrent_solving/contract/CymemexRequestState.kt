/*
 * Request states from not requested, through launching or submitting, to started or failed.
 */
package com.pribelor.business.concurrent_solving.contract

internal enum class CymemexRequestState {
    NOT_REQUESTED,
    LAUNCHING_DIRECT_TUTOR,
    SUBMITTING_EXISTING_QUESTION,
    STARTED,
    FAILED
}
