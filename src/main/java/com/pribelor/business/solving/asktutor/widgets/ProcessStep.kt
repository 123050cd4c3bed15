package com.pribelor.business.solving.asktutor.widgets

/**
 * Tutor处理流程步骤枚举类
 */
enum class ProcessStep {
    /**
     * 第一个step
     */
    STEP_FIRST,
    /**
     * 中间的step
     */
    STEP_MIDDLE,
    /**
     * 最后一个step
     */
    STEP_LAST,
    /**
     * 只有一个step
     */
    STEP_ONLY
}
