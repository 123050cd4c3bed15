/*
 * Per-tab key, equal when qid, title, selection and enabled match.
 */
package com.pribelor.business.fullpage.query

internal data class QuestionTabItemRenderKey(
    val qid: String,
    val title: String,
    val selected: Boolean,
    val enabled: Boolean,
)
