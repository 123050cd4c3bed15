/*
 * Runs when the model starts streaming: it sets the copilot state to LOADING and, if the common
 * answer fragment is attached, passes it the selected model key with code 0.
 */
package com.pribelor.business.ppl.question

import com.pribelor.business.ppl.CopilotStateManager
import com.pribelor.business.ppl.question.answer.CommonAnswerFragment
import common.kit.core.util.updateValue

class StreamingLoadAction(private val fragment: QuestionFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.questionViewModel.copilotStateData.updateValue(CopilotStateManager.CopilotState.LOADING)

        val item = fragment.childFragmentManager.findFragmentByTag("CommonAnswerFragment") as? CommonAnswerFragment
        if (item != null) {
            val answerId = fragment.questionViewModel.selectedModelKey
            // mode 0 while the model is streaming
            item.onModelModeChanged(answerId, 0, 0)
        }
    }
}
