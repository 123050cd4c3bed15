package app.business.solving.chat.legacy.core.feedback

import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackOptionsHelper

/** Gets what the chat's rating needs ready before it is shown: the rating reasons. */
object ChatInitializer {
    fun preload() = FeedbackOptionsHelper.fetchItems()
}
