/*
 * Derives a question's search type and totals its refunds by unit type.
 */
package com.pribelor.common.business.solve

import com.welsato.h.model_question.proto.MODEL_QUESTION.RefundInfo
import com.welsato.h.question.proto.PB_QUESTION.Question

fun Question.toSearchType(): QuestionSearchType {
    // Order matters: a page id above 0 gives FULLY even if OCR text type is 1; fewer than two
    // images falls to SINGLE_IMAGE.
    return when {
        (questionArea?.pageID ?: 0L) > 0L -> QuestionSearchType.FULLY
        ocrTextInfo?.textType == 1 -> QuestionSearchType.TEXT
        multiImageInfos != null && multiImageInfos.size >= 2 -> QuestionSearchType.MULTI_IMAGE
        else -> QuestionSearchType.SINGLE_IMAGE
    }
}

/**
 * 汇总退款
 */
fun List<RefundInfo>.summarizeRefunds(): PtsRefundHelper {
    // Units 1, 0 and 4 feed separate totals and others are dropped; e.g. (1,5),(1,3),(0,2) gives
    // 8, 2, 0.
    val totalPtsRefund = filter { it.priceUnitType == 1 }.sumOf {
        it.refundNum.toLong()
    }
    val totalTicketsRefund = filter { it.priceUnitType == 0 }.sumOf {
        it.refundNum.toLong()
    }
    val totalPendingTicketsRefund = filter { it.priceUnitType == 4 }.sumOf {
        it.refundNum.toLong()
    }
    // The result of this check is not used.
    any { it.priceUnitType == 1 && it.refundNum > 0L }
    return PtsRefundHelper(
        totalPtsRefund,
        totalTicketsRefund,
        totalPendingTicketsRefund,
    )
}
