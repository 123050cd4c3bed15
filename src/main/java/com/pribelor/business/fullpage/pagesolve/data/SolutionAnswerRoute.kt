package com.pribelor.business.fullpage.pagesolve.data

/**
 * 作用：初解答案路由键。
 */
data class SolutionAnswerRoute(
    val qid: String,
    val answerRound: Long,
)
