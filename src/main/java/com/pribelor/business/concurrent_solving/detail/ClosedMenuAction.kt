/*
 * Function object that dispatches ProDetailAction.Closed through the given reduce function each
 * time it is invoked.
 */
package com.pribelor.business.concurrent_solving.detail

import app.dispatch.ViewAction

private class ClosedMenuAction(
    private val reduce: (ViewAction) -> Unit
) : () -> Unit {
    override fun invoke() = reduce(ProDetailAction.Closed)
}
