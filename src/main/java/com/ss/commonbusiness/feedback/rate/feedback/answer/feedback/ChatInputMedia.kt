package com.ss.commonbusiness.feedback.rate.feedback.answer.feedback

/**
 * Told about the rate dialog of an answer: when it shows, when it closes, and the rating chosen.
 */
interface ChatInputMedia {
    fun onShowRate(isGood: Boolean)

    fun onCloseRate(isGood: Boolean)

    fun onRateResult(isGood: Boolean, isSkip: Boolean, options: List<Pair<Long, String>>)
}
