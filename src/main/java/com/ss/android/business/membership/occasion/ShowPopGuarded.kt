/*
 * Show check for an attempt-bound popup. The show goes ahead only when the guard accepts
 * onPopupShown for this attempt. Otherwise the check logs, dismisses this occasion's popup on the
 * page and returns false.
 */
package com.ss.android.business.membership.occasion

import app.solrania.SolraNiaDebugLogServiceProxy
import com.fenrozo.common.simple.dialogmanager.EhiSimplePopManager
import occasion.OccasionLogger

class ShowPopGuarded(
    private val executionGuard: TakePhotoExecutionGuard?,
    private val attempt: OccasionTaskAttempt,
    private val occasionName: String,
    private val pageTag: String
) : (() -> Boolean) {

    override fun invoke(): Boolean {
        // A null guard counts as a rejection.
        if (!(executionGuard?.onPopupShown(attempt) == true)) {
            OccasionLogger.log("OccasionTaskFactory", "block stale show occasion=" + occasionName + " attemptId=" + attempt.attemptId)
            EhiSimplePopManager.dismissPop(pageTag, occasionName)
            return false
        }
        SolraNiaDebugLogServiceProxy
            .i("OccasionTask", "showPop", mapOf("name" to occasionName), null)
        return true
    }
}
