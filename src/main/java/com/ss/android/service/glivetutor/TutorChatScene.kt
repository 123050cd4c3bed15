package com.ss.android.service.glivetutor

/**
 * AI 导师二级页和 tutor_tab 的场景参数。
 *
 * source: 来源标识
 * showBack: 是否展示返回按钮
 * pageName: 页面名称
 */
enum class TutorChatScene(
    val source: String,
    val showBack: Boolean,
    val pageName: String
) {
    /**
     * The secondary page shows a back button; the TAB entry hides it.
     */
    SECONDARY(
        source = "home_ask",
        showBack = true,
        pageName = "ai_tutor_independent_page"
    ),
    TAB(
        source = "tutor_tab",
        showBack = false,
        pageName = "ai_tutor_main_page"
    )
}
