/*
 * Looks up the solve models attached to the check-answer shortcut entry of the question currently
 * held in the repository's live data.
 */
package com.pribelor.business.fullpage.query.viewmodel

import com.pribelor.business.fullpage.query.viewmodel.handler.ShortCutHandler
import com.pribelor.common.business.utility.input.copilot.PbShortcutKeyType
import com.welsato.h.question.proto.PB_QUESTION

class CheckAnswerModelListProvider(private val receiver: ShortCutHandler) : () -> List<PB_QUESTION.SolveModel> {
    override fun invoke(): List<PB_QUESTION.SolveModel> {
        // Any missing link (no question yet, no copilot info, no entries, no entry keyed
        // CHECK_ANSWER, or no extra) yields an empty list, and only the first matching entry is
        // read.
        return (receiver.repository.getQuestionLiveData().value
            ?.questionCopilotInfo
            ?.shortCutEntries
            ?.firstOrNull { shortCutEntry ->
                shortCutEntry.key == PbShortcutKeyType.CHECK_ANSWER.key
            }
            ?.checkAnswerEntryExtra
            ?.modelLists) ?: emptyList()
    }
}
