/*
 * Builds a copilot state manager from the two input views inside the copilot input container, a
 * check of whether the input view is on screen, and a text-change handler that sends tracking
 * actions to reduce.
 */
package com.pribelor.business.ppl.query.view

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.CopilotStateManager
import com.pribelor.business.ppl.input.PplCopilotInputView
import com.pribelor.common.business.chatinput.view.ChatInputView
import jp0.Action

internal class CopilotStateManagerFactory(
    private val owner: QueryResultView,
    private val reduce: (Action) -> Unit,
) : () -> CopilotStateManager {

    override fun invoke(): CopilotStateManager {
        return CopilotStateManager(
            owner.binding.copilotInputEnter.findViewById<PplCopilotInputView>(R.id.copilotInputView),
            owner.binding.copilotInputEnter.findViewById<ChatInputView>(R.id.chatInputView),
            InputVisibilityCheck(owner),
            CopilotTextChangeHandler(owner, reduce)
        )
    }
}
