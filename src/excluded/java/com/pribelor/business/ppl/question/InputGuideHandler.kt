/*
 * Emits the current question id to the input guide timer when the loaded question has at least one
 * message, and a null question emits nothing.
 */
package com.pribelor.business.ppl.question

import com.pribelor.business.ppl.copilot.widgets.InputGuideTimer
import com.welsato.h.question.proto.PB_QUESTION.Question
import common.kit.core.util.emitValue

class InputGuideHandler(private val fragment: QuestionFragment) : (Question?) -> Unit {
  override fun invoke(question: Question?) {
    val hasUserMsgList = (question?.messageList ?: emptyList()).isNotEmpty()
    if (hasUserMsgList) {
      InputGuideTimer.guideQuestionId.emitValue(fragment.questionViewModel.questionId)
    }
  }
}
