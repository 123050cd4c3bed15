/*
 * Lists the three styles a rating submission can take.
 */
package com.ss.commonbusiness.feedback.rate.feedback.answer.rate

enum class RateSubmitStyle {
    /**
     * 有帮助
     */
    HELPFUL,

    /**
     * 没帮助
     */
    UNHELPFUL,

    /**
     * 离开
     */
    LEAVE_SOON
}
