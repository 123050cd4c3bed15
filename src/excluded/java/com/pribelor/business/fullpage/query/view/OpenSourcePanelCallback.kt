/*
 * No-argument callback that forwards an open-source-panel action to the query result view's UI
 * action listener.
 */
package com.pribelor.business.fullpage.query.view

import com.pribelor.business.fullpage.query.uilayer.contract.UIAction

class OpenSourcePanelCallback(
    private val queryResultView: QueryResultView
) : () -> Unit {
    override fun invoke() {
        queryResultView.uiActionListener.invoke(UIAction.OpenSourcePanelAction)
    }
}
