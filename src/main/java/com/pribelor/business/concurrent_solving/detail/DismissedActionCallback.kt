/*
 * Dispatches ProDetailAction.Dismissed through the reduce function each time it is invoked with no
 * arguments.
 */
package com.pribelor.business.concurrent_solving.detail

import app.dispatch.ViewAction

class DismissedActionCallback(
    private val reduce: (ViewAction) -> Unit
) : () -> Unit {
    override fun `invoke`() {
        reduce(ProDetailAction.Dismissed)
    }
}
