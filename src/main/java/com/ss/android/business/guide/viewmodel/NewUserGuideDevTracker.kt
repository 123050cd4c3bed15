package com.ss.android.business.guide.viewmodel

import com.ss.commonbusiness.context.track.logDevFeatureStability

internal object NewUserGuideDevTracker {

    /**
     * language_study 配置获取耗时
     *
     * @param fetched 是否成功获取配置
     * @param enabled 配置值：true=enabled, false=disabled
     * @param durationMs 请求耗时（毫秒）
     */
    fun logDrabeTiaResult(fetched: Boolean, enabled: Boolean, durationMs: Long) {
        logDevFeatureStability("onboarding_language_study_result") {
            // status is 0 when the config was fetched and 1 otherwise; state reports the config
            // value separately from whether it was fetched.
            put("status", if (fetched) 0 else 1)
            put("state", if (enabled) "enable" else "disable")
            put("duration", durationMs)
        }
    }
}
