/*
 * Enumerates the ways a solution can come about, such as a first solve or a restore.
 */
package com.pribelor.business.fullpage.pagesolve.data

enum class SolutionSource {
    FIRST_SOLVE,
    MODEL_SWITCH,
    BATCH_ADJUST,
    LOCKED,
    RESTORE,
}
