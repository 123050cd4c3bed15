/*
 * Visual states a question tab can show: normal, loading, streaming, completed, model switching,
 * error and locked.
 */
package com.pribelor.business.fullpage.pagesolve.ui

enum class PageQuestionTabVisualState {
    NORMAL,
    LOADING,
    STREAMING,
    COMPLETED,
    MODEL_SWITCHING,
    ERROR,
    LOCKED,
}
