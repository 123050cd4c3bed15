/*
 * Runs the Google Play in-app review request as a single process-wide object. startReviewing sets
 * inReviewing, shows the global loading indicator and requests a ReviewInfo, whose result
 * ReviewFlowListener handles. That listener calls cancelTimeout and endReviewing to undo this
 * state. As a stack listener, it also ends reviewing when timeoutJob is set and the top activity
 * is not a BaseActivity.
 */
package com.ss.commonbusiness.feedback.rate

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.android.play.core.review.ReviewManagerFactory
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.launchSafely
import com.ss.android.common.utility.extension.safeRun
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.ss.commonbusiness.context.BaseActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import app.lifecycle3.ActivityStackManager
import app.lifecycle3.ActivityStackManager.StackListener
import logging.Logger

object RateReviewManager : StackListener {
    private val coroutineScope = MainScope()
    /**
     * Non-null from startReviewing until cancelTimeout; onStackChanged takes this as its sign that
     * a review is in progress.
     */
    private var timeoutJob: Job? = null
    private var inReviewing: Boolean = false

    /**
     * Locking on the ActivityStackManager class makes the contains-then-add pair atomic against
     * other code that locks the same class.
     */
    init {
        // Register for activity stack changes only once
        synchronized(ActivityStackManager::class.java) {
            if (!ActivityStackManager.stackListeners.contains(this)) {
                ActivityStackManager.stackListeners.add(this)
            }
        }
    }

    fun cancelTimeout() {
        Logger.d("EhiReviewManager", "cancel timeout")
        timeoutJob?.cancel()
        timeoutJob = null
    }

    fun startReviewing() {
        Logger.d("EhiReviewManager", "showGoogleReview inReviewing $inReviewing")
        // Calls made before endReviewing are ignored, so the loading indicator and the review
        // request are not started twice.
        if (inReviewing) {
            return
        }
        Logger.d("EhiReviewManager", "startReviewing")
        inReviewing = true
        GlobalLoadingHelper.showLoading()

        timeoutJob?.cancel()
        Logger.d("EhiReviewManager", "addTimeout")

        cancelTimeout()
        timeoutJob = coroutineScope.launchSafely {
        }
        // Uses the application context; the activity that shows the review is chosen later, in
        // ReviewFlowListener.
        val manager = ReviewManagerFactory.create(BaseApplication.instance)
        manager.requestReviewFlow().addOnCompleteListener(ReviewFlowListener(manager))
    }

    fun endReviewing() {
        Logger.d("EhiReviewManager", "endReviewing")
        inReviewing = false
        GlobalLoadingHelper.cancelLoading()
    }

    fun openGooglePlay(application: BaseApplication) {
        val packageName = application.packageName ?: return
        val goToMarket = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        )
        // Needed because the intent is started from an application context rather than an
        // activity.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        safeRun({ application.startActivity(goToMarket) }, null)
    }

    override fun onActivityPostPaused(activity: Activity) {
        // do nothing
    }

    override fun onActivityRemoved(activity: Activity) {
        // do nothing
    }

    override fun onStackChanged() {
        val job = timeoutJob
        // A null top activity also passes the !is BaseActivity check, so reviewing ends in that
        // case too.
        if (job != null && ActivityStackManager.getTopActivity() !is BaseActivity) {
            cancelTimeout()
            endReviewing()
        }
    }
}
