/*
 * Builds an error SolveResult from a code and a message, using a default network-error message
 * when msg is null.
 */
package com.pribelor.business.fullpage.pagesolve.data

internal class NetworkErrorResult(
    private val code: Int,
    private val msg: String?
) : () -> SolveResult {
    override fun invoke(): SolveResult =
        SolveResult.Error(
            ErrorInfo(
                code = code,
                msg = msg ?: "page_question_solve network error"
            )
        )
}
