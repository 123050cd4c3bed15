package com.ss.commonbusiness.feedback.rate.feedback.answer.rate

import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackHelper

/**
 * A page that holds the feedback helper of the answer it shows; the rating views inside it take the
 * helper from their context when none was handed to them.
 */
interface FeedbackHelperProvider {
    fun provideFeedbackHelper(): FeedbackHelper?

    fun getFeedbackHelper(): FeedbackHelper? = provideFeedbackHelper()
}
