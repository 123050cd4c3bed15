/*
 * Holds question and solve counts; @Keep stops shrinking from removing or renaming it.
 */
package com.ss.android.business.membership.occasion

import androidx.annotation.Keep

@Keep
data class PopExtra (
    val questionID: Long,
    val solveTimes: Long , // 所有解题次数
    val lastInstallTimeSec: Long,
    val todaySolveTimes: Long,
) {

}
