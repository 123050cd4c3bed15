/*
 * Supplies AnswerViewData, or null, for one answer from its ids, index, type and first- or
 * last-character flags.
 */
package com.bytedance.em.question.interaction

import com.edu.ev.latex.android.data.AnswerViewData

interface QuestionAnswerViewCallback {
  fun getQuestionAnswerView(
    answerId: String,
    uId: Long,
    answerIndex: Int,
    answerType: Int,
    isFirstChar: Boolean,
    isLastChar: Boolean
  ): AnswerViewData?
}
