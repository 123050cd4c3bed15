/*
 * Names the four layout styles the rate panel can take, such as with or without a submit button.
 */
package com.ss.commonbusiness.feedback.rate.feedback.answer.feedback

enum class RateInternalStyle {
    WITHOUT_SUBMIT, // 没有提交按钮
    LEAVE_SOON,
    ROUND_END,      // 每轮结束进入反馈
    DEFAULT_SUBMIT, // 带提交按钮
}
