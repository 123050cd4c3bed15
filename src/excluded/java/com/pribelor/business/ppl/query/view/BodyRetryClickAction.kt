/*
 * Callable that, when invoked, sends the retry click action to the held result view.
 */
package com.pribelor.business.ppl.query.view

import com.pribelor.business.ppl.query.uilayer.contract.UIAction

internal class BodyRetryClickAction(
    private val view: QueryResultView,
) : () -> Unit {

    override operator fun invoke() {
        view.onUiAction(UIAction.RetryClick)
    }
}
