/*
 * A single-method callback, usable as a lambda, that reports a tapped question and its index.
 */
package com.ss.android.business.history

import com.welsato.h.model_question.proto.MODEL_QUESTION

fun interface OnHistoryItemClickListener {
    fun onHistoryItemClick(question: MODEL_QUESTION.Question, index: Int)
}
