package com.pribelor.business.solving.asktutor.widgets

/**
 * Tutor处理流程页面枚举类
 */
enum class PageType {
    /**
     * Tutor处理流程
     */
    TUTOR_PROCESS,
    /**
     * Tutor结果
     */
    TUTOR_RESULT
}
