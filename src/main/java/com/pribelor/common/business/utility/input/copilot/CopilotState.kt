package com.pribelor.common.business.utility.input.copilot

/**
 * The tool input's state: Idle shows no bar; an Active bar is Collapsed (input only) or Expanded
 * with its shortcuts.
 */
sealed class CopilotState {
    object Idle : CopilotState()

    sealed class Active : CopilotState()

    object Collapsed : Active()

    data class Expanded(val data: List<ShortCutState.ShortCut>) : Active()

    /** A shortcut picked in the bar. */
    data class Action(val key: String)
}
