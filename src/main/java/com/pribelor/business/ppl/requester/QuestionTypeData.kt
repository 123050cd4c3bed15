package com.pribelor.business.ppl.requester

import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.model_question.proto.MODEL_QUESTION

/**
 * 题型数据类，用于封装学科类型、题型风格和题目结构类型
 */
data class QuestionTypeData(
    val subjectType: MODEL_QUESTION.SubjectType,
    val questionStyle: MODEL_QUESTION.QuestionStyle,
    val questionStructureType: Model_Common.QuestionStructureType
)
