package com.pribelor.business.spark.history.model

import com.welsato.h.ei_spark.proto.PB_EI_SPARK.SparkTmplDetail

/**
 * One card of the spark history list: a template the user has, whether it is unlocked, and whether
 * it only holds the card's place until the records load. The page reads the same three values as
 * detail, isUnlock and isProcessed.
 */
data class SparkTmpDetail(
    val sparkTmplDetail: SparkTmplDetail,
    val isUnLocked: Boolean,
    val isPlaceholder: Boolean = false
) {
    val detail: SparkTmplDetail get() = sparkTmplDetail
    val isUnlock: Boolean get() = isUnLocked
    val isProcessed: Boolean get() = isPlaceholder
}
