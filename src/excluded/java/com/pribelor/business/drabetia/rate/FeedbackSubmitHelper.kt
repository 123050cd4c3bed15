package com.pribelor.business.drabetia.rate

import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackHelper

internal class FeedbackSubmitHelper(
    private val presenter: DrabeTiaRatePopupPresenter,
    private val lessonId: String,
    private val sessionId: String,
    private val onResult: (boolean: Boolean, options: List<Pair<Long, String>>, feedback: Int) -> Unit,
) : FeedbackHelper.SuspendRateHandler {

    override suspend fun submitRate(
        isHit: Boolean,
        options: List<Pair<Long, String>>,
        comment: String
    ): Boolean {
        val success = presenter.submitRateLesson(
            lessonId = lessonId,
            sessionId = sessionId,
            isPositive = isHit,
            options = options,
            userInput = comment
        )

        if (success) {
            // onResult runs only after the server accepts the rating, and it gets the comment's
            // length, not its text.
            onResult(isHit, options, comment.length)
        }

        return success
    }
}
