/*
 * Passes every UI action from the copilot tooltips straight to the result fragment's
 * dispatchUIAction.
 */
package com.pribelor.business.fullpage.query

import com.ss.commonbusiness.context.mvi.contract.BaseMVIUIAction

class CopilotToolTipsActionHandler(
    private val receiver: PageSolveResultFragment
) : (BaseMVIUIAction) -> Unit {
    override fun invoke(action: BaseMVIUIAction) {
        receiver.dispatchUIAction(action)
    }
}
