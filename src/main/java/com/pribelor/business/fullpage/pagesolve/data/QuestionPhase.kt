/*
 * Enumerates question states: idle, loading, streaming, done, error and model switching.
 */
package com.pribelor.business.fullpage.pagesolve.data

enum class QuestionPhase {
    IDLE,
    LOADING,
    STREAMING,
    DONE,
    ERROR,
    MODEL_SWITCHING,
}
