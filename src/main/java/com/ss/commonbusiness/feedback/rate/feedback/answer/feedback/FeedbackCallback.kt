package com.ss.commonbusiness.feedback.rate.feedback.answer.feedback

/**
 * Told what happens in a rate dialog: the rating submitted with its chosen reasons, and its close.
 */
interface FeedbackCallback {
    fun onSubmit(reasons: List<Pair<Long, String>>, isHit: Boolean)

    fun onClose()

    /** Called once the dialog's views are set up. */
    fun onViewReady() {}
}
