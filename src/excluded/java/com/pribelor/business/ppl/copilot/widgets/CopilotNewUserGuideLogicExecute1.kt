/*
 * Shows the new-user input guide only when the guide callback is present and reports the guide as
 * allowed.
 */
package com.pribelor.business.ppl.copilot.widgets

class CopilotNewUserGuideLogicExecute1(
    private val logic: CopilotEnterGuideLogic.CopilotNewUserGuideLogic
) : Function0<Unit> {
    override fun `invoke`() {
        logic.copilotStateListener()?.takeIf { it.isGuideAllowed() }?.run {
            logic.showInputGuide()
        }
    }
}
