/*
 * Supplies the check-answer shortcut's model list from the current question state.
 */
package com.pribelor.business.ppl.query.viewmodel

import com.pribelor.business.ppl.query.viewmodel.handler.ShortCutHandler
import com.pribelor.common.business.utility.input.copilot.PbShortcutKeyType
import com.welsato.h.question.proto.PB_QUESTION

internal class CheckAnswerModelListProvider(private val handler: ShortCutHandler) : () -> List<PB_QUESTION.SolveModel> {
    override fun invoke(): List<PB_QUESTION.SolveModel> {
        // A null at any step, or no entry with the check-answer key, gives an empty list; find
        // takes the first match.
        return ((handler.repo.questionFlow.value?.questionCopilotInfo?.shortCutEntries?.find {
            it.key == PbShortcutKeyType.CHECK_ANSWER.key
        })?.checkAnswerEntryExtra)?.modelLists ?: emptyList()
    }
}
