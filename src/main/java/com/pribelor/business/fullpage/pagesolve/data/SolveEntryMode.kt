/*
 * Distinguishes solving a single question from solving a full page.
 */
package com.pribelor.business.fullpage.pagesolve.data

enum class SolveEntryMode {
    SINGLE,
    FULL_PAGE,
}
