package app.module.solving.chat.legacy.rate.adapter

import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackOptionsHelper

/**
 * The rating reasons (id, text) for a rating type, from the rate options the app fetched.
 */
object RatingOptionProvider {
    fun getRatingOptions(type: Int, isGuest: Boolean): List<Pair<Int, String>> =
        FeedbackOptionsHelper.getOptionPairs(type, false).map { it.first.toInt() to it.second }
}
