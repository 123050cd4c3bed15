/*
 * Serializable holder for one answer-detail item: its position, its list of BaseStepItem steps and
 * an integer result type.
 */
package com.pribelor.business.solving.chat.legacy.model

import com.solution.common.data.answer.detail.step.BaseStepItem
import java.io.Serializable

class ChatAIAnswerDetailSingleItemObj() : Serializable {
    var pos = 0
    var answerDetailStepItemList = arrayListOf<BaseStepItem>()
    var resultType = 0
}
