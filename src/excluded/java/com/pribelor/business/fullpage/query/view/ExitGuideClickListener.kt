/*
 * Click listener that dispatches UIAction.ExitGuideAction through the given reduce function for
 * any clicked view.
 */
package com.pribelor.business.fullpage.query.view

import android.view.View
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import app.dispatch.ViewAction

internal class ExitGuideClickListener(
    private val reduce: (ViewAction) -> Unit
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        reduce(UIAction.ExitGuideAction)
    }
}
