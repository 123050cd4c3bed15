package com.pribelor.business.fullpage.pagesolve.data

/**
 * 作用：页面级 SSE 请求体，组装多题目数组。
 */
data class PageQuestionSolveRequest(
    val pageId: String,
    val items: List<PageBatchAdjustItem>,
    val localRound: Long,
    val requestId: String = "page_question_solve_${System.currentTimeMillis()}",
    val ts: Long = System.currentTimeMillis()
)
