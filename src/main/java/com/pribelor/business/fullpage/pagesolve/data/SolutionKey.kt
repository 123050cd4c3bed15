/*
 * Keys a solution by model, id, round and source; the defaults mean a first solve.
 */
package com.pribelor.business.fullpage.pagesolve.data

data class SolutionKey(
    val modelKey: String? = null,
    val solutionId: String? = null,
    val round: Long = 1L,
    val source: SolutionSource = SolutionSource.FIRST_SOLVE
)
