/*
 * Click handler that ignores the clicked view and sends UIAction.ClickBackAction to
 * copilotView.actionHandler.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view

import android.view.View
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIAction

class InitViewClickLambda(val copilotView: CopilotView) : (View) -> Unit  {
    override fun invoke(it: View) {
        copilotView.actionHandler(UIAction.ClickBackAction)
    }

}
