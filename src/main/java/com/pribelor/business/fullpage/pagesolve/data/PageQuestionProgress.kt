/*
 * Lists five progress states for a page question, from NOT_STARTED through FAILED.
 */
package com.pribelor.business.fullpage.pagesolve.data

enum class PageQuestionProgress {
    NOT_STARTED,
    WAITING,
    RUNNING,
    SUCCEEDED,
    FAILED
}
