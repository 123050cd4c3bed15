package com.ss.commonbusiness.feedback.rate.feedback.answer.feedback

import entity.FeedbackEntry

/**
 * In-memory state of the feedback form for the running process: drafts by feedback id, and the
 * options chosen on each side of the rating.
 */
object FeedbackCache {
    val cache = mutableMapOf<String, FeedbackEntry>()
    val selectedOptions = mutableListOf<AnswerItem>()
    val selectedReasons = mutableListOf<Pair<Long, String>>()
    val positiveSelections = mutableListOf<AnswerItem>()
    val negativeSelections = mutableListOf<AnswerItem>()
}
