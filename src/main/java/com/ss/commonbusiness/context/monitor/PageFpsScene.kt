/*
 * Gives each frame-rate monitoring scene the string name it is reported under, held in sceneName.
 */
package com.ss.commonbusiness.context.monitor

/**
 * 帧率监控平台的花样帧率场景名称
 *
 */
enum class PageFpsScene(val sceneName: String) {

    /**
     * VN教育-首页
     */
    VN_HOME_TAB("vn_home_tab"),

    /**
     * AI家教-首页tab
     */
    AI_TUTOR_TAB("ai_tutor_tab"),

    /**
     * 拍照搜题-首页tab
     */
    HOME_PHOTO_SEARCH_TAB("home_photo_search_tab"),

    /**
     * 我的-首页
     */
    PROFILE_TAB("profile_tab"),
    ;
}
