/*
 * Turns a web start failure message into a WebStartFailed action and dispatches it through the
 * reduce function.
 */
package com.pribelor.business.concurrent_solving.detail

import app.dispatch.ViewAction

class WebStartFailedCallback(
    private val reduce: (ViewAction) -> Unit
) : (String) -> Unit {
    override fun `invoke`(errorMessage: String) {
        reduce(ProDetailAction.WebStartFailed(errorMessage))
    }
}
