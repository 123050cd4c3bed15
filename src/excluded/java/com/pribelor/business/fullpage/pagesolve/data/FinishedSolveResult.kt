/*
 * Stateless factory that returns SolveResult.Finished on every call.
 */
package com.pribelor.business.fullpage.pagesolve.data

internal object FinishedSolveResult : () -> SolveResult {
    override fun invoke(): SolveResult =
        SolveResult.Finished
}
