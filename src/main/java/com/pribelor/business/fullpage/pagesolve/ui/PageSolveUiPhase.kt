/*
 * Phases of the whole page-solve UI: empty, requesting, streaming, done or error.
 */
package com.pribelor.business.fullpage.pagesolve.ui

enum class PageSolveUiPhase {
    EMPTY,
    REQUESTING,
    STREAMING,
    DONE,
    ERROR,
}
