/*
 * Click callback that asks the owning answer component to reload its web content, sending a reload
 * action with argument 0.
 */
package com.pribelor.business.fullpage.query.view

import android.view.View
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction

private class ShowErrorListener(component: QueryAnswerComponent) : (View) -> Unit {
    private val component: QueryAnswerComponent = component

    override fun invoke(view: View) {
        component.uiActionListener?.invoke(UIAction.AnswerViewUIAction.AnswerWebReloadAction(0))
    }
}
