/*
 * Identifies one answer round of one question by its qid and round number.
 */
package com.pribelor.business.fullpage.pagesolve.data

data class RoundKey(
    val qid: String,
    val round: Long,
) {
    override fun toString(): String = "AnswerRoundKey(qid=$qid, round=$round)"
}
