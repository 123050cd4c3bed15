/*
 * Exposes copilotView.computeProAILeft() as a no-argument function returning its Int.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view

class BindModelStepUIStateViewHolderLambda(val copilotView: CopilotView) : () -> Int {
    override fun invoke() =  copilotView.computeProAILeft()
}
