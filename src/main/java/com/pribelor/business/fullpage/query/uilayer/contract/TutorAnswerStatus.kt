/*
 * Enumerates the states of a tutor answer, from NONE through DONE.
 */
package com.pribelor.business.fullpage.query.uilayer.contract

enum class TutorAnswerStatus {
    NONE,
    TODO,
    DOING,
    DONE
}
