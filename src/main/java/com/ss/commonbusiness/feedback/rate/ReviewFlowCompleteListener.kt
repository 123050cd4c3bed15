/*
 * Logs that the in-app review flow launched by ReviewFlowListener has finished, without checking
 * whether the task succeeded.
 */
package com.ss.commonbusiness.feedback.rate

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import logging.Logger

internal class ReviewFlowCompleteListener : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        Logger.d("EhiReviewManager", "review flow complete")
    }
}
