package com.pribelor.business.ppl.query.uilayer.contract

/**
 * Entries are in progress order, NONE to DONE, and their ordinals follow that order.
 */
enum class TutorAnswerStatus {
    NONE,
    TODO,
    DOING,
    DONE
}
