/*
 * Lists four commerce states for a page solve, from UNKNOWN through UNLOCKED.
 */
package com.pribelor.business.fullpage.pagesolve.data

enum class PageSolveCommerceState {
    UNKNOWN,
    LOCKED,
    UNLOCKING,
    UNLOCKED
}
