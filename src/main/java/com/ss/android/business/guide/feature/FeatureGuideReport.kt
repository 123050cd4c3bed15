package com.ss.android.business.guide.feature

import androidx.annotation.Keep

/**
 * 引导上报事件
 */
@Keep
sealed class FeatureGuideReport {
    /**
     * 上报候选项
     */
    @Keep
    data class Candidates(
        val featureKeys: List<String>,
        val earliestShowAtMillis: Long?,
        val homeTimeMillis: Long?,
        // 候选项生成的时刻
        val candidatesGeneratedAtMillis: Long = 0L,
        // 是否为专场候选
        val isSpecial: Boolean = false,
    ) : FeatureGuideReport()

    /**
     * 上报使用了某个候选项
     */
    @Keep
    data class Used(val featureKey: String) : FeatureGuideReport()

    /**
     * 上报气泡已展示
     */
    @Keep
    data class Presented(
        val featureKeys: List<String>,
        val presentedAtMillis: Long
    ) : FeatureGuideReport()
}
