/*
 * Groups a question's subject type, question style and structure type into one value with
 * data-class equality and copy.
 */
package com.pribelor.business.fullpage.requester

import com.welsato.h.model_comm.proto.Model_Common.QuestionStructureType
import com.welsato.h.model_question.proto.MODEL_QUESTION.QuestionStyle
import com.welsato.h.model_question.proto.MODEL_QUESTION.SubjectType

data class QuestionTypeData(
    val subjectType: SubjectType,
    val questionStyle: QuestionStyle,
    val questionStructureType: QuestionStructureType
)
