/*
 * Passes the key of a visible Cymemex item straight to the reducer as an item-visible event, with
 * no checks.
 */
package com.pribelor.business.concurrent_solving.result

import app.cyrotor.action.SolvingEvent
import app.dispatch.ViewAction

internal class ProCardCymemexItemVisibleHandler(
    private val reduce: (ViewAction) -> Unit,
) : (String) -> Unit {
    override fun invoke(key: String) {
        reduce(SolvingEvent.CymemexItemVisible(key))
    }
}
