/*
 * Converts the shortcut entries of the repository's current question into copilot shortcut states
 * through toCopilotShortcuts.
 */
package com.pribelor.business.fullpage.query.viewmodel

import com.pribelor.business.fullpage.query.viewmodel.handler.ShortCutHandler
import com.pribelor.business.fullpage.query.viewmodel.handler.toCopilotShortcuts
import com.pribelor.common.business.utility.input.copilot.ShortCutState

class ShortcutListProvider(private val receiver: ShortCutHandler) : () -> List<ShortCutState.ShortCut> {
    override fun invoke(): List<ShortCutState.ShortCut> {
        return (receiver.repository.getQuestionLiveData().value)
            ?.questionCopilotInfo
            ?.shortCutEntries
            .toCopilotShortcuts()
    }
}
