/*
 * Handles the result of the requestReviewFlow call made in RateReviewManager.startReviewing. A
 * failed task or a null result ends reviewing and opens the store page instead. With no top
 * activity it only ends reviewing; otherwise it launches the in-app review on the top activity.
 */
package com.ss.commonbusiness.feedback.rate

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.ss.android.common.utility.context.BaseApplication
import app.lifecycle3.ActivityStackManager
import logging.Logger

internal class ReviewFlowListener(private val manager: ReviewManager) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        // task.result is read only on success, because reading the result of a failed Task throws.
        val reviewInfo = if (task.isSuccessful) {
            task.result
        } else {
            Logger.w("EhiReviewManager", "review error", task.exception)
            null
        }
        Logger.d("EhiReviewManager", "get reviewInfo $reviewInfo")

        if (reviewInfo == null) {
            RateReviewManager.cancelTimeout()
            RateReviewManager.endReviewing()
            RateReviewManager.openGooglePlay(BaseApplication.instance)
            return
        }
        val activity = ActivityStackManager.getTopActivity() ?: run {
            RateReviewManager.cancelTimeout()
            RateReviewManager.endReviewing()
            return
        }

        manager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener(ReviewFlowCompleteListener())
    }
}
