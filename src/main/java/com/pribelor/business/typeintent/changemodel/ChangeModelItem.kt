package com.pribelor.business.typeintent.changemodel

import com.welsato.h.question.proto.PB_QUESTION

/** One row of the change-model sheet: a model the message can be answered with again. */
data class ChangeModelItem(val model: PB_QUESTION.SolveModel)
