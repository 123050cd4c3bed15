/*
 * Enumerates the states a solution can be in, from idle to done, error or locked.
 */
package com.pribelor.business.fullpage.pagesolve.data

enum class SolutionPhase {
    IDLE,
    LOADING,
    STREAMING,
    DONE,
    ERROR,
    LOCKED,
    MODEL_SWITCHING,
}
