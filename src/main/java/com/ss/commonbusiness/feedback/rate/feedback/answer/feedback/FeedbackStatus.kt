/*
 * Lists the four feedback states: Hidden, Waiting, Positive and Negative.
 */
package com.ss.commonbusiness.feedback.rate.feedback.answer.feedback

enum class FeedbackStatus {
    Hidden,
    Waiting,

    Positive,
    Negative;

    companion object
}
