package com.pribelor.business.concurrent_solving.contract

/**
 * CymemexFeedbackReducer only accepts clicks and reads in CONTENT.
 */
enum class CyroTorPageStatus {
    CONTENT,
    EMPTY,
    ERROR
}
