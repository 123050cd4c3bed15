/*
 * Adapts an occasion task to the pop queue's PopDialog. isDismissed decides whether the popup may
 * show now and records the outcome in suppressed. dismiss hands the runner a show check, which is
 * unguarded when there is no attempt. setVisible reports visibility to finishCallback. If the
 * popup was hidden after a failed isDismissed check, setVisible first hands the attempt off to
 * home.
 */
package com.ss.android.business.membership.occasion

import app.solrania.SolraNiaDebugLogServiceProxy
import app.lifecycle3.ActivityStackManager
import com.fenrozo.common.popqueue.base.PopItem
import com.fenrozo.common.simple.dialogmanager.PopDialog
import occasion.OccasionLogger
import pageinfo.ActivityIPageInfo

class OccasionPopDialog(
    private val priority: Int,
    private val attempt: OccasionTaskAttempt?,
    private val executionGuard: TakePhotoExecutionGuard?,
    private val task: OccasionPriorityTask,
    private val occasionName: String,
    private val pageTag: String,
    private val runner: (() -> Boolean) -> Unit,
    private val finishCallback: (PopItem, Boolean) -> Unit
) : PopDialog {

    /**
     * Set on every isDismissed call and read later by setVisible.
     */
    private var suppressed = false

    private val tag: String = occasionName

    override fun getTag(): String = tag

    override fun getPriority(): Int = priority


    override fun dismiss() {
        val currentAttempt = attempt
        if (currentAttempt == null) {
            // Without an attempt, the check always passes and the show is logged here instead.
            runner(ShowPopAlwaysTrue)
            SolraNiaDebugLogServiceProxy
                .i("OccasionTask", "showPop", mapOf("name" to occasionName), null)
            return
        }
        runner(ShowPopGuarded(executionGuard, currentAttempt, occasionName, pageTag))
    }

    override fun setVisible(visible: Boolean) {
        if (!visible && suppressed) {
            attempt?.let { executionGuard?.handoffToHome(it, "show_invalidated") }
        }
        finishCallback(task, visible)
    }

    override fun compareTo(other: PopDialog): Int {
        // Orders by ascending priority; for example, 3 against 5 gives -2.
        return priority - other.priority
    }

    override fun isDismissed(): Boolean {
        val topActivityPopupTag = ActivityStackManager.getTopValidActivity()?.let { ActivityIPageInfo.getPageTag(it) }
        // No attempt counts as active. With an attempt, a missing guard counts as inactive.
        val attemptActive = attempt?.let { executionGuard?.isAttemptActive(it) == true } ?: true
        // The popup shows only on its own page; a null top tag never matches.
        val shouldShow = topActivityPopupTag == pageTag && attemptActive
        suppressed = !shouldShow
        OccasionLogger.log(
            "OccasionTaskFactory",
            "shouldShow popup topActivityPopupTag=" + topActivityPopupTag + " pageTag=" + pageTag + " attemptId=" + attempt?.attemptId + " attemptActive=" + attemptActive
        )
        return shouldShow
    }
}
