/*
 * Turns a bind failure message into a BindFailed action and dispatches it through the reduce
 * function.
 */
package com.pribelor.business.concurrent_solving.detail

import app.dispatch.ViewAction

class BindFailedCallback(
    private val reduce: (ViewAction) -> Unit
) : (String) -> Unit {
    override fun `invoke`(errorMessage: String) {
        reduce(ProDetailAction.BindFailed(errorMessage))
    }
}
