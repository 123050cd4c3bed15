package com.pribelor.business.fullpage.pagesolve.data

/**
 * 作用：trans_event 归属键，区分 question 和 solution 两层归属。
 */
data class TransEventRoute(
    val questionId: String? = null,
    val solutionId: String? = null
)
