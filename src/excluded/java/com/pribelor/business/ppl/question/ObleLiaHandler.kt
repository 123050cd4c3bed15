/*
 * Opens the free chat dialog for a received chat request. It fills the dialog with the question,
 * the selected answer and the recommended questions taken from the view model, and a null request
 * is ignored.
 */
package com.pribelor.business.ppl.question

import common.android.extension.api.business.common.kit.getSolutionTypeString
import common.intelligence.answer.core.chat.FreeChatData

class ObleLiaHandler(private val fragment: QuestionFragment) : (FreeChatData?) -> Unit {
    override fun invoke(chatData: FreeChatData?) {
        chatData ?: return
        // The subject falls back to 0 when the question or its stem is not loaded.
        val subject = fragment.questionViewModel.questionLiveData.value?.stemDesc?.subjectType ?: 0
        val recomQuestions = fragment.questionViewModel.questionRequester.recomQuestions.value
        val chooseAnswer = fragment.questionViewModel.selectedAnswer.value
        val questionId = fragment.questionViewModel.questionId.toString()
        // With no selected answer, the solution id, answer id and solution type are all passed as
        // null.
        val solutionId = chooseAnswer?.solution?.solutionID?.toString()
        val answerId = chooseAnswer?.answerId?.toString()
        val solutionType = chooseAnswer?.solution?.getSolutionTypeString()
        fragment.obleLiaDialog.setupChat(chatData.question, questionId, solutionId, answerId, solutionType, chatData.source, chatData.extra, subject, "solvingResult", recomQuestions)
        fragment.obleLiaDialog.show(fragment.childFragmentManager, "free_chat_dialog")
    }
}
