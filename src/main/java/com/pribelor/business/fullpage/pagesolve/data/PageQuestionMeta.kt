package com.pribelor.business.fullpage.pagesolve.data

/**
 * 作用：题目元数据，不保存整页 bitmap。
 */
data class PageQuestionMeta(
    val qid: String,
    val index: Int,
    val area: QuestionArea,
    val stemText: String,
    val hasQuestionPolygon: Boolean = true,
)
