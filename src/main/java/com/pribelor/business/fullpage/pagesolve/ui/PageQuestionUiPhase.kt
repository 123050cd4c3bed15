/*
 * Phases of one question's UI, from INIT through loading, streaming and the end states.
 */
package com.pribelor.business.fullpage.pagesolve.ui

enum class PageQuestionUiPhase {
    INIT,
    LOADING,
    STREAMING,
    COMPLETED,
    ERROR,
    MODEL_SWITCHING,
    LOCKED,
}
