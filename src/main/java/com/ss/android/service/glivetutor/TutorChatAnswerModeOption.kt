package com.ss.android.service.glivetutor

/**
 * Tutor chat 的两档回答模式。
 *
 * @param value 模式对应的字符串取值。
 */
enum class TutorChatAnswerModeOption(val value: String) {
    /**
     * FAST is the mode the no-op tutor service always reports.
     */
    FAST("fast"),
    GUIDED("guided");
}
