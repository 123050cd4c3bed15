/*
 * Builds the query map for a quiz detail request from QuizTutorParams: item_id is always put, and
 * each other key only when its param is non-null, so absent params never appear as keys.
 */
package com.pribelor.business.quiz.detail

internal object QuizDetailQueryMapper {

    const val DEFAULT_FLAG: Int = 0
    fun toQueryMap(params: QuizTutorParams): Map<String, Any?> = buildMap {
        put("item_id", params.quizID)
        params.querySource?.let { put("query_source", it) }
        params.contentType?.let { put("content_type", it) }
        params.pitchSubject?.let { put("pitch_subject", it) }
        params.intentionType?.let { put("intention_type", it) }
        params.fullyRank?.let { put("fully_rank", it.toInt()) }
    }
}
