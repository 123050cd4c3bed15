/*
 * Implements IReviewService with no effect: pages never open, samples and labels are never shown,
 * and setLabelHasShown records nothing. Only maxPhotoCount gives a real value.
 */
package com.ss.android.service.review

import androidx.annotation.Keep

@Keep
class ReviewServiceNoop : IReviewService {
    override fun launchReviewPage(
        sourceList: List<String>,
        isExample: Boolean,
        questionId: String?
    ) {
    }

    /**
     * Fixed at 6 even though the service does nothing else.
     */
    override val maxPhotoCount: Int
        get() = 6

    override fun openReviewHistory(jumpUrl: String) {
    }

    override fun checkNeedShowSample(): Boolean {
        return false
    }

    override fun canShowLabel(): Boolean {
        return false
    }

    override fun setLabelHasShown() {

    }
}
