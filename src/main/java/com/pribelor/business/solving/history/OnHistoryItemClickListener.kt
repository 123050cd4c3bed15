/*
 * Callback for a tap on a history row, given its Question and position.
 */
package com.pribelor.business.solving.history

import app.question.feed.list.history.Question

interface OnHistoryItemClickListener {

    fun onHistoryItemClick(question: Question, position: Int)
}
