/*
 * Decides whether a feature is switched on by checking if its enum ordinal appears in
 * availableFeatures of the common settings.
 */
package com.ss.android.infrastructure.downgrade

import com.ss.android.infrastructure.settings.SettingManagerDelegator

object AvailableChecker {
    /** The ordinal of [Feature.UNKNOWN]. */
    const val UNKNOWN_FEATURE_ORDINAL = 0

    /**
     * 功能被关闭， 返回True
     */
    fun Feature.isDisabled(): Boolean {
        return !isEnabled()
    }

    /**
     * 功能被打开， 返回True
     */
    fun Feature.isEnabled(): Boolean {
        // Works by ordinal: for example, SHARE is 4, so it is enabled only when availableFeatures
        // contains 4.
        return SettingManagerDelegator.commonSetting().availableFeatures.contains(this.ordinal)
    }

    /***
     * 注意：此处功能列表的顺序决定了服务端的功能码，后端那边的顺序必须跟这里的保持一致
     */
    enum class Feature {
        UNKNOWN,  // 未知
        PREMIUM_MODEL_FREE_TRIAL,
        FREE_CHAT,
        EQUITY, // 权益
        SHARE, // 分享
        HISTORY,
        REMINDER,
        MESSAGE, // 消息
        FEEDBACK, // 反馈
        QUESTION_BANK,
        SPARK,
        APP_LANGUAGE, // 应用语言
    }
}
