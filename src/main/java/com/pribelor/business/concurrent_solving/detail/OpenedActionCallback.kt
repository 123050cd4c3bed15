/*
 * Dispatches ProDetailAction.Opened through the reduce function each time it is invoked.
 */
package com.pribelor.business.concurrent_solving.detail

import app.dispatch.ViewAction

class OpenedActionCallback(
    private val reduce: (ViewAction) -> Unit
) : () -> Unit {
    override fun `invoke`() {
        reduce(ProDetailAction.Opened)
    }
}
