/*
 * View actions for the stem: clear, retry, or report an error with an optional title and code.
 */
package com.pribelor.business.ppl.query.view.stem

import app.dispatch.ViewAction

sealed interface StemAction : ViewAction {
    object ClearAction : StemAction
    object RetryAction : StemAction
    class ErrorAction(
        val title: String?,
        val text: String,
        val code: Int?,
    ) : StemAction
}
