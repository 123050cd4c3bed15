/*
 * A click handler that ignores the clicked view and dispatches ClickCloseAction through
 * resultView.actionHandler.
 */
package com.pribelor.business.fullpage.query.view

import android.view.View
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction

internal class InitNewStemClickAction(private val resultView: QueryResultView) : (View) -> Unit {
    override fun invoke(view: View) {
        resultView.actionHandler(UIAction.ClickCloseAction)
    }
}
