package com.ss.commonbusiness.feedback.rate.feedback.answer.feedback

/**
 * A FeedbackHelper listener that hears of a submitted rating in one call: that it was submitted,
 * whether the answer was rated helpful, and the reasons chosen.
 */
interface FeedbackListener : ChatInputMedia {
    fun onRateDialogDismiss(isSubmitRate: Boolean, isHasHit: Boolean, ids: List<Pair<Long, String>>?)

    /** RateDialog calls this on submit with (closed at once, rated helpful, reasons). */
    override fun onRateResult(isGood: Boolean, isSkip: Boolean, options: List<Pair<Long, String>>) =
        onRateDialogDismiss(true, isSkip, options)
}
